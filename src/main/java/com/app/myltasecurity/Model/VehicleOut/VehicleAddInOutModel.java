/*
 * Holds two user identifiers, a vehicle id, a society-vehicle flag and an in/out status, all as
 * strings set once in the constructor.
 */
package com.app.myltasecurity.Model.VehicleOut;

public class VehicleAddInOutModel {
    private String loggedInUserId;
    private String loggedInUserIdString;
    private String vehicleId;
    /**
     * A String like the IsSocietyVehicle field of the receive models, so a value read there passes
     * through unchanged.
     */
    private String isSocietyVehicle;
    private String inOutStatus;

    public VehicleAddInOutModel(String loggedInUserId, String loggedInUserIdString, String vehicleId, String isSocietyVehicle, String inOutStatus) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.vehicleId = vehicleId;
        this.isSocietyVehicle = isSocietyVehicle;
        this.inOutStatus = inOutStatus;
    }
}
