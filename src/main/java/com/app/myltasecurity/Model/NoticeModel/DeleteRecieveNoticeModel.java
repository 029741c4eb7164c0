/*
 * Maps the reply to deleting a notice or an event. Gson fills commandResult with a text success
 * code and a message; no data object is read.
 */
package com.app.myltasecurity.Model.NoticeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of notice/delete-notice and event/delete-event.
 */
public class DeleteRecieveNoticeModel {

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
         * Null when the key is absent, so "1".equals(getSuccess()) then yields false without
         * throwing.
         */
        public String getSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }
}
