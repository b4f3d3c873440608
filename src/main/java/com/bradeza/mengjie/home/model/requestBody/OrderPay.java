/*
 * Names the order to pay by member, order id and order number, all set in the constructor. The pay
 * mode and the subject are set afterwards through setters.
 */
package com.bradeza.mengjie.home.model.requestBody;

/**
 * Body of coreService/mall/order/pay. paymode: 0 Alipay, 1 WeChat, 2 wallet (the key is "paymode").
 */
public class OrderPay {

    private String memberId;
    private String orderId;
    private String orderNo;
    /**
     * paymode is an int that is 0 until setPaymode runs, and 0 is one of the real pay modes. A
     * body that skips the call therefore selects that mode instead of failing.
     */
    private int paymode;
    private String subject;

    public OrderPay(String memberId, String orderId, String orderNo) {
        this.memberId = memberId;
        this.orderId = orderId;
        this.orderNo = orderNo;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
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

    public int getPaymode() {
        return paymode;
    }

    public void setPaymode(int paymode) {
        this.paymode = paymode;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
