/*
 * Holds a store list and the chosen store's id, and moves them between screens as a Parcel. The id
 * is written first and then the list, and both are read back in that same order.
 */
package com.bradeza.mengjie.home.model.third;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The stores a member may choose from, with the id of the store chosen so far. Parcelable:
 * ChangeStoreActivity receives it as its STORE_LIST extra.
 */
public class H5StoreList implements Parcelable {

    private String id;
    private List<Store> list;

    public H5StoreList() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Store> getList() {
        return list;
    }

    public void setList(List<Store> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in exactly this order. A new field must be added at the
        // same position in both places.
        dest.writeString(this.id);
        dest.writeTypedList(this.list);
    }

    protected H5StoreList(Parcel in) {
        this.id = in.readString();
        // createTypedArrayList rebuilds each entry through Store.CREATOR, so Store must stay
        // Parcelable.
        this.list = in.createTypedArrayList(Store.CREATOR);
    }

    public static final Creator<H5StoreList> CREATOR = new Creator<H5StoreList>() {
        @Override
        public H5StoreList createFromParcel(Parcel source) {
            return new H5StoreList(source);
        }

        @Override
        public H5StoreList[] newArray(int size) {
            return new H5StoreList[size];
        }
    };
}
