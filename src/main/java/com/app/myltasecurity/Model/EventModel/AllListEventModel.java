/*
 * Holds loggedInUserId, loggedInUserIdString, the user's ISD code and a society id. The
 * constructor sets them once, in argument order, and there are no getters or setters to read or
 * change them.
 */
package com.app.myltasecurity.Model.EventModel;

public class AllListEventModel {
    private String loggedInUserId;
    private String loggedInUserIdString;
    private String loggedInUserIsdCode;
    private String societyId;

    public AllListEventModel(String loggedInUserId, String loggedInUserIdString, String loggedInUserIsdCode, String societyId) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.loggedInUserIsdCode = loggedInUserIsdCode;
        this.societyId = societyId;
    }
}
