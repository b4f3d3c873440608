package com.bradeza.mengjie.home.model.requestBody;

/**
 * Body of memberService/resetPassword for a forgotten login password: the same fields as
 * ModifyMemberPassword (mobile, newPassword, validateCode).
 */
public class ResetPassword extends ModifyMemberPassword {

    public ResetPassword() {
    }
}
