/*
 * Request for deleting a maid. It repeats every field of the add request and adds maidId, with all
 * eleven strings fixed by the constructor and no accessors.
 */
package com.app.myltasecurity.Model.MaidModel;

public class DeleteMaidModel {

    private String loggedInUserId;
    private String loggedInUserIdString;
    private String societyId;
    private String maidId;
    private String maidName;
    private String maidMobile;
    private String maidAddress;
    private String maidPic;
    private String maidIdPic;
    private String subSectionIconUrl;
    private String subSectionCode;

    /**
     * Eleven positional String parameters, with maidId fourth between societyId and maidName. An
     * argument list copied from the add request needs maidId inserted there, or every later value
     * shifts one field along.
     */
    public DeleteMaidModel(String loggedInUserId, String loggedInUserIdString, String societyId, String maidId, String maidName, String maidMobile, String maidAddress, String maidPic, String maidIdPic, String subSectionIconUrl, String subSectionCode) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.societyId = societyId;
        this.maidId = maidId;
        this.maidName = maidName;
        this.maidMobile = maidMobile;
        this.maidAddress = maidAddress;
        this.maidPic = maidPic;
        this.maidIdPic = maidIdPic;
        this.subSectionIconUrl = subSectionIconUrl;
        this.subSectionCode = subSectionCode;
    }
}
