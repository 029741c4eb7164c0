/*
 * Maps the event-list reply by walking commandResult, then data, then the Events array, and
 * building one Event per array element. Callers read success first, then getData().getEvents() to
 * reach the rows. Every value, dates and the published flag included, stays a String as sent, so
 * any parsing or comparison happens in the caller.
 */
package com.app.myltasecurity.Model.EventModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of event/list-events.
 */
public class AllListEventReceiveModel {

    @SerializedName("commandResult")
    @Expose
    private CommandResult commandResult;

    public CommandResult getCommandResult() {
        return commandResult;
    }

    public class CommandResult {

        /**
         * Compared with "1" as text by the callers.
         */
        @SerializedName("success")
        @Expose
        private String success;
        @SerializedName("message")
        @Expose
        private String message;
        /**
         * Null when the reply has no data key, for example on a failed call, so check it before
         * calling getEvents.
         */
        @SerializedName("data")
        @Expose
        private Data data;

        public String getSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }

        public Data getData() {
            return data;
        }

        public class Data {

            /**
             * Null when the Events key is missing or null; an empty JSON array gives an empty
             * list.
             */
            @SerializedName("Events")
            @Expose
            private List<Event> events = null;

            /**
             * Hands back the list itself, not a copy, so changes a caller makes to it show in this
             * model.
             */
            public List<Event> getEvents() {
                return events;
            }
        }

        public class Event {

            @SerializedName("Id")
            @Expose
            private String id;
            @SerializedName("Subject")
            @Expose
            private String subject;
            @SerializedName("Description")
            @Expose
            private String description;
            /**
             * Dates are kept as the raw server text; no format is parsed or checked here, and
             * EndDate and EndDateTime are separate keys read independently.
             */
            @SerializedName("ActivityDate")
            @Expose
            private String activityDate;
            @SerializedName("EndDate")
            @Expose
            private String endDate;
            @SerializedName("CreatedOnDate")
            @Expose
            private String createdOnDate;
            @SerializedName("EndDateTime")
            @Expose
            private String endDateTime;
            /**
             * "1" published, "0" not; compared as text.
             */
            @SerializedName("IsPublished")
            @Expose
            private String isPublished;

            public String getId() {
                return id;
            }

            public String getSubject() {
                return subject;
            }

            public String getDescription() {
                return description;
            }

            public String getActivityDate() {
                return activityDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getCreatedOnDate() {
                return createdOnDate;
            }

            public String getEndDateTime() {
                return endDateTime;
            }

            public String getIsPublished() {
                return isPublished;
            }
        }
    }
}
