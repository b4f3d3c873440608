/*
 * Holds a district name and its coordinates as text and packs them into a Parcel so the object can
 * ride on a map marker and be rebuilt later. writeToParcel writes district, lat and lng; the
 * Parcel constructor reads the same three in the same order, and CREATOR calls it.
 */
package com.bradeza.mengjie.home.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A district that has service orders. Parcelable: it rides on a map marker ("distriInfo").
 */
public class ServiceDistrictsModel implements Parcelable {

    private String district;
    /**
     * Coordinates stay as text; nothing here parses them, so a bad value surfaces only in code
     * that turns them into numbers.
     */
    private String lat;
    private String lng;

    public ServiceDistrictsModel() {
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.district);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
    }

    /**
     * Order must mirror writeToParcel: reading lat before district would leave a coordinate in the
     * district name.
     */
    protected ServiceDistrictsModel(Parcel in) {
        this.district = in.readString();
        this.lat = in.readString();
        this.lng = in.readString();
    }

    public static final Creator<ServiceDistrictsModel> CREATOR = new Creator<ServiceDistrictsModel>() {
        @Override
        public ServiceDistrictsModel createFromParcel(Parcel source) {
            return new ServiceDistrictsModel(source);
        }

        @Override
        public ServiceDistrictsModel[] newArray(int size) {
            return new ServiceDistrictsModel[size];
        }
    };
}
