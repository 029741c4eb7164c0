/*
 * Holds loggedInUserId, loggedInUserIdString, a service request lead id and a service request id.
 * All four are set once in the constructor, in argument order, and have no getters or setters.
 */
package com.app.myltasecurity.Model;

public class AcceptMaintenanceServiceModel {

    private String loggedInUserId;
    private String loggedInUserIdString;
    private String serviceRequestLeadId;
    private String serviceRequestId;

    public AcceptMaintenanceServiceModel(String loggedInUserId, String loggedInUserIdString, String serviceRequestLeadId, String serviceRequestId) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.serviceRequestLeadId = serviceRequestLeadId;
        this.serviceRequestId = serviceRequestId;
    }
}
