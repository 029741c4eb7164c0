package com.app.myltasecurity.Model.MaidModel;

/**
 * Update request. It has no maidPic or maidIdPic field, so this call sends no picture values, and
 * maidId picks the record.
 */
public class UpdateMaidModel {

    private String loggedInUserId;

    private String loggedInUserIdString;
    private String societyId;
    private String maidId;
    private String maidName;
    private String maidMobile;
    private String maidAddress;
    private String subSectionIconUrl;
    private String subSectionCode;

    public UpdateMaidModel(String loggedInUserId, String loggedInUserIdString, String societyId, String maidId, String maidName, String maidMobile, String maidAddress, String subSectionIconUrl, String subSectionCode) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.societyId = societyId;
        this.maidId = maidId;
        this.maidName = maidName;
        this.maidMobile = maidMobile;
        this.maidAddress = maidAddress;
        this.subSectionIconUrl = subSectionIconUrl;
        this.subSectionCode = subSectionCode;
    }
}
