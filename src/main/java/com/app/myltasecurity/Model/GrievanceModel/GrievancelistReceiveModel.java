/*
 * Maps the grievance-list reply. commandResult holds a text success code, a message and data, and
 * data's Grievances array becomes Grievance objects with id, subject and description as text. Each
 * grievance nests a Reply object that carries only an Id.
 */
package com.app.myltasecurity.Model.GrievanceModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of grievance/list-grievances.
 */
public class GrievancelistReceiveModel {

    @SerializedName("commandResult")
    @Expose
    private CommandResult commandResult;

    public CommandResult getCommandResult() {
        return commandResult;
    }

    public class CommandResult {

        /**
         * Compared with "1" as text.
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
             * Null if the Grievances key is absent or null; an empty array yields an empty list.
             */
            @SerializedName("Grievances")
            @Expose
            private List<Grievance> grievances = null;

            public List<Grievance> getGrievances() {
                return grievances;
            }
        }

        public class Grievance {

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
             * The list adapter reads it unchecked, so it is always sent; its Id stays null until the
             * grievance has a reply.
             */
            @SerializedName("Reply")
            @Expose
            private Reply reply;

            public String getId() {
                return id;
            }

            public String getSubject() {
                return subject;
            }

            public String getDescription() {
                return description;
            }

            /**
             * If the JSON has no Reply key this returns null, and calling getId() on the result
             * then throws NullPointerException.
             */
            public Reply getReply() {
                return reply;
            }
        }

        /**
         * Only the Id is read from the reply object; Gson skips any other keys in it.
         */
        public class Reply {

            @SerializedName("Id")
            @Expose
            private String id;

            public String getId() {
                return id;
            }
        }
    }
}
