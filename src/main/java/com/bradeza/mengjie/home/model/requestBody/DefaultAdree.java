/*
 * Names one address of a member and the type whose default it should become. type is an int that
 * is 0 until setType runs, and 0 is neither of the two types the body uses.
 */
package com.bradeza.mengjie.home.model.requestBody;

/**
 * Body of memberService/address/default: makes the address the default of its type (1 service, 2
 * receipt).
 */
public class DefaultAdree {

    private int type;
    private String addressId;
    private String memberId;

    public DefaultAdree() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
