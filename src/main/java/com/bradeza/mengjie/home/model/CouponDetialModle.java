/*
 * Holds a coupon's details as fifteen strings, with getters and setters that return and store the
 * fields unchanged, and implements Parcelable so a coupon can be passed between screens.
 * writeToParcel writes the fifteen fields in declaration order, and the protected Parcel
 * constructor reads them back in that same order through CREATOR. Every value, including amounts,
 * counts and times, stays a String, so parsing is left to callers and a null in any field survives
 * the parcel.
 */
package com.bradeza.mengjie.home.model;

import android.os.Parcel;
import android.os.Parcelable;

/**我的优惠卷详情
 */

public class CouponDetialModle implements Parcelable {

    /**
     * count : 100
     * coupontTypeId : 4
     * getMode : 1
     * limitProduct : 服务
     * money : 50
     * name : 50元服务抵用券
     * sendEndTime : 2016-11-17 00:00:00
     * sendMode : 6
     * sendStartTime : 2016-11-10 00:00:00
     * state : 1
     * useEndTime : 2016-11-25 00:00:00
     * useMode : 1
     * useRank : 0
     * useStartTime : 2016-11-10 00:00:00
     * userRankLower : null
     */

    private String count;
    private String coupontTypeId;
    private String getMode;
    private String limitProduct;
    private String money;
    private String name;
    private String sendEndTime;
    private String sendMode;
    private String sendStartTime;
    private String state;
    private String useEndTime;
    private String useMode;
    private String useRank;
    private String useStartTime;
    /**
     * The sample above shows this field as null, so code that reads it should expect null.
     */
    private String userRankLower;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCoupontTypeId() {
        return coupontTypeId;
    }

    public void setCoupontTypeId(String coupontTypeId) {
        this.coupontTypeId = coupontTypeId;
    }

    public String getGetMode() {
        return getMode;
    }

    public void setGetMode(String getMode) {
        this.getMode = getMode;
    }

    public String getLimitProduct() {
        return limitProduct;
    }

    public void setLimitProduct(String limitProduct) {
        this.limitProduct = limitProduct;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSendEndTime() {
        return sendEndTime;
    }

    public void setSendEndTime(String sendEndTime) {
        this.sendEndTime = sendEndTime;
    }

    public String getSendMode() {
        return sendMode;
    }

    public void setSendMode(String sendMode) {
        this.sendMode = sendMode;
    }

    public String getSendStartTime() {
        return sendStartTime;
    }

    public void setSendStartTime(String sendStartTime) {
        this.sendStartTime = sendStartTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
    }

    public String getUseMode() {
        return useMode;
    }

    public void setUseMode(String useMode) {
        this.useMode = useMode;
    }

    public String getUseRank() {
        return useRank;
    }

    public void setUseRank(String useRank) {
        this.useRank = useRank;
    }

    public String getUseStartTime() {
        return useStartTime;
    }

    public void setUseStartTime(String useStartTime) {
        this.useStartTime = useStartTime;
    }

    public String getUserRankLower() {
        return userRankLower;
    }

    public void setUserRankLower(String userRankLower) {
        this.userRankLower = userRankLower;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract with the Parcel constructor below. Inserting or
        // moving a line on only one side shifts every later value into the wrong field.
        dest.writeString(this.count);
        dest.writeString(this.coupontTypeId);
        dest.writeString(this.getMode);
        dest.writeString(this.limitProduct);
        dest.writeString(this.money);
        dest.writeString(this.name);
        dest.writeString(this.sendEndTime);
        dest.writeString(this.sendMode);
        dest.writeString(this.sendStartTime);
        dest.writeString(this.state);
        dest.writeString(this.useEndTime);
        dest.writeString(this.useMode);
        dest.writeString(this.useRank);
        dest.writeString(this.useStartTime);
        // writeString accepts null, so a null userRankLower is written and read back as null.
        dest.writeString(this.userRankLower);
    }

    /**
     * Leaves every field null until setters are called.
     */
    public CouponDetialModle() {
    }

    /**
     * Reads the fifteen strings in the order writeToParcel wrote them. For example, the fifth
     * value read becomes money because money was the fifth value written.
     */
    protected CouponDetialModle(Parcel in) {
        this.count = in.readString();
        this.coupontTypeId = in.readString();
        this.getMode = in.readString();
        this.limitProduct = in.readString();
        this.money = in.readString();
        this.name = in.readString();
        this.sendEndTime = in.readString();
        this.sendMode = in.readString();
        this.sendStartTime = in.readString();
        this.state = in.readString();
        this.useEndTime = in.readString();
        this.useMode = in.readString();
        this.useRank = in.readString();
        this.useStartTime = in.readString();
        this.userRankLower = in.readString();
    }

    /**
     * Android requires this public static field named CREATOR to rebuild the class from a Parcel.
     * newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<CouponDetialModle> CREATOR = new Parcelable.Creator<CouponDetialModle>() {
        @Override
        public CouponDetialModle createFromParcel(Parcel source) {
            return new CouponDetialModle(source);
        }

        @Override
        public CouponDetialModle[] newArray(int size) {
            return new CouponDetialModle[size];
        }
    };
}
