/*
 * Carries every value needed to create a notice: who is sending it, the society, subject and text,
 * start and end times, the audience, publish flag, documents and sub-section icon and code. All
 * fourteen values are strings set once in the constructor; no accessors exist.
 */
package com.app.myltasecurity.Model.NoticeModel;

public class AddNoticeModel {
    private String loggedInUserId;
    private String loggedInUserIdString;
    private String loggedInUserIsdCode;
    private String societyId;
    private String subject;
    private String description;
    private String activityDateTime;
    private String endDateTime;
    private String toWhom;
    private String toWhomIds;
    /**
     * Kept as a String rather than a boolean, so whatever text the caller passes is stored
     * unchanged.
     */
    private String isPublished;
    private String documentUrls;
    private String subSectionIconUrl;
    private String subSectionCode;

    /**
     * Fourteen String parameters in a fixed order; the compiler cannot catch two swapped
     * arguments, so callers must match this order exactly.
     */
    public AddNoticeModel(String loggedInUserId, String loggedInUserIdString, String loggedInUserIsdCode, String societyId, String subject, String description, String activityDateTime, String endDateTime, String toWhom, String toWhomIds, String isPublished, String documentUrls, String subSectionIconUrl, String subSectionCode) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.loggedInUserIsdCode = loggedInUserIsdCode;
        this.societyId = societyId;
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
