/*
 * Holds loggedInUserId, loggedInUserIdString and a page number. The page number is a String, so
 * the caller supplies it already written as text, for example "1".
 */
package com.app.myltasecurity.Model;

public class MaintenanceServiceModel {

    private String loggedInUserId;
    private String loggedInUserIdString;
    private String pageNum;

    public MaintenanceServiceModel(String loggedInUserId, String loggedInUserIdString, String pageNum) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.pageNum = pageNum;
    }
}
