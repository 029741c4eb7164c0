/*
 * Holds two user identifiers and a society survey id, all fixed at construction; the class offers
 * no way to read or change them afterwards.
 */
package com.app.myltasecurity.Model.Survey_Model;

public class ShowResponsemodel {

    private String loggedInUserId;
    private String loggedInUserIdString;
    private String societySurveyId;

    public ShowResponsemodel(String loggedInUserId, String loggedInUserIdString, String societySurveyId) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.societySurveyId = societySurveyId;
    }
}
