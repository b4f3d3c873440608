/*
 * Holds one store's id, name, coordinates and order count as five strings. It flattens them to a
 * Parcel so the object can be attached to a marker and later rebuilt through CREATOR. The write
 * side and the read side are positional and must list the fields in the same order.
 */
package com.bradeza.mengjie.home.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A store on the community map. Parcelable: it rides on a map marker ("zonInfo").
 */
public class ZoneTypeStoreModel implements Parcelable {

    private String storeId;
    private String name;
    /**
     * lat and lng are text, so code that places the store on the map must parse them to numbers
     * and cope with null or malformed values.
     */
    private String lat;
    private String lng;
    private String totalOrder;

    public ZoneTypeStoreModel() {
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getTotalOrder() {
        return totalOrder;
    }

    public void setTotalOrder(String totalOrder) {
        this.totalOrder = totalOrder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written in the order storeId, name, lat, lng, totalOrder, which is the
        // order the Parcel constructor reads them. Swapping lat and lng on one side only would
        // swap the store's coordinates without raising any error.
        dest.writeString(this.storeId);
        dest.writeString(this.name);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
        dest.writeString(this.totalOrder);
    }

    protected ZoneTypeStoreModel(Parcel in) {
        this.storeId = in.readString();
        this.name = in.readString();
        this.lat = in.readString();
        this.lng = in.readString();
        this.totalOrder = in.readString();
    }

    public static final Creator<ZoneTypeStoreModel> CREATOR = new Creator<ZoneTypeStoreModel>() {
        @Override
        public ZoneTypeStoreModel createFromParcel(Parcel source) {
            return new ZoneTypeStoreModel(source);
        }

        @Override
        public ZoneTypeStoreModel[] newArray(int size) {
            return new ZoneTypeStoreModel[size];
        }
    };
}
