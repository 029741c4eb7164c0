/*
 * Gson target for the reply to marking a vehicle in or out. It holds commandResult with a numeric
 * success flag and a message.
 */
package com.app.myltasecurity.Model.VehicleOut;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of vehicle/mark-vehicle-inout.
 */
public class VehicleAddInOutReceiveModel {

    @SerializedName("commandResult")
    @Expose
    private CommandResult commandResult;

    public CommandResult getCommandResult() {
        return commandResult;
    }

    public class CommandResult {

        /**
         * An Integer, so the value is null rather than zero when the key is missing.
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
