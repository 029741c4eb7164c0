/*
 * Holds four strings, a logged-in user id pair, a society id and a list date, set once by the
 * constructor; with no getters or setters, the private fields can only be read through reflection.
 */
package com.app.myltasecurity.Model.New_Visitor;

public class AllPreApprovedVisitorModel {
    private String loggedInUserId;
    private String loggedInUserIdString;
    private String societyId;
    private String listDate;

    public AllPreApprovedVisitorModel(String loggedInUserId, String loggedInUserIdString, String societyId, String listDate) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.societyId = societyId;
        this.listDate = listDate;
    }
}
