/*
 * Carries one coupon as seven text fields and lets it travel between activities as a Parcelable.
 * writeToParcel writes the fields in declaration order, and the Parcel constructor reads them in
 * that same order. Android uses CREATOR to rebuild the object, so all three must stay in step when
 * a field is added.
 */
package com.bradeza.mengjie.home.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A coupon held by the member. type: "0" service, "1" mall cash, "3" general; usedTime is "" while
 * unused; expired "0"/"1"; the use times are epoch milliseconds as text. Parcelable: the coupon picked
 * in CouponMallActivity comes back to CartOrderActivity as the "coupon" extra.
 */
public class CouPonModel implements Parcelable {

    private String couponSn;
    private String type;
    private String money;
    private String useStartTime;
    private String useEndTime;
    private String usedTime;
    private String expired;

    public CouPonModel() {
    }

    public String getCouponSn() {
        return couponSn;
    }

    public void setCouponSn(String couponSn) {
        this.couponSn = couponSn;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * An amount as text; parse it before doing any arithmetic with it.
     */
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getUseStartTime() {
        return useStartTime;
    }

    public void setUseStartTime(String useStartTime) {
        this.useStartTime = useStartTime;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
    }

    public String getUsedTime() {
        return usedTime;
    }

    public void setUsedTime(String usedTime) {
        this.usedTime = usedTime;
    }

    public String getExpired() {
        return expired;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as null and read back as null, so unset values survive.
        dest.writeString(this.couponSn);
        dest.writeString(this.type);
        dest.writeString(this.money);
        dest.writeString(this.useStartTime);
        dest.writeString(this.useEndTime);
        dest.writeString(this.usedTime);
        dest.writeString(this.expired);
    }

    /**
     * Reads must match writeToParcel exactly; a swap would, for example, put type into couponSn
     * without any error being raised.
     */
    protected CouPonModel(Parcel in) {
        this.couponSn = in.readString();
        this.type = in.readString();
        this.money = in.readString();
        this.useStartTime = in.readString();
        this.useEndTime = in.readString();
        this.usedTime = in.readString();
        this.expired = in.readString();
    }

    /**
     * Must stay public, static and named CREATOR for Android to find it when the extra is read
     * back.
     */
    public static final Creator<CouPonModel> CREATOR = new Creator<CouPonModel>() {
        @Override
        public CouPonModel createFromParcel(Parcel source) {
            return new CouPonModel(source);
        }

        @Override
        public CouPonModel[] newArray(int size) {
            return new CouPonModel[size];
        }
    };
}
