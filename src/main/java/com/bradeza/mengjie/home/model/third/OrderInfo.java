/*
 * Bean for one service order on its way to payment: ids, amount and state as text, the pay mode as
 * an int, and the booked items. It crosses screens as a Parcel. writeToParcel writes it field by
 * field, and the protected constructor that CREATOR calls reads it back in the same order.
 */
package com.bradeza.mengjie.home.model.third;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradeza.mengjie.home.model.MJServiceAllItems;

import java.util.List;

/**
 * A booked service order to pay: body of serviceOrder/pay (payMode 0 Alipay, 1 WeChat, 2 wallet) and
 * of notify/serviceOrder (orderState "3" = paid). payServiceList holds the booked service items for
 * the pay screen; it is cleared before the order is sent. Parcelable: ServerPayModelActivity receives
 * it as the "orderPayModel" extra.
 */
public class OrderInfo implements Parcelable {

    private String id;
    private String orderNo;
    /**
     * The amount is text; nothing here parses or rounds it.
     */
    private String orderAmount;
    private String orderState;
    /**
     * An int field, so a mode that was never set reads as 0, the same value as the first pay mode.
     */
    private int payMode;
    private List<MJServiceAllItems> payServiceList;

    public OrderInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public int getPayMode() {
        return payMode;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public List<MJServiceAllItems> getPayServiceList() {
        return payServiceList;
    }

    public void setPayServiceList(List<MJServiceAllItems> payServiceList) {
        this.payServiceList = payServiceList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is fixed: four strings, the int, then the item list. The Parcel constructor
        // reads in exactly this sequence, so any new field must go in at the same spot in both.
        dest.writeString(this.id);
        dest.writeString(this.orderNo);
        dest.writeString(this.orderAmount);
        dest.writeString(this.orderState);
        dest.writeInt(this.payMode);
        dest.writeTypedList(this.payServiceList);
    }

    protected OrderInfo(Parcel in) {
        this.id = in.readString();
        this.orderNo = in.readString();
        this.orderAmount = in.readString();
        this.orderState = in.readString();
        this.payMode = in.readInt();
        // Items are rebuilt through MJServiceAllItems.CREATOR. A list written as null comes back
        // as null rather than empty.
        this.payServiceList = in.createTypedArrayList(MJServiceAllItems.CREATOR);
    }

    public static final Creator<OrderInfo> CREATOR = new Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel source) {
            return new OrderInfo(source);
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };
}
