/*
 * Carries loggedInUserId, loggedInUserIdString, a society id and a guard id, fixed by the
 * constructor with no accessors.
 */
package com.app.myltasecurity.Model.GuardModel;

public class DeleteGuardModel {
    private String loggedInUserId;
    private String loggedInUserIdString;
    private String societyId;
    private String guardId;

    public DeleteGuardModel(String loggedInUserId, String loggedInUserIdString, String societyId, String guardId) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.societyId = societyId;
        this.guardId = guardId;
    }
}
