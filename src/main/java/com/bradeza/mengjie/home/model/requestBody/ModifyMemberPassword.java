package com.bradeza.mengjie.home.model.requestBody;

/**
 * Body of memberService/resetPassword when a logged-in member changes the login password.
 * newPassword is the MD5 of the password.
 */
public class ModifyMemberPassword {

    private String mobile;
    private String newPassword;
    private String validateCode;

    public ModifyMemberPassword() {
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
