/*
 * Pairs a recordId with the OTP text entered, both stored once as strings.
 */
package com.app.myltasecurity.Model.SignUpModel;

public class SignUpOtpVerificationModel {
    private String recordId, otp;

    public SignUpOtpVerificationModel(String recordId, String otp) {
        this.recordId = recordId;
        this.otp = otp;

    }
}
