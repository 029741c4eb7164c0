/*
 * Gson-mapped shape of an add-guard response: a commandResult object holds success, message and a
 * data object, whose SocietyGuards array becomes a list of guard records. Each level offers plain
 * getters and setters plus with-methods that set a field and return the same object for chaining.
 * CommandResult is a non-static inner class of the outer model, and Data and SocietyGuard are
 * non-static inner classes of CommandResult, so each instance is tied to an enclosing instance.
 */
package com.app.myltasecurity.Model.GuardModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddGuardReceiveModel {

    @Expose
    @SerializedName("commandResult")
    private CommandResult commandResult;

    public CommandResult getCommandResult() {
        return commandResult;
    }

    public void setCommandResult(CommandResult commandResult) {
        this.commandResult = commandResult;
    }

    /**
     * Sets the result and returns this, so model.withCommandResult(r).getCommandResult() yields r.
     */
    public AddGuardReceiveModel withCommandResult(CommandResult commandResult) {
        this.commandResult = commandResult;
        return this;
    }


    /**
     * Non-static inner class: code outside Gson must create it as model.new CommandResult(). Data
     * and SocietyGuard are nested inside it.
     */
    public class CommandResult {

        /**
         * Declared as a String here, while AllGuardReceiveModel declares success as an Integer, so
         * the same flag must be compared differently in the two models.
         */
        @Expose
        @SerializedName("success")
        private String success;
        @Expose
        @SerializedName("message")
        private String message;
        @Expose
        @SerializedName("data")
        private Data data;

        public String getSuccess() {
            return success;
        }

        public void setSuccess(String success) {
            this.success = success;
        }

        /**
         * Each with-method below assigns its field and returns this, so calls chain:
         * withSuccess(s).withMessage(m).withData(d) fills all three fields on one object.
         */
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

        public CommandResult withData(Data data) {
            this.data = data;
            return this;
        }


        public class Data {

            /**
             * Starts null and stays null if the response omits SocietyGuards, so callers must
             * check it before iterating. An empty JSON array yields an empty list instead.
             */
            @Expose
            @SerializedName("SocietyGuards")
            private List<SocietyGuard> societyGuards = null;

            public List<SocietyGuard> getSocietyGuards() {
                return societyGuards;
            }

            public void setSocietyGuards(List<SocietyGuard> societyGuards) {
                this.societyGuards = societyGuards;
            }

            public Data withSocietyGuards(List<SocietyGuard> societyGuards) {
                this.societyGuards = societyGuards;
                return this;
            }

        }



    /**
     * Guard record nested in CommandResult. Its keys GuardPhone, ProfilePicUrl and IdProofPicUrl
     * differ from Phone, ProfilePic and IdProofPic in AllGuardReceiveModel's SocietyGuard, so the
     * two classes do not read the same JSON the same way.
     */
    public class SocietyGuard {

        /**
         * The id is kept as a String; Gson reads a numeric JSON Id into this field as text rather
         * than rejecting it.
         */
        @Expose
        @SerializedName("Id")
        private String id;
        @Expose
        @SerializedName("GuardName")
        private String guardName;
        @Expose
        @SerializedName("GuardAddress")
        private String guardAddress;
        @Expose
        @SerializedName("GuardPhone")
        private String guardPhone;
        @Expose
        @SerializedName("ProfilePicUrl")
        private String profilePicUrl;
        @Expose
        @SerializedName("IdProofPicUrl")
        private String idProofPicUrl;
        @Expose
        @SerializedName("QrCodeUrl")
        private String qrCodeUrl;
        @Expose
        @SerializedName("VisitStatusId")
        private String visitStatusId;
        @Expose
        @SerializedName("VisitStatus")
        private String visitStatus;
        /**
         * The colour is kept as raw text exactly as received; nothing in this class parses it.
         */
        @Expose
        @SerializedName("VisitStatusColor")
        private String visitStatusColor;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Like every with-method in this class, this assigns one field and returns this, so a
         * guard can be built as withId(i).withGuardName(n).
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

        public SocietyGuard withVisitStatusColor(String visitStatusColor) {
            this.visitStatusColor = visitStatusColor;
            return this;
        }

    }



    }
}
