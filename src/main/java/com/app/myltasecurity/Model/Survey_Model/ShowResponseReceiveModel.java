/*
 * Gson maps the survey response reply through commandResult and data to a list of users who
 * answered. Each user carries a name, a mobile number, a SocietyDetails wing and flat, and a list
 * of question and answer pairs. A caller walks these getters in that order, and any level whose
 * key is absent comes back null. Only QuestionsResponse implements Serializable; the types that
 * enclose it do not.
 */
package com.app.myltasecurity.Model.Survey_Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of survey/view-survey-response: each resident who answered, with the answers.
 */
public class ShowResponseReceiveModel {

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
             * Null when SurveyReviewUsers is missing, while an empty JSON array gives an empty
             * list.
             */
            @SerializedName("SurveyReviewUsers")
            @Expose
            private List<SurveyReviewUser> surveyReviewUsers = null;

            public List<SurveyReviewUser> getSurveyReviewUsers() {
                return surveyReviewUsers;
            }

            public class SurveyReviewUser {

                /**
                 * UserId and Mobile are kept as text, so leading zeros or a plus sign in the
                 * number stay as sent.
                 */
                @SerializedName("UserId")
                @Expose
                private String userId;
                @SerializedName("UserName")
                @Expose
                private String userName;
                @SerializedName("Mobile")
                @Expose
                private String mobile;
                /**
                 * Null when the user entry has no SocietyDetails, so getWing and getFlat need a
                 * check on it first.
                 */
                @SerializedName("SocietyDetails")
                @Expose
                private SocietyDetails societyDetails;
                /**
                 * This user's answers, in the order of the JSON array; null when the key is
                 * missing.
                 */
                @SerializedName("QuestionsResponse")
                @Expose
                private List<QuestionsResponse> questionsResponse = null;

                public String getUserId() {
                    return userId;
                }

                public String getUserName() {
                    return userName;
                }

                public String getMobile() {
                    return mobile;
                }

                public SocietyDetails getSocietyDetails() {
                    return societyDetails;
                }

                public List<QuestionsResponse> getQuestionsResponse() {
                    return questionsResponse;
                }

                public class SocietyDetails {

                    /**
                     * Wing and Flat are plain text labels with no parsing here.
                     */
                    @SerializedName("Wing")
                    @Expose
                    private String wing;
                    @SerializedName("Flat")
                    @Expose
                    private String flat;

                    public String getWing() {
                        return wing;
                    }

                    public String getFlat() {
                        return flat;
                    }
                }

                /**
                 * Serializable: ShowResponse hands a list of these to Show_Answer in an Intent.
                 */
                public class QuestionsResponse implements Serializable {

                    /**
                     * The question text as sent, paired with its answer code in the same entry.
                     */
                    @SerializedName("SurveyQuestion")
                    @Expose
                    private String surveyQuestion;
                    /**
                     * "1" yes, "2" no, anything else skipped.
                     */
                    @SerializedName("QueResponse")
                    @Expose
                    private String queResponse;

                    public String getSurveyQuestion() {
                        return surveyQuestion;
                    }

                    /**
                     * Returns the code unchanged; no mapping to yes or no happens in this class.
                     */
                    public String getQueResponse() {
                        return queResponse;
                    }
                }
            }
        }
    }
}
