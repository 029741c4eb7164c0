/*
 * Bundles twelve strings describing a logged-in user with its id, id string and ISD code, a
 * society, a guard with its name, mobile, address and two pictures, and a sub-section icon URL and
 * code. The sole constructor sets every field, and no method here reads or changes them
 * afterwards.
 */
package com.app.myltasecurity.Model.GuardModel;

public class UpdateGuardModel {
    private String loggedInUserId;
    private String loggedInUserIdString;
    private String loggedInUserIsdCode;
    private String societyId;
    private String guardId;
    private String guardName;
    private String guardMobile;
    private String guardAddress;
    private String guardPic;
    private String guardIdPic;
    private String subSectionIconUrl;
    private String subSectionCode;

    /**
     * All twelve parameters are Strings taken by position, so swapping two arguments still
     * compiles; the call must keep this exact order.
     */
    public UpdateGuardModel(String loggedInUserId, String loggedInUserIdString, String loggedInUserIsdCode, String societyId, String guardId, String guardName, String guardMobile, String guardAddress, String guardPic, String guardIdPic, String subSectionIconUrl, String subSectionCode) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.loggedInUserIsdCode = loggedInUserIsdCode;
        this.societyId = societyId;
        this.guardId = guardId;
        this.guardName = guardName;
        this.guardMobile = guardMobile;
        this.guardAddress = guardAddress;
        this.guardPic = guardPic;
        this.guardIdPic = guardIdPic;
        this.subSectionIconUrl = subSectionIconUrl;
        this.subSectionCode = subSectionCode;
    }


}
