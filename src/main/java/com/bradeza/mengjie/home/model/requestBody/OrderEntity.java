/*
 * Builds a mall order request. The constructor fixes the address, shipping, contact data and the
 * total, and setters add the product amount, coupon, remark, subject and the list of order lines.
 * Each DetailsBean is a plain line of four strings. The order total and the line prices are
 * independent strings, so nothing here checks that they agree, and any field never set stays null.
 */
package com.bradeza.mengjie.home.model.requestBody;

import java.util.List;

/**
 * Body of coreService/mall/order: the order to create. shipType 0 is delivery by express, 1 pick-up
 * at the store; details holds one line per product.
 */
public class OrderEntity {

    private String memberId;
    private String addressId;
    private String address;
    private String linkman;
    private String linkmanPhone;
    private String zipCode;
    /**
     * shipType is an int rather than a string, and only 0 and 1 are given meaning. The class does
     * not reject other values.
     */
    private int shipType;
    /**
     * orderAmount comes from the constructor, while productAmount and couponmoney come only from
     * their setters. A body built without those setter calls holds the total with no product
     * amount or coupon.
     */
    private String orderAmount;
    private String productAmount;
    /**
     * couponSn and couponmoney stay null unless their setters are called.
     */
    private String couponSn;
    private String couponmoney;
    private String buyerRemark;
    private String subject;
    /**
     * details is stored as the caller's list, not a copy, so changing that list after calling
     * setDetails changes the order too.
     */
    private List<DetailsBean> details;

    /**
     * The parameter order differs from the field order, with address first and addressId last.
     * Adjacent String arguments such as linkman and linkmanPhone can be swapped without a compile
     * error.
     */
    public OrderEntity(String address, int shipType, String memberId, String linkman, String linkmanPhone,
                       String zipCode, String orderAmount, String addressId) {
        this.address = address;
        this.shipType = shipType;
        this.memberId = memberId;
        this.linkman = linkman;
        this.linkmanPhone = linkmanPhone;
        this.zipCode = zipCode;
        this.orderAmount = orderAmount;
        this.addressId = addressId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getLinkmanPhone() {
        return linkmanPhone;
    }

    public void setLinkmanPhone(String linkmanPhone) {
        this.linkmanPhone = linkmanPhone;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public int getShipType() {
        return shipType;
    }

    public void setShipType(int shipType) {
        this.shipType = shipType;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }

    public String getCouponSn() {
        return couponSn;
    }

    public void setCouponSn(String couponSn) {
        this.couponSn = couponSn;
    }

    public String getCouponmoney() {
        return couponmoney;
    }

    public void setCouponmoney(String couponmoney) {
        this.couponmoney = couponmoney;
    }

    public String getBuyerRemark() {
        return buyerRemark;
    }

    public void setBuyerRemark(String buyerRemark) {
        this.buyerRemark = buyerRemark;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    /**
     * One line of a mall order: the product (a cart line id, or the goods id when buying at once), its
     * SKU, quantity and unit price.
     */
    public static class DetailsBean {

        private String productId;
        private String productSku;
        /**
         * quantity and price are strings formatted by the caller. The line total is neither stored
         * nor computed here.
         */
        private String quantity;
        private String price;

        public DetailsBean() {
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductSku() {
            return productSku;
        }

        public void setProductSku(String productSku) {
            this.productSku = productSku;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
