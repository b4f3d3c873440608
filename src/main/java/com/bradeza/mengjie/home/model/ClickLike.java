/*
 * Carries four string values, memberId, orderOwnId, serviceOrderId and totalLikes, with plain
 * getters and setters and no other logic. totalLikes is a String, so any count taken from it must
 * be parsed by the caller.
 */
package com.bradeza.mengjie.home.model;

/**
 * 类描述：统计是否点赞
 */

public class ClickLike {

    /**
     * memberId : 1
     * orderOwnId : 1
     * serviceOrderId : 1
     * totalLikes : 1
     */

    private String memberId;
    private String orderOwnId;
    private String serviceOrderId;
    private String totalLikes;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getOrderOwnId() {
        return orderOwnId;
    }

    public void setOrderOwnId(String orderOwnId) {
        this.orderOwnId = orderOwnId;
    }

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public String getTotalLikes() {
        return totalLikes;
    }

    public void setTotalLikes(String totalLikes) {
        this.totalLikes = totalLikes;
    }
}
