/*
 * Holds the values for a request that adds one maintenance staff entry: the caller's ids and ISD
 * code, the society id, the staff member's name, mobile and address, two picture values and two
 * sub-section values. They are set once in the constructor and the class has no getters or
 * setters, so code outside the class can reach them only through reflection.
 */
package com.app.myltasecurity.Model.MaintenanceStaffModel;

public class AddMaintenaceStaffModel {

    private String loggedInUserId;
    private String loggedInUserIdString;
    private String loggedInUserIsdCode;
    private String societyId;
    private String maintenanceStaffName;
    private String maintenanceStaffMobile;
    private String maintenanceStaffAddress;
    private String maintenanceStaffPic;
    private String maintenanceStaffIdPic;
    private String subSectionIconUrl;
    private String subSectionCode;

    /**
     * All eleven parameters are positional Strings, so swapped arguments still compile; nulls are
     * stored as given.
     */
    public AddMaintenaceStaffModel(String loggedInUserId, String loggedInUserIdString, String loggedInUserIsdCode, String societyId, String maintenanceStaffName, String maintenanceStaffMobile, String maintenanceStaffAddress, String maintenanceStaffPic, String maintenanceStaffIdPic, String subSectionIconUrl, String subSectionCode) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.loggedInUserIsdCode = loggedInUserIsdCode;
        this.societyId = societyId;
        this.maintenanceStaffName = maintenanceStaffName;
        this.maintenanceStaffMobile = maintenanceStaffMobile;
        this.maintenanceStaffAddress = maintenanceStaffAddress;
        this.maintenanceStaffPic = maintenanceStaffPic;
        this.maintenanceStaffIdPic = maintenanceStaffIdPic;
        this.subSectionIconUrl = subSectionIconUrl;
        this.subSectionCode = subSectionCode;
    }
}
