/*
 * Maps a server reply in JSON onto a three-level tree: the top object wraps a commandResult, which
 * carries success and message strings plus a data object, and data holds the SocietyGuards list of
 * guard records. Gson's @SerializedName annotations tie each JSON key to a field, and any key
 * absent from the reply leaves its field null. Callers therefore walk getCommandResult(), then
 * getData(), then getSocietyGuards(), checking each step for null. Each with method sets one field
 * and returns the same object, so values can be set in a chain; nothing here validates or copies
 * what is stored.
 */
package com.app.myltasecurity.Model.GuardModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level object of the tree; commandResult is its only JSON key.
 */
public class DeleteGuardReceiveModel {

    /**
     * Stays null when the reply has no commandResult key, in which case getCommandResult returns
     * null.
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

    /**
     * Sets the field like setCommandResult but returns this same instance, so it can be chained,
     * as in new DeleteGuardReceiveModel().withCommandResult(r).
     */
    public DeleteGuardReceiveModel withCommandResult(CommandResult commandResult) {
        this.commandResult = commandResult;
        return this;
    }
    /**
     * Non-static inner class, so an instance built in code needs an enclosing object, as in
     * model.new CommandResult().
     */
    public class CommandResult {

        /**
         * Held as a String, not a boolean, so callers compare text; Gson reads a JSON true here as
         * the string "true".
         */
        @SerializedName("success")
        @Expose
        private String success;
        @SerializedName("message")
        @Expose
        private String message;
        /**
         * Null when the reply has no data key.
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

        public CommandResult withData(Data data) {
            this.data = data;
            return this;
        }

        /**
         * Nested inside CommandResult, so creating one by hand needs a CommandResult instance:
         * commandResult.new Data().
         */
        public class Data {

            /**
             * The null initializer equals the default; after parsing, the field is null if
             * SocietyGuards is absent and an empty list if the reply sends [].
             */
            @SerializedName("SocietyGuards")
            @Expose
            private List<SocietyGuard> societyGuards = null;

            /**
             * Returns the list held by the field itself, so changes a caller makes to it show up
             * in this Data.
             */
            public List<SocietyGuard> getSocietyGuards() {
                return societyGuards;
            }

            public void setSocietyGuards(List<SocietyGuard> societyGuards) {
                this.societyGuards = societyGuards;
            }

            /**
             * Stores the given list reference without copying it, then returns this for chaining.
             */
            public Data withSocietyGuards(List<SocietyGuard> societyGuards) {
                this.societyGuards = societyGuards;
                return this;
            }
        }
        /**
         * One guard record; every value, including Id and VisitStatusId, is kept as a String, and
         * Gson reads a JSON number such as 42 as the text "42".
         */
        public  class SocietyGuard {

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
             * Image and QR code locations are carried as plain strings; nothing here fetches or
             * checks them.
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
             * Status id, label and colour arrive as three separate fields that this class does not
             * relate to one another.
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
             * Each with method sets one field and returns this record, so calls chain, as in
             * commandResult.new SocietyGuard().withId("7").withGuardPhone("123").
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
             * Like every setter in this class, it stores whatever is passed, null or empty strings
             * included, without any check.
             */
            public SocietyGuard withVisitStatusColor(String visitStatusColor) {
                this.visitStatusColor = visitStatusColor;
                return this;
            }
        }
    }
}
