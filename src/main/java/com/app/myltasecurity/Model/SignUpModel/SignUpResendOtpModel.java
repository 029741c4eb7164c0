/*
 * Wraps a single recordId string, set once by the constructor.
 */
package com.app.myltasecurity.Model.SignUpModel;

public class SignUpResendOtpModel {
    private String recordId;

    public SignUpResendOtpModel(String recordId) {
        this.recordId = recordId;
    }

}
