/*
 * Bundles six String fields: a member's id, name and phone, plus a house adviser's id, name and
 * client id. It has plain getters and setters and no validation, so each setter stores whatever it
 * receives, including null or empty strings.
 */
package com.bradeza.mengjie.home.model.requestBody;

public class ShareRequestModel {
    private String memberId ;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getHouseAdviserClientId() {
        return houseAdviserClientId;
    }

    public void setHouseAdviserClientId(String houseAdviserClientId) {
        this.houseAdviserClientId = houseAdviserClientId;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public String getHouseAdviserId() {
        return houseAdviserId;
    }

    public void setHouseAdviserId(String houseAdviserId) {
        this.houseAdviserId = houseAdviserId;
    }

    public String getHouseAdviserName() {
        return houseAdviserName;
    }

    public void setHouseAdviserName(String houseAdviserName) {
        this.houseAdviserName = houseAdviserName;
    }

    /**
     * These five fields sit below the accessors that use them. Each one is null until its setter
     * runs, so callers reading a partly filled instance have to expect nulls.
     */
    private String memberName ;
    private String houseAdviserClientId ;
    private String memberPhone ;
    private String houseAdviserId ;
    private String houseAdviserName;
}
