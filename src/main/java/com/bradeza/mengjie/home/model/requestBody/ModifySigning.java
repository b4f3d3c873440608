/*
 * Holds a memberId and a signing String with plain accessors; both fields are declared below the
 * methods and start as null.
 */
package com.bradeza.mengjie.home.model.requestBody;

public class ModifySigning {
    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getSigning() {
        return signing;
    }

    public void setSigning(String signing) {
        this.signing = signing;
    }

    private String memberId ;
    private String signing ;
}
