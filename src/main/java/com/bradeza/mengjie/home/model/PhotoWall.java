/*
 * Describes one service order's photo wall, its ids, service name, times, description, photo count
 * and the photos themselves, and lets it cross screens as a Parcelable. writeToParcel writes the
 * eight strings and then the photo list; the Parcel constructor reads them back in that order and
 * rebuilds the photos through PhotoModel.CREATOR. PhotoWall therefore depends on PhotoModel's own
 * parcel layout staying in step with its reader. Everything is kept as text, and nothing here
 * parses the times or the count.
 */
package com.bradeza.mengjie.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The photo wall of one service order in a house adviser's photo list. serviceTime and updateTime are
 * epoch milliseconds as text. Parcelable: PhotoWallActivity passes it on as "photoWall".
 */
public class PhotoWall implements Parcelable {

    private String photoWallId;
    private String serviceOrderId;
    private String serviceId;
    private String serviceName;
    private String serviceTime;
    private String updateTime;
    private String descr;
    /**
     * A count sent as text, kept apart from photos; nothing here makes it equal photos.size().
     */
    private String totalPhoto;
    /**
     * Null until set; writeTypedList and createTypedArrayList carry a null list through as null,
     * so readers still need a null check.
     */
    private List<PhotoModel> photos;

    public PhotoWall() {
    }

    public String getPhotoWallId() {
        return photoWallId;
    }

    public void setPhotoWallId(String photoWallId) {
        this.photoWallId = photoWallId;
    }

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getTotalPhoto() {
        return totalPhoto;
    }

    public void setTotalPhoto(String totalPhoto) {
        this.totalPhoto = totalPhoto;
    }

    public List<PhotoModel> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoModel> photos) {
        this.photos = photos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.photoWallId);
        dest.writeString(this.serviceOrderId);
        dest.writeString(this.serviceId);
        dest.writeString(this.serviceName);
        dest.writeString(this.serviceTime);
        dest.writeString(this.updateTime);
        dest.writeString(this.descr);
        dest.writeString(this.totalPhoto);
        // Written last, after all strings: a length followed by each photo's own fields as
        // PhotoModel.writeToParcel lays them out.
        dest.writeTypedList(this.photos);
    }

    protected PhotoWall(Parcel in) {
        this.photoWallId = in.readString();
        this.serviceOrderId = in.readString();
        this.serviceId = in.readString();
        this.serviceName = in.readString();
        this.serviceTime = in.readString();
        this.updateTime = in.readString();
        this.descr = in.readString();
        this.totalPhoto = in.readString();
        // Has to stay the last read to match writeToParcel; it builds a fresh list of new
        // PhotoModel objects, not the sender's instances.
        this.photos = in.createTypedArrayList(PhotoModel.CREATOR);
    }

    public static final Creator<PhotoWall> CREATOR = new Creator<PhotoWall>() {
        @Override
        public PhotoWall createFromParcel(Parcel source) {
            return new PhotoWall(source);
        }

        @Override
        public PhotoWall[] newArray(int size) {
            return new PhotoWall[size];
        }
    };
}
