/*
 * Login request holding a mobile number and an isdCode, both fixed at construction.
 */
package com.app.myltasecurity.Model.LoginModel;

public class LoginModel {

    private String mobile;
    private String isdCode;

    public LoginModel(String mobile, String isdCode) {
        this.mobile = mobile;
        this.isdCode = isdCode;
    }

}
