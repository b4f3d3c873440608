/*
 * Carries one cart addition as seven strings and an int member id, with plain accessors and no
 * checks. Price, quantity and stock stay text, exactly as the caller formats them.
 */
package com.bradeza.mengjie.home.model.requestBody;

/**
 * Body of productService/joincart: one SKU of a goods item put into the member's cart. memberId is
 * sent as a number.
 */
public class AddProModel {

    private String goodsId;
    private String sku;
    private String size;
    private String color;
    private String quantity;
    /**
     * repertory is a separate field next to quantity, and this class does not compare the two.
     */
    private String repertory;
    private String retailPrice;
    /**
     * memberId is an int, unlike the String ids in the other bodies, so its default is 0 rather
     * than null. A body built without calling setMemberId still holds member 0.
     */
    private int memberId;

    public AddProModel() {
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getRepertory() {
        return repertory;
    }

    public void setRepertory(String repertory) {
        this.repertory = repertory;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }
}
