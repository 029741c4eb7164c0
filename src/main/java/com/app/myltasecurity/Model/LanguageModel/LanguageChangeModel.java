/*
 * Request body for changing the preferred language. It holds the preferred language id and the two
 * logged-in user strings, which are private with no accessors, so only reflection can read them.
 */
package com.app.myltasecurity.Model.LanguageModel;

public class LanguageChangeModel {

    private String loggedInUserId;
    private String loggedInUserIdString;
    private String preferredLanguageId;

    public LanguageChangeModel(String loggedInUserId, String loggedInUserIdString, String preferredLanguageId) {

        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.preferredLanguageId = preferredLanguageId;
    }
}
