/*
 * Carries the same values as AddNoticeModel plus noticeId, which picks the notice being changed;
 * all fifteen strings are set once and read only through reflection.
 */
package com.app.myltasecurity.Model.NoticeModel;

public class UpdateNoticeModel {
    private String loggedInUserId;
    private String loggedInUserIdString;
    private String loggedInUserIsdCode;
    private String societyId;
    private String noticeId;
    private String subject;
    private String description;
    private String activityDateTime;
    private String endDateTime;
    private String toWhom;
    private String toWhomIds;
    private String isPublished;
    private String documentUrls;
    private String subSectionIconUrl;
    private String subSectionCode;

    /**
     * noticeId sits fifth, after societyId, so arguments written for the AddNoticeModel
     * constructor shift by one position and still compile if reused here.
     */
    public UpdateNoticeModel(String loggedInUserId, String loggedInUserIdString, String loggedInUserIsdCode, String societyId, String noticeId, String subject, String description, String activityDateTime, String endDateTime, String toWhom, String toWhomIds, String isPublished, String documentUrls, String subSectionIconUrl, String subSectionCode) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.loggedInUserIsdCode = loggedInUserIsdCode;
        this.societyId = societyId;
        this.noticeId = noticeId;
        this.subject = subject;
        this.description = description;
        this.activityDateTime = activityDateTime;
        this.endDateTime = endDateTime;
        this.toWhom = toWhom;
        this.toWhomIds = toWhomIds;
        this.isPublished = isPublished;
        this.documentUrls = documentUrls;
        this.subSectionIconUrl = subSectionIconUrl;
        this.subSectionCode = subSectionCode;
    }
}
