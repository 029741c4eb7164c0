/*
 * Holds two user identifiers, a society id and a page number for a survey listing, set once by the
 * constructor.
 */
package com.app.myltasecurity.Model.Survey_Model;

public class SurveylistModel {
    private String loggedInUserId;
    private String loggedInUserIdString;
    private String societyId;
    /**
     * A String, so nothing here checks that it is numeric or positive.
     */
    private String pageNum;

    public SurveylistModel(String loggedInUserId, String loggedInUserIdString, String societyId, String pageNum) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.societyId = societyId;
        this.pageNum = pageNum;
    }
}
