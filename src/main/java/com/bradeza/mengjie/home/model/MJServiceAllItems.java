/*
 * Holds one service entry (its identifiers, display text, pricing strings, photo list and a local
 * integer count) and lets Android pass it between components through a Parcel. Every field except
 * num and photos is a String that is never parsed or checked. Only getFreeTimes substitutes a
 * default. writeToParcel and the Parcel constructor are a matched pair: the constructor reads the
 * fields back in exactly the order they were written. CREATOR is how the platform reaches that
 * constructor.
 */
package com.bradeza.mengjie.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.List;

public class MJServiceAllItems implements Parcelable {
    /**
     * An int rather than a String, starting at 0. It is parceled with writeInt, so it survives
     * transfer like the other fields.
     */
    private int num = 0;
    private String freeTimes;
    /**
     * The element type must be Parcelable with its own CREATOR, because the list goes out through
     * writeTypedList and comes back through createTypedArrayList(ServerPhtot.CREATOR).
     */
    private List<ServerPhtot> photos;
    private String serviceCode;
    private String sortIndex;
    @Expose
    private String serviceName;
    private String isLeaf;
    private String unit;
    private String payType;
    private String rate;
    private String serviceStatus;
    private String cateId;
    private String price;
    private String serviceImage;
    private String serviceId;
    private String serviceStatusName;
    private String iconPic;


    @Expose
    private String amount;


    /**
     * Returns "0" when the field was never set, but the field itself stays null. writeToParcel
     * therefore still writes null, and a copy rebuilt from the Parcel again reports "0" through
     * this getter.
     */
    public String getFreeTimes() {
        return freeTimes == null ? "0" : freeTimes;
    }

    public void setFreeTimes(String freeTimes) {
        this.freeTimes = freeTimes;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object and in
     * what writeToParcel later writes.
     */
    public List<ServerPhtot> getPhotos() {
        return photos;
    }

    public void setPhotos(List<ServerPhtot> photos) {
        this.photos = photos;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(String sortIndex) {
        this.sortIndex = sortIndex;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(String isLeaf) {
        this.isLeaf = isLeaf;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(String serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getServiceImage() {
        return serviceImage;
    }

    public void setServiceImage(String serviceImage) {
        this.serviceImage = serviceImage;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceStatusName() {
        return serviceStatusName;
    }

    public void setServiceStatusName(String serviceStatusName) {
        this.serviceStatusName = serviceStatusName;
    }

    public String getIconPic() {
        return iconPic;
    }

    public void setIconPic(String iconPic) {
        this.iconPic = iconPic;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * createFromParcel delegates to the protected Parcel constructor, so rebuilding an instance
     * depends on that constructor's read order. newArray only allocates an empty array of the
     * requested size.
     */
    public static final Creator<MJServiceAllItems> CREATOR = new Creator<MJServiceAllItems>() {
        @Override
        public MJServiceAllItems createFromParcel(Parcel source) {
            return new MJServiceAllItems(source);
        }

        @Override
        public MJServiceAllItems[] newArray(int size) {
            return new MJServiceAllItems[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 tells the platform that the flattened form carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence of writes here is the wire format that the Parcel constructor reads back.
        // Inserting, removing or moving a field means changing both methods at the same position;
        // otherwise every later value lands in the wrong field.
        dest.writeInt(this.num);
        dest.writeString(this.freeTimes);
        // A null list is written as a marker and comes back as null. An empty list comes back as
        // an empty list.
        dest.writeTypedList(this.photos);
        dest.writeString(this.serviceCode);
        dest.writeString(this.sortIndex);
        dest.writeString(this.serviceName);
        dest.writeString(this.isLeaf);
        dest.writeString(this.unit);
        dest.writeString(this.payType);
        dest.writeString(this.rate);
        dest.writeString(this.serviceStatus);
        dest.writeString(this.cateId);
        dest.writeString(this.price);
        dest.writeString(this.serviceImage);
        dest.writeString(this.serviceId);
        dest.writeString(this.serviceStatusName);
        dest.writeString(this.iconPic);
        dest.writeString(this.amount);
    }

    /**
     * Leaves num at 0 and every other field null until the setters fill them.
     */
    public MJServiceAllItems() {
    }

    protected MJServiceAllItems(Parcel in) {
        this.num = in.readInt();
        this.freeTimes = in.readString();
        // Rebuilds the photo list as a new list, creating each element through ServerPhtot's
        // CREATOR. It must sit between freeTimes and serviceCode to match the write side.
        this.photos = in.createTypedArrayList(ServerPhtot.CREATOR);
        this.serviceCode = in.readString();
        this.sortIndex = in.readString();
        this.serviceName = in.readString();
        this.isLeaf = in.readString();
        this.unit = in.readString();
        this.payType = in.readString();
        this.rate = in.readString();
        this.serviceStatus = in.readString();
        this.cateId = in.readString();
        this.price = in.readString();
        this.serviceImage = in.readString();
        this.serviceId = in.readString();
        this.serviceStatusName = in.readString();
        this.iconPic = in.readString();
        this.amount = in.readString();
    }
}
