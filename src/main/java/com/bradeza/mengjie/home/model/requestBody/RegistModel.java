/*
 * Collects a registration's mobile number, name, password, validation code, store code and invite
 * code as six plain strings. Each stays null until its setter runs, and the class neither hashes
 * nor validates anything.
 */
package com.bradeza.mengjie.home.model.requestBody;

/**
 * Body of memberService/register. password is the MD5 of the password; invitedCode is optional.
 */
public class RegistModel {

    private String mobile;
    private String name;
    /**
     * The caller must put the hash here, not the typed password, because this setter stores
     * whatever string it is given.
     */
    private String password;
    private String validateCode;
    private String storeCode;
    /**
     * Stays null when the user has no invite code.
     */
    private String invitedCode;

    public RegistModel() {
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getInvitedCode() {
        return invitedCode;
    }

    public void setInvitedCode(String invitedCode) {
        this.invitedCode = invitedCode;
    }
}
