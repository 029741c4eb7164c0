/*
 * Gson maps the notification list reply through three nested levels: commandResult, then data,
 * then Notifications. A caller walks them in that order through the getters to reach each entry's
 * title, text, author, date and icon link. Any level whose key is missing stays null, so every
 * step down the chain can yield null.
 */
package com.app.myltasecurity.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of list-user-notification.
 */
public class NotificationReceiveModel {

    @SerializedName("commandResult")
    @Expose
    private CommandResult commandResult;

    public CommandResult getCommandResult() {
        return commandResult;
    }

    public class CommandResult {

        /**
         * Held as an Integer, unlike the text success of some other replies, so it is null when
         * the key is absent.
         */
        @SerializedName("success")
        @Expose
        private Integer success;
        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("data")
        @Expose
        private Data data;

        public Integer getSuccess() {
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
             * Stays null, not empty, when the reply has no Notifications key; an empty JSON array
             * gives an empty list.
             */
            @SerializedName("Notifications")
            @Expose
            private List<Notification> notifications = null;

            public List<Notification> getNotifications() {
                return notifications;
            }

            public class Notification {

                @SerializedName("Title")
                @Expose
                private String title;
                @SerializedName("Description")
                @Expose
                private String description;
                /**
                 * Kept as the raw text from the reply; nothing here parses it.
                 */
                @SerializedName("CreatedDate")
                @Expose
                private String createdDate;
                @SerializedName("CreatedBy")
                @Expose
                private String createdBy;
                @SerializedName("IconUrl")
                @Expose
                private String iconUrl;

                public String getTitle() {
                    return title;
                }

                public String getDescription() {
                    return description;
                }

                public String getCreatedDate() {
                    return createdDate;
                }

                public String getCreatedBy() {
                    return createdBy;
                }

                public String getIconUrl() {
                    return iconUrl;
                }
            }
        }
    }
}
