/*
 * Holds eight strings about one visit request, the user id pair, request id, vehicle, flat id,
 * request status and sub-section icon URL and code, set once and read only through reflection.
 */
package com.app.myltasecurity.Model.New_Visitor;

public class ScheduleModel {
    private String loggedInUserId;
    private String loggedInUserIdString;
    private String visitRequestId;
    private String visitorVehicle;
    private String flatId;
    private String requestStatus;
    private String subSectionIconUrl;
    private String subSectionCode;

    /**
     * Every parameter is a String, so swapping two arguments still compiles; nothing is parsed or
     * checked here, so null or empty values are stored as given.
     */
    public ScheduleModel(String loggedInUserId, String loggedInUserIdString, String visitRequestId, String visitorVehicle, String flatId, String requestStatus, String subSectionIconUrl, String subSectionCode) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.visitRequestId = visitRequestId;
        this.visitorVehicle = visitorVehicle;
        this.flatId = flatId;
        this.requestStatus = requestStatus;
        this.subSectionIconUrl = subSectionIconUrl;
        this.subSectionCode = subSectionCode;
    }
}
