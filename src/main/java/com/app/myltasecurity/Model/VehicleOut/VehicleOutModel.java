/*
 * Holds two user identifiers and a society id, fixed by the constructor; it has the same fields as
 * VehicleInModel.
 */
package com.app.myltasecurity.Model.VehicleOut;

public class VehicleOutModel {
    private String loggedInUserId;
    private String loggedInUserIdString;
    private String societyId;

    public VehicleOutModel(String loggedInUserId, String loggedInUserIdString, String societyId) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.societyId = societyId;
    }
}
