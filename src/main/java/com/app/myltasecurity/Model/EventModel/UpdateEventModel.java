/*
 * Holds every value of an event update as a String: user ids and ISD code, society and event ids,
 * subject and description, start and end date-times, audience and its ids, a published flag,
 * document URLs, and a sub-section icon URL and code.
 */
package com.app.myltasecurity.Model.EventModel;

public class UpdateEventModel {

    private String loggedInUserId;
    private String loggedInUserIdString;
    private String loggedInUserIsdCode;
    private String societyId;
    private String eventId;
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
     * Fifteen String parameters are assigned to same-named fields in order. Because all of them
     * are Strings, swapping two arguments still compiles, so callers must match this order
     * exactly.
     */
    public UpdateEventModel(String loggedInUserId, String loggedInUserIdString, String loggedInUserIsdCode, String societyId, String eventId, String subject, String description, String activityDateTime, String endDateTime, String toWhom, String toWhomIds, String isPublished, String documentUrls, String subSectionIconUrl, String subSectionCode) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.loggedInUserIsdCode = loggedInUserIsdCode;
        this.societyId = societyId;
        this.eventId = eventId;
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
