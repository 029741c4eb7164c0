/*
 * Resend request carrying only recordId, the same field name the OTP verification request uses.
 */
package com.app.myltasecurity.Model.LoginModel;

public class LoginResendModel {

    private String recordId;

    public LoginResendModel(String recordId) {
        this.recordId = recordId;
    }

}
