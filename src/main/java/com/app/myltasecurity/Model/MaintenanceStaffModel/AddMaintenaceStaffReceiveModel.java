/*
 * Maps the JSON answer to an add-maintenance-staff request onto Java objects through Gson
 * annotations. The root holds one commandResult, which holds a success value, a message and a data
 * object; data holds the list of SocietyMaintenanceStaff records. Reaching the records takes
 * getCommandResult(), then getData(), then getSocietyMaintenanceStaffs(). Any step returns null
 * when its JSON key is missing, so each level needs a null check before the next call.
 */
package com.app.myltasecurity.Model.MaintenanceStaffModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddMaintenaceStaffReceiveModel {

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
     * A non-static inner class, so every instance belongs to an enclosing
     * AddMaintenaceStaffReceiveModel; building one by hand takes outer.new CommandResult().
     */
    public class CommandResult {

        /**
         * success is a String here: a JSON number such as 1 is read as the text "1", so
         * comparisons must be string comparisons, whereas AllMaintenanceStaffRecieveModel reads
         * the same key as an Integer.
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

        @SerializedName("SocietyMaintenanceStaffs")
        @Expose
        private List<SocietyMaintenanceStaff> societyMaintenanceStaffs = null;

        /**
         * Hands back the stored list itself, so edits made through it change this Data.
         */
        public List<SocietyMaintenanceStaff> getSocietyMaintenanceStaffs() {
            return societyMaintenanceStaffs;
        }

        public void setSocietyMaintenanceStaffs(List<SocietyMaintenanceStaff> societyMaintenanceStaffs) {
            this.societyMaintenanceStaffs = societyMaintenanceStaffs;
        }

    }

    /**
     * One staff record. Every field is a String, so a numeric JSON value arrives as its text (for
     * example 42 becomes "42"), and any parsing is left to the caller.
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
        /**
         * VisitStatus, VisitStatusId and VisitStatusColor are three independent keys; nothing here
         * keeps them in step with each other.
         */
        @SerializedName("VisitStatus")
        @Expose
        private String visitStatus;
        @SerializedName("QrCodeUrl")
        @Expose
        private String qrCodeUrl;

        @SerializedName("MaintenanceStaffAddress")
        @Expose
        private String maintenanceStaffAddress;

        @SerializedName("VisitStatusId")
        @Expose
        private String visitStatusId;
        @SerializedName("VisitStatusColor")
        @Expose
        private String visitStatusColor;

        /**
         * The accessors below only read or replace the raw field, with no validation, trimming or
         * defaults.
         */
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
