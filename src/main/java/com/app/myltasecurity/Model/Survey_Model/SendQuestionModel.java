/*
 * Bundles the data for a new survey: who sends it, the society, subject and description, start and
 * end times as strings, and the questions as a Gson JsonArray. All eleven fields are private and
 * set only by the constructor, with no getters or setters.
 */
package com.app.myltasecurity.Model.Survey_Model;

import com.google.gson.JsonArray;

public class SendQuestionModel {

    private String loggedInUserId;
    private String loggedInUserIdString;
    private String loggedInUserIsdCode;
    private String societyId;
    private String subject;
    private String description;
    /**
     * Start and end stay plain strings; nothing here parses them or checks that start comes before
     * end.
     */
    private String startDateTime;
    private String endDateTime;
    /**
     * The constructor stores the caller's JsonArray reference, so entries the caller adds to that
     * array after construction appear here too.
     */
    private JsonArray queJson;
    private String subSectionIconUrl;
    private String subSectionCode;

    public SendQuestionModel(String loggedInUserId, String loggedInUserIdString, String loggedInUserIsdCode, String societyId, String subject, String description, String startDateTime, String endDateTime, JsonArray queJson, String subSectionIconUrl, String subSectionCode) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.loggedInUserIsdCode = loggedInUserIsdCode;
        this.societyId = societyId;
        this.subject = subject;
        this.description = description;
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        this.queJson = queJson;
        this.subSectionIconUrl = subSectionIconUrl;
        this.subSectionCode = subSectionCode;
    }
}
