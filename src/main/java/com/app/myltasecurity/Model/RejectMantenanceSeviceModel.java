/*
 * Has the same four fields as AcceptMaintenanceServiceModel (loggedInUserId, loggedInUserIdString,
 * service request lead id and service request id) in the same constructor order. They are set
 * once, with no accessors.
 */
package com.app.myltasecurity.Model;

public class RejectMantenanceSeviceModel {

    private String loggedInUserId;
    private String loggedInUserIdString;
    private String serviceRequestLeadId;
    private String serviceRequestId;

    public RejectMantenanceSeviceModel(String loggedInUserId, String loggedInUserIdString, String serviceRequestLeadId, String serviceRequestId) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.serviceRequestLeadId = serviceRequestLeadId;
        this.serviceRequestId = serviceRequestId;
    }
}
