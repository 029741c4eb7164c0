/*
 * Holds the logged-in user id pair, ISD code and society id, the same leading four values that
 * AddNoticeModel takes, set once and read only through reflection.
 */
package com.app.myltasecurity.Model.NoticeModel;

public class AllListNoticeModel {
    private String loggedInUserId;
    private String loggedInUserIdString;
    private String loggedInUserIsdCode;
    private String societyId;

    public AllListNoticeModel(String loggedInUserId, String loggedInUserIdString, String loggedInUserIsdCode, String societyId) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.loggedInUserIsdCode = loggedInUserIsdCode;
        this.societyId = societyId;
    }
}
