/*
 * Holds the values for a request that edits a maintenance staff entry: the same fields as the add
 * request plus maintenanceStaffId. Values are fixed in the constructor and have no accessors, so
 * only reflection can read them outside the class.
 */
package com.app.myltasecurity.Model.MaintenanceStaffModel;

public class UpdateMaintenanceStaffModel {

    private String loggedInUserId;
    private String loggedInUserIdString;
    private String loggedInUserIsdCode;
    private String societyId;
    private String maintenanceStaffId;
    private String maintenanceStaffName;
    private String maintenanceStaffMobile;
    private String maintenanceStaffAddress;
    private String maintenanceStaffPic;
    private String maintenanceStaffIdPic;
    private String subSectionIconUrl;
    private String subSectionCode;

    /**
     * Takes twelve positional String parameters. The order matches the add request except that
     * maintenanceStaffId sits fifth, right after societyId. A call copied from the add code needs
     * that argument inserted there, or every later value shifts by one.
     */
    public UpdateMaintenanceStaffModel(String loggedInUserId, String loggedInUserIdString, String loggedInUserIsdCode, String societyId, String maintenanceStaffId, String maintenanceStaffName, String maintenanceStaffMobile, String maintenanceStaffAddress, String maintenanceStaffPic, String maintenanceStaffIdPic, String subSectionIconUrl, String subSectionCode) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.loggedInUserIsdCode = loggedInUserIsdCode;
        this.societyId = societyId;
        this.maintenanceStaffId = maintenanceStaffId;
        this.maintenanceStaffName = maintenanceStaffName;
        this.maintenanceStaffMobile = maintenanceStaffMobile;
        this.maintenanceStaffAddress = maintenanceStaffAddress;
        this.maintenanceStaffPic = maintenanceStaffPic;
        this.maintenanceStaffIdPic = maintenanceStaffIdPic;
        this.subSectionIconUrl = subSectionIconUrl;
        this.subSectionCode = subSectionCode;
    }
}
