/*
 * Pairs a member id with the store code to bind to. Both are plain strings, left null until set,
 * and neither is checked.
 */
package com.bradeza.mengjie.home.model.requestBody;

/**
 * Body of memberService/store/bind.
 */
public class BindStoreModel {

    private String memberId;
    private String storeCode;

    public BindStoreModel() {
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }
}
