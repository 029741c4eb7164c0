/*
 * Holds the caller's ids, the society id and a maintenanceStaffId for a request that deletes one
 * maintenance staff entry.
 */
package com.app.myltasecurity.Model.MaintenanceStaffModel;

public class DeleteMaintenanceStaffModel {

    private String loggedInUserId;
    private String loggedInUserIdString;
    private String societyId;
    private String maintenanceStaffId;


    /**
     * The first three arguments follow the list request's order; maintenanceStaffId comes last.
     */
    public DeleteMaintenanceStaffModel(String loggedInUserId, String loggedInUserIdString, String societyId, String maintenanceStaffId) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.societyId = societyId;
        this.maintenanceStaffId = maintenanceStaffId;
    }
}
