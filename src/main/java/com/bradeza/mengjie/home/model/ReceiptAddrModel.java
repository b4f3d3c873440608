/*
 * Holds one member address, contact name and phone, province, city, district, street address,
 * coordinates and a default flag, and carries it between screens as a Parcelable.
 * MemberAddressList inherits all of it without adding fields, so both share this one parcel
 * layout. writeToParcel writes the ten strings in declaration order and the Parcel constructor
 * reads them in the same order. CREATOR always yields a ReceiptAddrModel.
 */
package com.bradeza.mengjie.home.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A service or receipt address of the member. isDefault "1" marks the default of its type (type "1"
 * service, "2" receipt). Parcelable: it travels as "Address"/"receiptAddrModel" and inside
 * H5OrderParams.
 */
public class ReceiptAddrModel implements Parcelable {

    private String id;
    private String linkman;
    private String linkmanPhone;
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * Coordinates are text and the second is named lon, not lng as in NearbyOutletModel; nothing
     * here parses them.
     */
    private String lat;
    private String lon;
    /**
     * A text flag rather than a boolean, so a test for the default must compare against "1" as a
     * string; no other value is checked here.
     */
    private String isDefault;

    /**
     * Kept explicit because the Parcel constructor would otherwise remove Java's implicit
     * no-argument constructor.
     */
    public ReceiptAddrModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getLinkmanPhone() {
        return linkmanPhone;
    }

    public void setLinkmanPhone(String linkmanPhone) {
        this.linkmanPhone = linkmanPhone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.linkman);
        dest.writeString(this.linkmanPhone);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.address);
        dest.writeString(this.lat);
        dest.writeString(this.lon);
        dest.writeString(this.isDefault);
    }

    /**
     * Reads the ten fields in writeToParcel's order; inserting a field on one side only would
     * shift every later value, for example the phone landing in province.
     */
    protected ReceiptAddrModel(Parcel in) {
        this.id = in.readString();
        this.linkman = in.readString();
        this.linkmanPhone = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.address = in.readString();
        this.lat = in.readString();
        this.lon = in.readString();
        this.isDefault = in.readString();
    }

    public static final Creator<ReceiptAddrModel> CREATOR = new Creator<ReceiptAddrModel>() {
        @Override
        public ReceiptAddrModel createFromParcel(Parcel source) {
            return new ReceiptAddrModel(source);
        }

        @Override
        public ReceiptAddrModel[] newArray(int size) {
            return new ReceiptAddrModel[size];
        }
    };
}
