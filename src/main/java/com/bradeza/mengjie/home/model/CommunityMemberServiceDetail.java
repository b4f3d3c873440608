/*
 * Bundles the adviser, the order and the serving photos of one service order so the whole set can
 * cross an Intent as a single Parcelable. writeToParcel writes houseadviser, then order, then the
 * typed photo list, and the Parcel constructor reads them back in that same order, so the two must
 * change together. Order is a nested Parcelable of text fields, written and read the same way.
 * Android calls CREATOR to rebuild either object from a Parcel.
 */
package com.bradeza.mengjie.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A neighbour's service order as the community shows it: the house adviser who served it, the order
 * and the photos taken while serving. Parcelable: it travels to ServicePhotoWall as "serviceDetail".
 */
public class CommunityMemberServiceDetail implements Parcelable {

    private MyServiceDetail.AdviserEntity houseadviser;
    private Order order;
    private List<CommunitiPhotos> servingPhotos;

    /**
     * Leaves every field null until a setter or the deserializer fills it.
     */
    public CommunityMemberServiceDetail() {
    }

    public MyServiceDetail.AdviserEntity getHouseadviser() {
        return houseadviser;
    }

    public void setHouseadviser(MyServiceDetail.AdviserEntity houseadviser) {
        this.houseadviser = houseadviser;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public List<CommunitiPhotos> getServingPhotos() {
        return servingPhotos;
    }

    public void setServingPhotos(List<CommunitiPhotos> servingPhotos) {
        this.servingPhotos = servingPhotos;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each value's class name, so a null houseadviser or order is
        // written as null and read back as null.
        dest.writeParcelable(this.houseadviser, flags);
        dest.writeParcelable(this.order, flags);
        // writeTypedList writes a length and then each photo through its own writeToParcel. A null
        // list is written as length -1 and read back as null.
        dest.writeTypedList(this.servingPhotos);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Each readParcelable is given the class
     * loader of its own type so the app's classes can be found while unparcelling.
     */
    protected CommunityMemberServiceDetail(Parcel in) {
        this.houseadviser = in.readParcelable(MyServiceDetail.AdviserEntity.class.getClassLoader());
        this.order = in.readParcelable(Order.class.getClassLoader());
        // CommunitiPhotos.CREATOR rebuilds each element, so that class must be Parcelable with a
        // matching CREATOR.
        this.servingPhotos = in.createTypedArrayList(CommunitiPhotos.CREATOR);
    }

    /**
     * Android looks up this public static field by name to rebuild the object, so its name and
     * modifiers must stay as they are.
     */
    public static final Creator<CommunityMemberServiceDetail> CREATOR = new Creator<CommunityMemberServiceDetail>() {
        @Override
        public CommunityMemberServiceDetail createFromParcel(Parcel source) {
            return new CommunityMemberServiceDetail(source);
        }

        @Override
        public CommunityMemberServiceDetail[] newArray(int size) {
            return new CommunityMemberServiceDetail[size];
        }
    };

    /**
     * The order of a community service detail. serviceTime and createTime are epoch milliseconds as
     * text, stars a float as text.
     */
    public static class Order implements Parcelable {

        private String id;
        private String memberId;
        private String service;
        private String serviceTime;
        private String createTime;
        private String costTime;
        private String stars;
        private String evaluateContent;

        public Order() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCostTime() {
            return costTime;
        }

        public void setCostTime(String costTime) {
            this.costTime = costTime;
        }

        public String getStars() {
            return stars;
        }

        public void setStars(String stars) {
            this.stars = stars;
        }

        public String getEvaluateContent() {
            return evaluateContent;
        }

        public void setEvaluateContent(String evaluateContent) {
            this.evaluateContent = evaluateContent;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Eight strings in a fixed order, and the Parcel constructor reads them in that same
            // order. A new field must be added at the same place in both.
            dest.writeString(this.id);
            dest.writeString(this.memberId);
            dest.writeString(this.service);
            dest.writeString(this.serviceTime);
            dest.writeString(this.createTime);
            dest.writeString(this.costTime);
            dest.writeString(this.stars);
            dest.writeString(this.evaluateContent);
        }

        /**
         * writeString and readString carry null as null, so unset fields survive the trip
         * unchanged.
         */
        protected Order(Parcel in) {
            this.id = in.readString();
            this.memberId = in.readString();
            this.service = in.readString();
            this.serviceTime = in.readString();
            this.createTime = in.readString();
            this.costTime = in.readString();
            this.stars = in.readString();
            this.evaluateContent = in.readString();
        }

        /**
         * Same contract as the outer CREATOR; it is found through the class loader when the outer
         * constructor reads the order field.
         */
        public static final Creator<Order> CREATOR = new Creator<Order>() {
            @Override
            public Order createFromParcel(Parcel source) {
                return new Order(source);
            }

            @Override
            public Order[] newArray(int size) {
                return new Order[size];
            }
        };
    }
}
