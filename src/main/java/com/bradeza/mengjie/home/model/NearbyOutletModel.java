/*
 * Carries one branch's code, name and coordinates, and packs them into a Parcel so the object can
 * ride on a map marker and be rebuilt later. writeToParcel writes code, name, lat and lng, and the
 * Parcel constructor reads them back in that same order when CREATOR is called.
 */
package com.bradeza.mengjie.home.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A branch (outlet) of a city. Parcelable: it rides on a map marker ("nearInfo").
 */
public class NearbyOutletModel implements Parcelable {

    private String code;
    private String name;
    /**
     * Coordinates are text; a value that is not a number passes through unchanged, so parsing and
     * its failure fall to the code that reads them.
     */
    private String lat;
    private String lng;

    public NearbyOutletModel() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
    }

    /**
     * Must mirror writeToParcel field for field; reading lat before name would leave a coordinate
     * in the name.
     */
    protected NearbyOutletModel(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        this.lat = in.readString();
        this.lng = in.readString();
    }

    /**
     * Android looks this field up by name, so it has to stay public, static, final and called
     * CREATOR.
     */
    public static final Creator<NearbyOutletModel> CREATOR = new Creator<NearbyOutletModel>() {
        @Override
        public NearbyOutletModel createFromParcel(Parcel source) {
            return new NearbyOutletModel(source);
        }

        @Override
        public NearbyOutletModel[] newArray(int size) {
            return new NearbyOutletModel[size];
        }
    };
}
