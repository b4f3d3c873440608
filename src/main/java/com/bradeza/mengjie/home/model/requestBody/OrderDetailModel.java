/*
 * Holds a created mall order's id, number, subject and total as four strings and passes them
 * between screens as a Parcel. writeToParcel and the Parcel constructor are positional and must
 * keep the same field order.
 */
package com.bradeza.mengjie.home.model.requestBody;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Answer of coreService/mall/order: the created mall order. Parcelable: PayModelActivity receives it
 * as the "OrderDetail" extra.
 */
public class OrderDetailModel implements Parcelable {

    private String orderId;
    private String orderNo;
    private String subject;
    /**
     * orderAmount is text, so a screen that shows or pays the total uses it as received, and no
     * rounding is done here.
     */
    private String orderAmount;

    public OrderDetailModel() {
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

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and there are no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written in the order orderId, orderNo, subject, orderAmount. A field
        // added to only one side shifts every later read, so orderAmount would pick up the wrong
        // value.
        dest.writeString(this.orderId);
        dest.writeString(this.orderNo);
        dest.writeString(this.subject);
        dest.writeString(this.orderAmount);
    }

    protected OrderDetailModel(Parcel in) {
        this.orderId = in.readString();
        this.orderNo = in.readString();
        this.subject = in.readString();
        this.orderAmount = in.readString();
    }

    public static final Creator<OrderDetailModel> CREATOR = new Creator<OrderDetailModel>() {
        @Override
        public OrderDetailModel createFromParcel(Parcel source) {
            return new OrderDetailModel(source);
        }

        @Override
        public OrderDetailModel[] newArray(int size) {
            return new OrderDetailModel[size];
        }
    };
}
