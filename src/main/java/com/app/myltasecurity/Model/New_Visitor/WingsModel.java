/*
 * Holds the logged-in user id pair and a society id, set once by the constructor and read only
 * through reflection.
 */
package com.app.myltasecurity.Model.New_Visitor;

public class WingsModel {
    private String loggedInUserId;
    private String loggedInUserIdString;
    private String societyId;

    public WingsModel(String loggedInUserId, String loggedInUserIdString, String societyId) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.societyId = societyId;
    }
}
