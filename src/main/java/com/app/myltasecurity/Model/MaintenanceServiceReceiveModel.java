/*
 * Maps the service-lead list reply. commandResult holds a text success code, a message and data,
 * and data's MaintenanceServiceLeads array becomes MaintenanceServiceLead rows. Unlike the event
 * and notice models, Data and the row type sit directly in the top class, not inside
 * CommandResult. Code outside therefore names them MaintenanceServiceReceiveModel.Data and
 * MaintenanceServiceReceiveModel.MaintenanceServiceLead.
 */
package com.app.myltasecurity.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of maintenance-service/list-service-leads.
 */
public class MaintenanceServiceReceiveModel {

    @SerializedName("commandResult")
    @Expose
    private CommandResult commandResult;

    public CommandResult getCommandResult() {
        return commandResult;
    }

    public class CommandResult {

        /**
         * Compared with "1" as text by ServiceFragment.
         */
        @SerializedName("success")
        @Expose
        private String success;
        @SerializedName("message")
        @Expose
        private String message;
        /**
         * Null when the reply has no data key; check it before reading the leads.
         */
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
    }

    public class Data {

        /**
         * Null if the key is absent or null; an empty array gives an empty list.
         */
        @SerializedName("MaintenanceServiceLeads")
        @Expose
        private List<MaintenanceServiceLead> maintenanceServiceLeads = null;

        public List<MaintenanceServiceLead> getMaintenanceServiceLeads() {
            return maintenanceServiceLeads;
        }
    }

    public class MaintenanceServiceLead {

        /**
         * This lead id and the request id below are separate keys, and both stay text.
         */
        @SerializedName("MaintenanceServiceRequestLeadId")
        @Expose
        private String maintenanceServiceRequestLeadId;
        @SerializedName("MaintenanceServiceRequestId")
        @Expose
        private String maintenanceServiceRequestId;
        @SerializedName("UserName")
        @Expose
        private String userName;
        @SerializedName("Phone")
        @Expose
        private String phone;
        @SerializedName("SubSection")
        @Expose
        private String subSection;
        /**
         * An icon address kept as sent; nothing here loads or checks it.
         */
        @SerializedName("SubSectionSmallIconUrl")
        @Expose
        private String subSectionSmallIconUrl;
        /**
         * "1", "2" or "3"; decides which row buttons show.
         */
        @SerializedName("ServiceStatusId")
        @Expose
        private String serviceStatusId;

        public String getMaintenanceServiceRequestLeadId() {
            return maintenanceServiceRequestLeadId;
        }

        public String getMaintenanceServiceRequestId() {
            return maintenanceServiceRequestId;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }

        public String getSubSection() {
            return subSection;
        }

        public String getSubSectionSmallIconUrl() {
            return subSectionSmallIconUrl;
        }

        /**
         * Text, not a number, so it must be compared with equals, for example
         * "2".equals(getServiceStatusId()), not with ==.
         */
        public String getServiceStatusId() {
            return serviceStatusId;
        }
    }
}
