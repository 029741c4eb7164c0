/*
 * Names one notice by noticeId together with the logged-in user id pair, all set once by the
 * constructor.
 */
package com.app.myltasecurity.Model.NoticeModel;

public class DeleteNoticeModel {

    private String loggedInUserId;
    private String loggedInUserIdString;
    private String noticeId;

    public DeleteNoticeModel(String loggedInUserId, String loggedInUserIdString, String noticeId) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.noticeId = noticeId;
    }
}
