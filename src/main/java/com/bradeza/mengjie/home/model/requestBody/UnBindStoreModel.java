/*
 * Carries only the member whose store binding is to be removed.
 */
package com.bradeza.mengjie.home.model.requestBody;

/**
 * Body of memberService/store/unbind.
 */
public class UnBindStoreModel {

    private String memberId;

    public UnBindStoreModel() {
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
