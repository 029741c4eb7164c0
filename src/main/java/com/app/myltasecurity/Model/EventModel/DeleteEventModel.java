/*
 * Carries loggedInUserId, loggedInUserIdString and an event id, all set only through the
 * constructor.
 */
package com.app.myltasecurity.Model.EventModel;

public class DeleteEventModel {
    private String loggedInUserId;
    private String loggedInUserIdString;
    private String eventId;

    public DeleteEventModel(String loggedInUserId, String loggedInUserIdString, String eventId) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.eventId = eventId;
    }
}
