/*
 * Holds the id and image name of a photo the server stored, and can travel between screens as a
 * Parcelable. writeToParcel writes id then path, and the Parcel constructor reads them back in
 * that same order through CREATOR.
 */
package com.bradeza.mengjie.home.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo the server stored for a service order (answer of the photo upload). path is the image
 * file name.
 */
public class ServerPhtot implements Parcelable {

    private String id;
    private String path;

    /**
     * Needed because declaring the Parcel constructor takes away Java's implicit no-argument
     * constructor.
     */
    public ServerPhtot() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.path);
    }

    protected ServerPhtot(Parcel in) {
        this.id = in.readString();
        this.path = in.readString();
    }

    public static final Creator<ServerPhtot> CREATOR = new Creator<ServerPhtot>() {
        @Override
        public ServerPhtot createFromParcel(Parcel source) {
            return new ServerPhtot(source);
        }

        @Override
        public ServerPhtot[] newArray(int size) {
            return new ServerPhtot[size];
        }
    };
}
