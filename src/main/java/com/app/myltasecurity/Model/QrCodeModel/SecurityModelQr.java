/*
 * Pairs one guardId with the logged-in user id pair and society id, same shape as MaidModelQr, set
 * once by the constructor.
 */
package com.app.myltasecurity.Model.QrCodeModel;

public class SecurityModelQr {
    private String loggedInUserId;
    private String loggedInUserIdString;
    private String societyId;
    private String guardId;

    public SecurityModelQr(String loggedInUserId, String loggedInUserIdString, String societyId, String guardId) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.societyId = societyId;
        this.guardId = guardId;
    }
}
