/*
 * Request for updating a maid. It holds the delete request's fields except maidIdPic, so maidPic
 * is the only picture string this class carries.
 */
package com.app.myltasecurity.Model.MaidModel;

/**
 * Update request. maidPic is the photo uploaded on the update screen, null when none was, and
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
    private String maidPic;
    private String subSectionIconUrl;
    private String subSectionCode;

    /**
     * Ten positional Strings, in the delete constructor's order without maidIdPic, so
     * subSectionIconUrl follows maidPic directly. Porting a delete call means dropping that
     * argument, or later values land in the wrong fields.
     */
    public UpdateMaidModel(String loggedInUserId, String loggedInUserIdString, String societyId, String maidId, String maidName, String maidMobile, String maidAddress, String maidPic, String subSectionIconUrl, String subSectionCode) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.societyId = societyId;
        this.maidId = maidId;
        this.maidName = maidName;
        this.maidMobile = maidMobile;
        this.maidAddress = maidAddress;
        this.maidPic = maidPic;
        this.subSectionIconUrl = subSectionIconUrl;
        this.subSectionCode = subSectionCode;
    }
}
