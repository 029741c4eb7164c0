/*
 * Holds the data for adding a guard as Strings: user ids and ISD code, the society id, the guard's
 * name, mobile and address, two picture values, and a sub-section icon URL and code.
 */
package com.app.myltasecurity.Model.GuardModel;

public class AddGuardModel {

    private String loggedInUserId;
    private String loggedInUserIdString;
    private String loggedInUserIsdCode;
    private String societyId;
    private String guardName;
    private String guardMobile;
    private String guardAddress;
    private String guardPic;
    private String guardIdPic;
    private String subSectionIconUrl;
    private String subSectionCode;

    /**
     * Eleven String parameters map to fields in this exact order. Since every type is String, the
     * compiler cannot catch swapped arguments such as guardPic and guardIdPic.
     */
    public AddGuardModel(String loggedInUserId, String loggedInUserIdString, String loggedInUserIsdCode, String societyId, String guardName, String guardMobile, String guardAddress, String guardPic, String guardIdPic, String subSectionIconUrl, String subSectionCode) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.loggedInUserIsdCode = loggedInUserIsdCode;
        this.societyId = societyId;
        this.guardName = guardName;
        this.guardMobile = guardMobile;
        this.guardAddress = guardAddress;
        this.guardPic = guardPic;
        this.guardIdPic = guardIdPic;
        this.subSectionIconUrl = subSectionIconUrl;
        this.subSectionCode = subSectionCode;
    }
}
