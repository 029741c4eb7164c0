/*
 * Holds an ISD code, mobile number, society id and vendor category as strings set once by the
 * constructor.
 */
package com.app.myltasecurity.Model.OtpModel;

public class OtpModel {
    private String isdCode, mobile, societyId, vendorCategory;

    public OtpModel(String isdCode, String mobile, String societyId, String vendorCategory) {
        this.isdCode = isdCode;
        this.mobile = mobile;
        this.societyId = societyId;
        this.vendorCategory = vendorCategory;
    }
}
