/*
 * Gson fills commandResult, then data, then two independent lists from one master data reply, so
 * one request feeds both the visit purpose choices and the designation choices. Each list item
 * pairs an Id with a display label under its own key. Any missing key leaves the matching field
 * null, so each step from commandResult down to a list can yield null.
 */
package com.app.myltasecurity.Model.SignUpModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of pre-auth/master-data: visit purposes (new visitor form) and designations
 * (registration form).
 */
public class RoleModel {

    @SerializedName("commandResult")
    @Expose
    private CommandResult commandResult;

    public CommandResult getCommandResult() {
        return commandResult;
    }

    public class CommandResult {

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
             * Null rather than empty when VisitPurposes is absent, even if Designations is
             * present; each list is filled on its own.
             */
            @SerializedName("VisitPurposes")
            @Expose
            private List<VisitPurpose> visitPurposes = null;
            @SerializedName("Designations")
            @Expose
            private List<Designation> designations = null;

            public List<VisitPurpose> getVisitPurposes() {
                return visitPurposes;
            }

            public List<Designation> getDesignations() {
                return designations;
            }

            public class VisitPurpose {

                /**
                 * Id is kept as text here and in Designation, with no numeric parsing.
                 */
                @SerializedName("Id")
                @Expose
                private String id;
                /**
                 * The label shown for the choice; its JSON key repeats the class name,
                 * VisitPurpose.
                 */
                @SerializedName("VisitPurpose")
                @Expose
                private String visitPurpose;

                public String getId() {
                    return id;
                }

                public String getVisitPurpose() {
                    return visitPurpose;
                }
            }

            public class Designation {

                @SerializedName("Id")
                @Expose
                private String id;
                @SerializedName("Designation")
                @Expose
                private String designation;

                public String getId() {
                    return id;
                }

                public String getDesignation() {
                    return designation;
                }
            }
        }
    }
}
