/*
 * Holds loggedInUserId, loggedInUserIdString and a society survey id, all set once by the
 * constructor with no getters or setters.
 */
package com.app.myltasecurity.Model;

public class NotificationModel {
    private String loggedInUserId;
    private String loggedInUserIdString;
    private String societySurveyId;

    public NotificationModel(String loggedInUserId, String loggedInUserIdString, String societySurveyId) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.societySurveyId = societySurveyId;
    }
}
