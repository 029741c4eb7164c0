/*
 * Carries the same four strings as AllPreApprovedVisitorModel, in the same constructor order, set
 * once and read only through reflection since no accessors exist.
 */
package com.app.myltasecurity.Model.New_Visitor;

public class All_Visitor {
    private String loggedInUserId;
    private String loggedInUserIdString;
    private String societyId;
    private String listDate;

    public All_Visitor(String loggedInUserId, String loggedInUserIdString, String societyId, String listDate) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.societyId = societyId;
        this.listDate = listDate;
    }
}
