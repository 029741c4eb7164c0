/*
 * Maps the reply that lists all visitors. commandResult holds a numeric success code, a message
 * and data. data's VisitorDetails array becomes VisitorDetail rows, each with a visitor's id, flat
 * id, name, mobile, address and purpose, all as text.
 */
package com.app.myltasecurity.Model.New_Visitor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of visitor/list-all-visitors.
 */
public class All_VisitorRecieveModel {

    @SerializedName("commandResult")
    @Expose
    private CommandResult commandResult;

    public CommandResult getCommandResult() {
        return commandResult;
    }

    public class CommandResult {

        /**
         * Boxed, so it is null when the key is absent, and unboxing it then throws
         * NullPointerException.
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
    }

    public class Data {

        /**
         * Null if VisitorDetails is missing or null; an empty array gives an empty list.
         */
        @SerializedName("VisitorDetails")
        @Expose
        private List<VisitorDetail> visitorDetails = null;

        public List<VisitorDetail> getVisitorDetails() {
            return visitorDetails;
        }
    }

    /**
     * Has the same keys as AllPreApprovedVisitorReciveModel.VisitorDetail but is a distinct type,
     * so a list of one cannot be passed where the other is expected.
     */
    public class VisitorDetail {

        @SerializedName("Id")
        @Expose
        private String id;
        @SerializedName("FlatId")
        @Expose
        private String flatId;
        @SerializedName("VisitorName")
        @Expose
        private String visitorName;
        @SerializedName("VisitorMobile")
        @Expose
        private String visitorMobile;
        @SerializedName("VisitorAddress")
        @Expose
        private String visitorAddress;
        /**
         * Free text as sent by the server; it is not checked here.
         */
        @SerializedName("VisitPurpose")
        @Expose
        private String visitPurpose;

        public String getId() {
            return id;
        }

        public String getFlatId() {
            return flatId;
        }

        public String getVisitorName() {
            return visitorName;
        }

        public String getVisitorMobile() {
            return visitorMobile;
        }

        public String getVisitorAddress() {
            return visitorAddress;
        }

        public String getVisitPurpose() {
            return visitPurpose;
        }
    }
}
