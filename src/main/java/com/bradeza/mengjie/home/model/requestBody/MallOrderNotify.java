/*
 * Names a mall order by both its id and its number, plus its new state. orderState is a String, so
 * the state code travels as text such as "3" rather than as a number.
 */
package com.bradeza.mengjie.home.model.requestBody;

/**
 * Body of notify/mallOrder: the client reports a paid mall order (orderState "3").
 */
public class MallOrderNotify {

    private String orderId;
    private String orderNo;
    private String orderState;

    public MallOrderNotify() {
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

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }
}
