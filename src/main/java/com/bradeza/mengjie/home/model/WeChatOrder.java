/*
 * Receives the server's answer for a WeChat payment as nine strings with getters and setters and
 * no logic. Gson fills each field from the JSON key of the same name, except packageValue, which
 * is mapped explicitly.
 */
package com.bradeza.mengjie.home.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the pay calls made with pay mode 1 (WeChat): the server's order id and number and the
 * fields a WeChat pay request is built from. The key "package" is a Java keyword, hence packageValue.
 */
public class WeChatOrder {

    private String orderId;
    /**
     * out_trade_no keeps the server's snake_case key as its field name because Gson matches the
     * field name itself. Renaming it in Java style without an annotation would leave it null.
     */
    private String out_trade_no;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * timestamp and the other signed values are strings, so they are handed on exactly as
     * received, with no numeric conversion.
     */
    private String timestamp;
    private String sign;
    /**
     * Without this annotation Gson would look for a key named packageValue and leave this field
     * null.
     */
    @SerializedName("package")
    private String packageValue;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }
}
