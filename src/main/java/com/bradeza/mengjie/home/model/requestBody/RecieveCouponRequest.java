package com.bradeza.mengjie.home.model.requestBody;

/**
 * Body of coupons/pickUp: the member (uId) takes a coupon of a type offered to a group.
 */
public class RecieveCouponRequest {

    private String couponType;
    private String uId;
    private String groupId;

    public RecieveCouponRequest() {
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
