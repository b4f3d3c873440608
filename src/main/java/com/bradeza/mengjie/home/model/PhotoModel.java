package com.bradeza.mengjie.home.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo of a service order. uType "0" was added by the member, "1" by the house adviser. A photo
 * taken on the device and not yet uploaded has only its local path. Parcelable: lists of it travel as
 * "photoList" and inside MyServiceDetail.
 */
public class PhotoModel implements Parcelable {

    private String photoId;
    private String path;
    private String uType;

    public PhotoModel() {
    }

    public PhotoModel(String path) {
        this.path = path;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUType() {
        return uType;
    }

    public void setUType(String uType) {
        this.uType = uType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.photoId);
        dest.writeString(this.path);
        dest.writeString(this.uType);
    }

    protected PhotoModel(Parcel in) {
        this.photoId = in.readString();
        this.path = in.readString();
        this.uType = in.readString();
    }

    public static final Creator<PhotoModel> CREATOR = new Creator<PhotoModel>() {
        @Override
        public PhotoModel createFromParcel(Parcel source) {
            return new PhotoModel(source);
        }

        @Override
        public PhotoModel[] newArray(int size) {
            return new PhotoModel[size];
        }
    };
}
