/*
 * Request for adding a maid. It holds the society, the maid's name, mobile, address and two
 * pictures, plus the sub-section icon URL and code, all as strings set once by the constructor.
 */
package com.app.myltasecurity.Model.MaidModel;

public class AddMaidModel {
    private String loggedInUserId;
    private String loggedInUserIdString;
    private String societyId;
    private String maidName;
    private String maidMobile;
    private String maidAddress;
    private String maidPic;
    private String maidIdPic;
    private String subSectionIconUrl;
    private String subSectionCode;

    /**
     * All ten parameters are Strings taken by position, so swapping two of them, for example
     * maidName and maidMobile, still compiles and stores each value in the other's field.
     */
    public AddMaidModel(String loggedInUserId, String loggedInUserIdString, String societyId, String maidName, String maidMobile, String maidAddress, String maidPic, String maidIdPic, String subSectionIconUrl, String subSectionCode) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.societyId = societyId;
        this.maidName = maidName;
        this.maidMobile = maidMobile;
        this.maidAddress = maidAddress;
        this.maidPic = maidPic;
        this.maidIdPic = maidIdPic;
        this.subSectionIconUrl = subSectionIconUrl;
        this.subSectionCode = subSectionCode;
    }
}
