/*
 * Holds loggedInUserId, loggedInUserIdString and a society id. They are set only by the
 * constructor and never changed, since no setters exist.
 */
package com.app.myltasecurity.Model.GuardModel;

public class AllGuardModel {
    private String loggedInUserId;
    private String loggedInUserIdString;
    private String societyId;

    public AllGuardModel(String loggedInUserId, String loggedInUserIdString, String societyId) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.societyId = societyId;
    }
}
