/*
 * Maps the JSON answer to a delete-maintenance-staff request onto Java objects through Gson
 * annotations. The root object carries a commandResult with success and message strings plus a
 * data object, and data carries a list of SocietyMaintenanceStaff records. Each level is a
 * separate object reached by a getter. Reading the records means calling getCommandResult(),
 * getData() and getSocietyMaintenanceStaffs() in turn and stopping at the first null.
 */
package com.app.myltasecurity.Model.MaintenanceStaffModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeleteMaintenaceStaffReceiveModel {

    @SerializedName("commandResult")
    @Expose
    private CommandResult commandResult;

    public CommandResult getCommandResult() {
        return commandResult;
    }

    public void setCommandResult(CommandResult commandResult) {
        this.commandResult = commandResult;
    }

   /**
    * Non-static inner class: each CommandResult carries a hidden reference to an outer
    * DeleteMaintenaceStaffReceiveModel, so code outside needs an outer instance to create one.
    */
   public class CommandResult {

        /**
         * Read as a String, so a numeric JSON value such as 0 comes through as "0". Comparisons
         * must be string comparisons, for example "1".equals(getSuccess()), which also copes with
         * null.
         */
        @SerializedName("success")
        @Expose
        private String success;
        @SerializedName("message")
        @Expose
        private String message;
        /**
         * Null when the response has no data key.
         */
        @SerializedName("data")
        @Expose
        private Data data;

        public String getSuccess() {
            return success;
        }

        public void setSuccess(String success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }

    }

   public class Data {

        /**
         * No default list: it stays null when the key is missing or null, and it is an empty list
         * only when the JSON has an empty array.
         */
        @SerializedName("SocietyMaintenanceStaffs")
        @Expose
        private List<SocietyMaintenanceStaff> societyMaintenanceStaffs = null;

        public List<SocietyMaintenanceStaff> getSocietyMaintenanceStaffs() {
            return societyMaintenanceStaffs;
        }

        /**
         * Replaces the reference outright; the passed list is stored as is.
         */
        public void setSocietyMaintenanceStaffs(List<SocietyMaintenanceStaff> societyMaintenanceStaffs) {
            this.societyMaintenanceStaffs = societyMaintenanceStaffs;
        }

    }

   /**
    * Staff record with only String fields, so values such as Id or VisitStatusId are text (for
    * example 7 arrives as "7") and must be parsed before use as numbers.
    */
   public class SocietyMaintenanceStaff {

        @SerializedName("Id")
        @Expose
        private String id;
        @SerializedName("IdString")
        @Expose
        private String idString;
        @SerializedName("IsdCode")
        @Expose
        private String isdCode;
        @SerializedName("MaintenanceStaffName")
        @Expose
        private String maintenanceStaffName;
        @SerializedName("Phone")
        @Expose
        private String phone;
        @SerializedName("ProfilePic")
        @Expose
        private String profilePic;
        @SerializedName("IdProofPic")
        @Expose
        private String idProofPic;
        @SerializedName("CreatedBy")
        @Expose
        private String createdBy;
        @SerializedName("VisitStatus")
        @Expose
        private String visitStatus;
        /**
         * QrCodeUrl and ProfilePic are stored as plain strings; nothing here loads or checks them.
         */
        @SerializedName("QrCodeUrl")
        @Expose
        private String qrCodeUrl;

        /**
         * The blank lines around this field are layout only; Gson maps by key, so field order does
         * not affect parsing.
         */
        @SerializedName("MaintenanceStaffAddress")
        @Expose
        private String maintenanceStaffAddress;

        @SerializedName("VisitStatusId")
        @Expose
        private String visitStatusId;
        @SerializedName("VisitStatusColor")
        @Expose
        private String visitStatusColor;


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIdString() {
            return idString;
        }

        public void setIdString(String idString) {
            this.idString = idString;
        }

        public String getIsdCode() {
            return isdCode;
        }

        public void setIsdCode(String isdCode) {
            this.isdCode = isdCode;
        }

        public String getMaintenanceStaffName() {
            return maintenanceStaffName;
        }

        public void setMaintenanceStaffName(String maintenanceStaffName) {
            this.maintenanceStaffName = maintenanceStaffName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProfilePic() {
            return profilePic;
        }

        public void setProfilePic(String profilePic) {
            this.profilePic = profilePic;
        }

        public String getIdProofPic() {
            return idProofPic;
        }

        public void setIdProofPic(String idProofPic) {
            this.idProofPic = idProofPic;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getVisitStatus() {
            return visitStatus;
        }

        public void setVisitStatus(String visitStatus) {
            this.visitStatus = visitStatus;
        }

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }

        public void setQrCodeUrl(String qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
        }

        public String getMaintenanceStaffAddress() {
            return maintenanceStaffAddress;
        }

        public void setMaintenanceStaffAddress(String maintenanceStaffAddress) {
            this.maintenanceStaffAddress = maintenanceStaffAddress;
        }

        public String getVisitStatusId() {
            return visitStatusId;
        }

        public void setVisitStatusId(String visitStatusId) {
            this.visitStatusId = visitStatusId;
        }

        public String getVisitStatusColor() {
            return visitStatusColor;
        }

        public void setVisitStatusColor(String visitStatusColor) {
            this.visitStatusColor = visitStatusColor;
        }

    }
}
