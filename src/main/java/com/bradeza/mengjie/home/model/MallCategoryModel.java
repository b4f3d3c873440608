/*
 * Holds a mall category's name and branch code and carries them between screens as a Parcelable.
 * writeToParcel writes the two strings, the Parcel constructor reads them back in the same order,
 * and CREATOR calls that constructor when the extra is unpacked.
 */
package com.bradeza.mengjie.home.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A mall category. Parcelable: ProductListActivity receives it as the "mallCategory" extra.
 */
public class MallCategoryModel implements Parcelable {

    private String name;
    private String branchCode;

    /**
     * Declared explicitly because adding the Parcel constructor removes Java's implicit
     * no-argument one; the setters then fill the fields.
     */
    public MallCategoryModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.branchCode);
    }

    /**
     * Reads in exactly the order writeToParcel wrote, name then branchCode; swapping either side
     * would put the branch code into name.
     */
    protected MallCategoryModel(Parcel in) {
        this.name = in.readString();
        this.branchCode = in.readString();
    }

    public static final Creator<MallCategoryModel> CREATOR = new Creator<MallCategoryModel>() {
        @Override
        public MallCategoryModel createFromParcel(Parcel source) {
            return new MallCategoryModel(source);
        }

        @Override
        public MallCategoryModel[] newArray(int size) {
            return new MallCategoryModel[size];
        }
    };
}
