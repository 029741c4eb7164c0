/*
 * Holds two user identifiers and a survey id, set once by the constructor; with no getters, only
 * reflective field reading exposes them.
 */
package com.app.myltasecurity.Model.Survey_Model;

public class DeleteSurveymodel {
    private String loggedInUserId;
    private String loggedInUserIdString;
    private String surveyId;

    public DeleteSurveymodel(String loggedInUserId, String loggedInUserIdString, String surveyId) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.surveyId = surveyId;
    }
}
