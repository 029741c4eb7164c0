/*
 * Pairs one maidId with the logged-in user id pair and society id, set once and read only through
 * reflection.
 */
package com.app.myltasecurity.Model.QrCodeModel;

public class MaidModelQr {
    private String loggedInUserId;
    private String loggedInUserIdString;
    private String societyId;
    private String maidId;

    public MaidModelQr(String loggedInUserId, String loggedInUserIdString, String societyId, String maidId) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.societyId = societyId;
        this.maidId = maidId;
    }
}
