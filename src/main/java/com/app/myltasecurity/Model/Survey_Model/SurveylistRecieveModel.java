/*
 * Gson maps the survey list reply through commandResult and data to a list of surveys, each with
 * an id, a subject, and start and end times. Survey is declared at the CommandResult level beside
 * Data, not inside it, but it is still the item type of Data's list. Any absent key leaves its
 * level null.
 */
package com.app.myltasecurity.Model.Survey_Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of survey/list-surveys.
 */
public class SurveylistRecieveModel {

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
             * Null rather than empty when Surveys is missing; an empty JSON array gives an empty
             * list.
             */
            @SerializedName("Surveys")
            @Expose
            private List<Survey> surveys = null;

            public List<Survey> getSurveys() {
                return surveys;
            }
        }

        public class Survey {

            /**
             * Kept as text.
             */
            @SerializedName("SurveyId")
            @Expose
            private String surveyId;
            @SerializedName("Subject")
            @Expose
            private String subject;
            /**
             * Start and end times stay raw text; nothing here parses or compares them, so their
             * format is whatever the server sends.
             */
            @SerializedName("StartDateTime")
            @Expose
            private String startDateTime;
            @SerializedName("EndDateTime")
            @Expose
            private String endDateTime;

            public String getSurveyId() {
                return surveyId;
            }

            public String getSubject() {
                return subject;
            }

            public String getStartDateTime() {
                return startDateTime;
            }

            public String getEndDateTime() {
                return endDateTime;
            }
        }
    }
}
