/*
 * Holds the caller's id, id string and society id for a request that lists maintenance staff; all
 * three are fixed at construction.
 */
package com.app.myltasecurity.Model.MaintenanceStaffModel;

public class AllMaintenanceStaffModel {

    private String loggedInUserId;
    private String loggedInUserIdString;
    private String societyId;

    public AllMaintenanceStaffModel(String loggedInUserId, String loggedInUserIdString, String societyId) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.societyId = societyId;
    }
}
