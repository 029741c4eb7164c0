/*
 * Holds two user identifiers and a society id, set once by the constructor; no accessor reads them
 * back.
 */
package com.app.myltasecurity.Model.VehicleIn;

public class VehicleInModel {
    private String loggedInUserId;
    private String loggedInUserIdString;
    private String societyId;

    public VehicleInModel(String loggedInUserId, String loggedInUserIdString, String societyId) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.societyId = societyId;
    }
}
