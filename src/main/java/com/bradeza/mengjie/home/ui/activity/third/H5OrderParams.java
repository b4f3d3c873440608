/*
 * Carries the parameters of an order as a Parcelable, so the whole set can be placed in an Intent
 * or Bundle. The fields are a service id, address, store, service list, amount, booking date,
 * adviser, source and a single service. writeToParcel and the Parcel constructor handle the nine
 * fields in the same order, and CREATOR rebuilds instances from that stream. Houseadviser is a
 * nested Parcelable holding two strings. Its setters return the instance so calls can be chained.
 */
package com.bradeza.mengjie.home.ui.activity.third;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradeza.mengjie.home.model.MJServiceAllItems;
import com.bradeza.mengjie.home.model.ReceiptAddrModel;
import com.bradeza.mengjie.home.model.third.Store;

import java.util.List;

public class H5OrderParams implements Parcelable {
    private String serviceId;
    private ReceiptAddrModel addressModel;
    private Store storeModel;
    private List<MJServiceAllItems> serviceList;
    /**
     * Written with writeDouble and read with readDouble, so the amount crosses the parcel bit for
     * bit.
     */
    private double orderAmount;
    private String bookDate;
    private Houseadviser houseadviserModel;
    private String source;
    private MJServiceAllItems service;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public ReceiptAddrModel getAddressModel() {
        return addressModel;
    }

    public void setAddressModel(ReceiptAddrModel addressModel) {
        this.addressModel = addressModel;
    }

    public Store getStoreModel() {
        return storeModel;
    }

    public void setStoreModel(Store storeModel) {
        this.storeModel = storeModel;
    }

    public List<MJServiceAllItems> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<MJServiceAllItems> serviceList) {
        this.serviceList = serviceList;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getBookDate() {
        return bookDate;
    }

    public void setBookDate(String bookDate) {
        this.bookDate = bookDate;
    }

    public Houseadviser getHouseadviserModel() {
        return houseadviserModel;
    }

    public void setHouseadviserModel(Houseadviser houseadviserModel) {
        this.houseadviserModel = houseadviserModel;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public MJServiceAllItems getService() {
        return service;
    }

    public void setService(MJServiceAllItems service) {
        this.service = service;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.serviceId);
        // writeParcelable also records the class name, which is why the read side passes a class
        // loader to resolve it. A null model is written as a null marker and reads back as null.
        dest.writeParcelable(this.addressModel, flags);
        dest.writeParcelable(this.storeModel, flags);
        // writeTypedList writes the size and then each item without its class name. The read side
        // therefore needs MJServiceAllItems.CREATOR rather than a class loader.
        dest.writeTypedList(this.serviceList);
        dest.writeDouble(this.orderAmount);
        dest.writeString(this.bookDate);
        dest.writeParcelable(this.houseadviserModel, flags);
        dest.writeString(this.source);
        dest.writeParcelable(this.service, flags);
    }

    public H5OrderParams() {
    }

    /**
     * Reads in exactly writeToParcel's order. It is protected, so outside code gets instances from
     * CREATOR or the public no-argument constructor.
     */
    protected H5OrderParams(Parcel in) {
        this.serviceId = in.readString();
        this.addressModel = in.readParcelable(ReceiptAddrModel.class.getClassLoader());
        this.storeModel = in.readParcelable(Store.class.getClassLoader());
        this.serviceList = in.createTypedArrayList(MJServiceAllItems.CREATOR);
        this.orderAmount = in.readDouble();
        this.bookDate = in.readString();
        this.houseadviserModel = in.readParcelable(Houseadviser.class.getClassLoader());
        this.source = in.readString();
        this.service = in.readParcelable(MJServiceAllItems.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a parcel. newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<H5OrderParams> CREATOR = new Creator<H5OrderParams>() {
        @Override
        public H5OrderParams createFromParcel(Parcel source) {
            return new H5OrderParams(source);
        }

        @Override
        public H5OrderParams[] newArray(int size) {
            return new H5OrderParams[size];
        }
    };

    /**
     * Parcels an adviser's id and name. Because the setters return this, a caller can write new
     * Houseadviser().setHouseadviserId(id).setHouseadviserName(name).
     */
    public static class Houseadviser implements Parcelable {
        private String houseadviserId;
        private String houseadviserName;

        public String getHouseadviserId() {
            return houseadviserId;
        }

        public Houseadviser setHouseadviserId(String houseadviserId) {
            this.houseadviserId = houseadviserId;
            return this;
        }

        public String getHouseadviserName() {
            return houseadviserName;
        }

        public Houseadviser setHouseadviserName(String houseadviserName) {
            this.houseadviserName = houseadviserName;
            return this;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The id is written before the name, and the Parcel constructor reads them in that
            // order. Swapping the order on one side only would swap the two values.
            dest.writeString(this.houseadviserId);
            dest.writeString(this.houseadviserName);
        }

        public Houseadviser() {
        }

        protected Houseadviser(Parcel in) {
            this.houseadviserId = in.readString();
            this.houseadviserName = in.readString();
        }

        /**
         * Rebuilds a Houseadviser from a parcel. H5OrderParams passes Houseadviser's class loader
         * to readParcelable so that this CREATOR can be found.
         */
        public static final Creator<Houseadviser> CREATOR = new Creator<Houseadviser>() {
            @Override
            public Houseadviser createFromParcel(Parcel source) {
                return new Houseadviser(source);
            }

            @Override
            public Houseadviser[] newArray(int size) {
                return new Houseadviser[size];
            }
        };
    }
}
