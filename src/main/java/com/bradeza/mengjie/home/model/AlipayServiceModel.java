package com.bradeza.mengjie.home.model;

/**
 * Answer of the pay calls made with pay mode 0 (Alipay): the server's order id and number, the
 * subject and the notify address the on-device Alipay order string is built from.
 */
public class AlipayServiceModel {

    private String id;
    private String orderNo;
    private String subject;
    private String notifyUrl;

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

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }
}
