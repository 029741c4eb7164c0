/*
 * Request for listing a society's maids, carrying societyId and the two logged-in user strings,
 * fixed at construction.
 */
package com.app.myltasecurity.Model.MaidModel;

public class AllMaidModel {

    private String loggedInUserId;
    private String loggedInUserIdString;
    private String societyId;

    public AllMaidModel(String loggedInUserId, String loggedInUserIdString, String societyId) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.societyId = societyId;
    }
}
