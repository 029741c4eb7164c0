/*
 * Holds loggedInUserId, loggedInUserIdString and a society id, set only through the constructor.
 */
package com.app.myltasecurity.Model.GrievanceModel;

public class GrievancelistModel {
    private String loggedInUserId;
    private String loggedInUserIdString;
    private String societyId;

    public GrievancelistModel(String loggedInUserId, String loggedInUserIdString, String societyId) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.societyId = societyId;
    }
}
