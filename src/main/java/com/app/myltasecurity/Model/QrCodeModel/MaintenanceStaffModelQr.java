/*
 * Pairs one maintenanceStaffId with the logged-in user id pair and society id, same shape as
 * MaidModelQr, set once and read only through reflection.
 */
package com.app.myltasecurity.Model.QrCodeModel;

public class MaintenanceStaffModelQr {
    private String loggedInUserId;
    private String loggedInUserIdString;
    private String societyId;
    private String maintenanceStaffId;

    public MaintenanceStaffModelQr(String loggedInUserId, String loggedInUserIdString, String societyId, String maintenanceStaffId) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.societyId = societyId;
        this.maintenanceStaffId = maintenanceStaffId;
    }
}
