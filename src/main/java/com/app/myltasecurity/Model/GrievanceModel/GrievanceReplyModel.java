/*
 * Carries loggedInUserId, loggedInUserIdString, a society grievance id and the reply text, all
 * fixed by the constructor with no getters or setters.
 */
package com.app.myltasecurity.Model.GrievanceModel;

public class GrievanceReplyModel {

    private String loggedInUserId;
    private String loggedInUserIdString;
    private String societyGrievanceId;
    private String reply;

    public GrievanceReplyModel(String loggedInUserId, String loggedInUserIdString, String societyGrievanceId, String reply) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.societyGrievanceId = societyGrievanceId;
        this.reply = reply;
    }
}
