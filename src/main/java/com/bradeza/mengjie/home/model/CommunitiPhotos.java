/*
 * Holds five string values for a photo (small picture, big picture, creation time, a type and an
 * id) and implements Parcelable so instances can be passed in Intents or Bundles. writeToParcel
 * and the Parcel constructor handle the same five strings in the same order, and CREATOR rebuilds
 * objects through that constructor. A new field must be added to both methods at the same
 * position, or every later value shifts.
 */
package com.bradeza.mengjie.home.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommunitiPhotos implements Parcelable {

    /**
     * smallPic : 11111
     * createTime : 11111
     * uType : 11111
     * bigPic : 11111
     * photoId : 11111
     */

    private String smallPic;
    private String createTime;
    private String uType;
    private String bigPic;
    private String photoId;

    public String getSmallPic() {
        return smallPic;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUType() {
        return uType;
    }

    public void setUType(String uType) {
        this.uType = uType;
    }

    public String getBigPic() {
        return bigPic;
    }

    public void setBigPic(String bigPic) {
        this.bigPic = bigPic;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.smallPic);
        dest.writeString(this.createTime);
        dest.writeString(this.uType);
        dest.writeString(this.bigPic);
        dest.writeString(this.photoId);
    }

    public CommunitiPhotos() {
    }

    /**
     * Reads in the order smallPic, createTime, uType, bigPic, photoId, matching writeToParcel.
     * Reading in any other order would put values into the wrong fields.
     */
    protected CommunitiPhotos(Parcel in) {
        this.smallPic = in.readString();
        this.createTime = in.readString();
        this.uType = in.readString();
        this.bigPic = in.readString();
        this.photoId = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild the class from a Parcel.
     * newArray only allocates an array whose slots are null.
     */
    public static final Creator<CommunitiPhotos> CREATOR = new Creator<CommunitiPhotos>() {
        @Override
        public CommunitiPhotos createFromParcel(Parcel source) {
            return new CommunitiPhotos(source);
        }

        @Override
        public CommunitiPhotos[] newArray(int size) {
            return new CommunitiPhotos[size];
        }
    };
}
