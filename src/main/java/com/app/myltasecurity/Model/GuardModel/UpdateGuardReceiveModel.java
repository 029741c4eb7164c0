/*
 * Maps a server reply with the same JSON shape as DeleteGuardReceiveModel: a commandResult
 * carrying success and message strings and a data object that holds the SocietyGuards list. Here
 * SocietyGuard and Data are inner classes of the outer model rather than of CommandResult, so
 * building them by hand needs an UpdateGuardReceiveModel instance. Gson's @SerializedName keys tie
 * each field to the JSON, and any absent key leaves its field null. Callers walk
 * getCommandResult(), getData() and getSocietyGuards() in turn, checking each for null.
 */
package com.app.myltasecurity.Model.GuardModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateGuardReceiveModel {
    /**
     * Root of the parsed tree; null when the reply lacks a commandResult key.
     */
    @SerializedName("commandResult")
    @Expose
    private CommandResult commandResult;

    public CommandResult getCommandResult() {
        return commandResult;
    }

    public void setCommandResult(CommandResult commandResult) {
        this.commandResult = commandResult;
    }

    public UpdateGuardReceiveModel withCommandResult(CommandResult commandResult) {
        this.commandResult = commandResult;
        return this;
    }
    /**
     * Inner class of the outer model; its data field is typed as the outer model's Data class, not
     * one nested here.
     */
    public class CommandResult {

        /**
         * Kept as a String, so success is checked by comparing text; Gson reads a JSON true here
         * as "true".
         */
        @SerializedName("success")
        @Expose
        private String success;
        @SerializedName("message")
        @Expose
        private String message;
        /**
         * Null when the reply has no data key; Data is declared further down as a sibling of this
         * class.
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

        public CommandResult withSuccess(String success) {
            this.success = success;
            return this;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public CommandResult withMessage(String message) {
            this.message = message;
            return this;
        }

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }

        /**
         * Returns this same CommandResult so it can be chained after withSuccess and withMessage.
         */
        public CommandResult withData(Data data) {
            this.data = data;
            return this;
        }

    }

    /**
     * One guard record; every value, including Id and VisitStatusId, is held as a String, and a
     * JSON number such as 42 is read as "42".
     */
    public class SocietyGuard {

        @SerializedName("Id")
        @Expose
        private String id;
        @SerializedName("GuardName")
        @Expose
        private String guardName;
        @SerializedName("GuardAddress")
        @Expose
        private String guardAddress;
        @SerializedName("GuardPhone")
        @Expose
        private String guardPhone;
        /**
         * Image and QR code locations are plain strings; nothing here loads or checks them.
         */
        @SerializedName("ProfilePicUrl")
        @Expose
        private String profilePicUrl;
        @SerializedName("IdProofPicUrl")
        @Expose
        private String idProofPicUrl;
        @SerializedName("QrCodeUrl")
        @Expose
        private String qrCodeUrl;
        /**
         * Status id, label and colour come as three separate fields that this class does not
         * relate to each other.
         */
        @SerializedName("VisitStatusId")
        @Expose
        private String visitStatusId;
        @SerializedName("VisitStatus")
        @Expose
        private String visitStatus;
        @SerializedName("VisitStatusColor")
        @Expose
        private String visitStatusColor;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Sets one field and returns this record, so calls chain, as in model.new
         * SocietyGuard().withId("7").withGuardPhone("123").
         */
        public SocietyGuard withId(String id) {
            this.id = id;
            return this;
        }

        public String getGuardName() {
            return guardName;
        }

        public void setGuardName(String guardName) {
            this.guardName = guardName;
        }

        public SocietyGuard withGuardName(String guardName) {
            this.guardName = guardName;
            return this;
        }

        public String getGuardAddress() {
            return guardAddress;
        }

        public void setGuardAddress(String guardAddress) {
            this.guardAddress = guardAddress;
        }

        public SocietyGuard withGuardAddress(String guardAddress) {
            this.guardAddress = guardAddress;
            return this;
        }

        public String getGuardPhone() {
            return guardPhone;
        }

        public void setGuardPhone(String guardPhone) {
            this.guardPhone = guardPhone;
        }

        public SocietyGuard withGuardPhone(String guardPhone) {
            this.guardPhone = guardPhone;
            return this;
        }

        public String getProfilePicUrl() {
            return profilePicUrl;
        }

        public void setProfilePicUrl(String profilePicUrl) {
            this.profilePicUrl = profilePicUrl;
        }

        public SocietyGuard withProfilePicUrl(String profilePicUrl) {
            this.profilePicUrl = profilePicUrl;
            return this;
        }

        public String getIdProofPicUrl() {
            return idProofPicUrl;
        }

        public void setIdProofPicUrl(String idProofPicUrl) {
            this.idProofPicUrl = idProofPicUrl;
        }

        public SocietyGuard withIdProofPicUrl(String idProofPicUrl) {
            this.idProofPicUrl = idProofPicUrl;
            return this;
        }

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }

        public void setQrCodeUrl(String qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
        }

        public SocietyGuard withQrCodeUrl(String qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
            return this;
        }

        public String getVisitStatusId() {
            return visitStatusId;
        }

        public void setVisitStatusId(String visitStatusId) {
            this.visitStatusId = visitStatusId;
        }

        public SocietyGuard withVisitStatusId(String visitStatusId) {
            this.visitStatusId = visitStatusId;
            return this;
        }

        public String getVisitStatus() {
            return visitStatus;
        }

        public void setVisitStatus(String visitStatus) {
            this.visitStatus = visitStatus;
        }

        public SocietyGuard withVisitStatus(String visitStatus) {
            this.visitStatus = visitStatus;
            return this;
        }

        public String getVisitStatusColor() {
            return visitStatusColor;
        }

        public void setVisitStatusColor(String visitStatusColor) {
            this.visitStatusColor = visitStatusColor;
        }

        /**
         * Like every setter here, it stores whatever is passed, null or empty included.
         */
        public SocietyGuard withVisitStatusColor(String visitStatusColor) {
            this.visitStatusColor = visitStatusColor;
            return this;
        }
    }

    /**
     * Declared after SocietyGuard, which Java allows; it holds the list that
     * CommandResult.getData() leads to.
     */
    public  class Data {

        /**
         * Null if SocietyGuards is missing from the reply and an empty list if it is []; the null
         * initializer equals the default.
         */
        @SerializedName("SocietyGuards")
        @Expose
        private List<SocietyGuard> societyGuards = null;

        /**
         * Returns the stored list reference, so a caller's changes to it appear in this object.
         */
        public List<SocietyGuard> getSocietyGuards() {
            return societyGuards;
        }

        public void setSocietyGuards(List<SocietyGuard> societyGuards) {
            this.societyGuards = societyGuards;
        }

        /**
         * Keeps the passed list without copying it and returns this for chaining.
         */
        public Data withSocietyGuards(List<SocietyGuard> societyGuards) {
            this.societyGuards = societyGuards;
            return this;
        }
    }
}
