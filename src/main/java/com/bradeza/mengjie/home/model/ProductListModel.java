/*
 * Holds a goods item's code, name, price and picture URL for a product list and passes it to the
 * detail screen as a Parcelable. writeToParcel and the Parcel constructor handle the four strings
 * in one fixed order, and CREATOR is the entry Android uses to rebuild the item.
 */
package com.bradeza.mengjie.home.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A goods item of a mall category. id is the goods code. Parcelable: ProductDetailActivity receives
 * it as the "productListModel" extra.
 */
public class ProductListModel implements Parcelable {

    private String id;
    private String name;
    /**
     * price is text as received; nothing here formats it or checks that it is a number.
     */
    private String price;
    private String picUrl;

    public ProductListModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.price);
        dest.writeString(this.picUrl);
    }

    /**
     * Reads id, name, price, picUrl in the order writeToParcel wrote them; a field added on one
     * side only would shift every value after it.
     */
    protected ProductListModel(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.price = in.readString();
        this.picUrl = in.readString();
    }

    public static final Creator<ProductListModel> CREATOR = new Creator<ProductListModel>() {
        @Override
        public ProductListModel createFromParcel(Parcel source) {
            return new ProductListModel(source);
        }

        @Override
        public ProductListModel[] newArray(int size) {
            return new ProductListModel[size];
        }
    };
}
