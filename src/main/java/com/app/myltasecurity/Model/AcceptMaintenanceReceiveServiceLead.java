/*
 * Holds the server's answer to accepting a maintenance service lead. Gson fills a commandResult
 * object whose numeric success code and message come from the JSON keys named in the annotations;
 * no data object is read.
 */
package com.app.myltasecurity.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of maintenance-service/accept-lead.
 */
public class AcceptMaintenanceReceiveServiceLead {

    @SerializedName("commandResult")
    @Expose
    private CommandResult commandResult;

    public CommandResult getCommandResult() {
        return commandResult;
    }

    public class CommandResult {

        /**
         * Boxed Integer, so it is null when the reply has no success key, and unboxing it then
         * throws NullPointerException.
         */
        @SerializedName("success")
        @Expose
        private Integer success;
        @SerializedName("message")
        @Expose
        private String message;

        public Integer getSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }
}
