/*
 * Gson target for the reply to adding a survey, holding only commandResult with a text success
 * flag and a message.
 */
package com.app.myltasecurity.Model.Survey_Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of survey/add-survey.
 */
public class SendQuestionRecieveModel {

    @SerializedName("commandResult")
    @Expose
    private CommandResult commandResult;

    /**
     * Null when commandResult is missing.
     */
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
        /**
         * Server text returned with the outcome, null when the key is absent.
         */
        @SerializedName("message")
        @Expose
        private String message;

        public String getSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }
}
