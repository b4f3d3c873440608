/*
 * Carries a wallet payment between screens as six nullable strings with getters and setters,
 * flattened to a Parcel and rebuilt from it field by field. The Parcel format is positional, so
 * writeToParcel and the Parcel constructor must list the fields in the same order. CREATOR is what
 * Android uses to rebuild the object on the receiving side.
 */
package com.bradeza.mengjie.home.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A wallet payment in the making. The pay screens fill member, amount and order; MyWalletPayActivity
 * adds the pay password and the order type ("mall"/"service") and sends the fields as a form.
 * Parcelable: it travels as the "WalletPay" extra.
 */
public class WalletPay implements Parcelable {

    private String memberId;
    private String amount;
    private String orderId;
    private String orderNo;
    private String payPw;
    private String orderType;

    /**
     * Leaves all six fields null. writeString and readString carry null through, so a field that
     * was never set arrives as null rather than as an empty string.
     */
    public WalletPay() {
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayPw() {
        return payPw;
    }

    public void setPayPw(String payPw) {
        this.payPw = payPw;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written in the order memberId, amount, orderId, orderNo, payPw,
        // orderType. A new field must go at the same place here and in the Parcel constructor, or
        // every later field is read into the wrong slot.
        dest.writeString(this.memberId);
        dest.writeString(this.amount);
        dest.writeString(this.orderId);
        dest.writeString(this.orderNo);
        dest.writeString(this.payPw);
        dest.writeString(this.orderType);
    }

    protected WalletPay(Parcel in) {
        this.memberId = in.readString();
        this.amount = in.readString();
        this.orderId = in.readString();
        this.orderNo = in.readString();
        this.payPw = in.readString();
        this.orderType = in.readString();
    }

    public static final Creator<WalletPay> CREATOR = new Creator<WalletPay>() {
        @Override
        public WalletPay createFromParcel(Parcel source) {
            return new WalletPay(source);
        }

        @Override
        public WalletPay[] newArray(int size) {
            return new WalletPay[size];
        }
    };
}
