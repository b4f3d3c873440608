/*
 * Holds one street with its coordinates and order count as text, and can be placed in a Bundle as
 * a Parcelable. writeToParcel and the Parcel constructor handle the four fields in the same order,
 * which they must keep. CREATOR lets Android rebuild the object.
 */
package com.bradeza.mengjie.home.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A street of a district with its service order count. Parcelable: it rides on a map marker
 * ("streetInfo").
 */
public class DistrictListModel implements Parcelable {

    private String streetName;
    /**
     * lat and lng are text; parse them with Double before building a map position.
     */
    private String lat;
    private String lng;
    private String totalOrder;

    public DistrictListModel() {
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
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
        dest.writeString(this.streetName);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
        dest.writeString(this.totalOrder);
    }

    /**
     * Reads streetName, lat, lng and totalOrder in the order they were written; swapping lat and
     * lng here would silently move the marker.
     */
    protected DistrictListModel(Parcel in) {
        this.streetName = in.readString();
        this.lat = in.readString();
        this.lng = in.readString();
        this.totalOrder = in.readString();
    }

    public static final Creator<DistrictListModel> CREATOR = new Creator<DistrictListModel>() {
        @Override
        public DistrictListModel createFromParcel(Parcel source) {
            return new DistrictListModel(source);
        }

        @Override
        public DistrictListModel[] newArray(int size) {
            return new DistrictListModel[size];
        }
    };
}
