package com.bradeza.mengjie.home.model.requestBody;

/**
 * Body of wallet/charge (payMode 0 Alipay, 1 WeChat, with the amount) and of notify/wallet (the same
 * plus the recharge order's id and number, and failReason when the payment failed).
 */
public class ChargeBody {

    private String memberId;
    private int payMode;
    private String amount;
    private String orderId;
    private String orderNo;
    private String failReason;

    public ChargeBody(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public int getPayMode() {
        return payMode;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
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

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }
}
