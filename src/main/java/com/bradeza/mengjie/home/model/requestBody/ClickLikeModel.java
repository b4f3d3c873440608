/*
 * Carries three String identifiers, memberId, serviceOrderId and orderOwnId, through plain getters
 * and setters with no checks.
 */
package com.bradeza.mengjie.home.model.requestBody;

public class ClickLikeModel {
    private String memberId;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public String getOrderOwnId() {
        return orderOwnId;
    }

    public void setOrderOwnId(String orderOwnId) {
        this.orderOwnId = orderOwnId;
    }

    /**
     * These fields are declared after the accessors that use them, which Java allows within a
     * class.
     */
    private String serviceOrderId;
    private String orderOwnId;
}
