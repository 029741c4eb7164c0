/*
 * Maps the JSON reply to a delete-maid call, in the same commandResult, data, SocietyMaids shape
 * as the list reply but with success kept as a String. Next to each getter and setter there is a
 * with method that sets the field and returns the same object, so a reply can be built by
 * chaining, as in new DeleteRecieveModel().withCommandResult(result). Data and SocietyMaid are
 * inner classes of CommandResult, so building them by hand needs an existing CommandResult
 * instance. Every level may be null when its key is missing.
 */
package com.app.myltasecurity.Model.MaidModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeleteRecieveModel {

    /**
     * Every path into the reply starts here, so if this key is absent, every getter chain yields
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
     * Fluent form of setCommandResult. It mutates this instance and returns it rather than a copy,
     * so two chains run on one object overwrite each other's value.
     */
    public DeleteRecieveModel withCommandResult(CommandResult commandResult) {
        this.commandResult = commandResult;
        return this;
    }

    /**
     * Status block. success is a String, matching the add and update replies but not the list
     * reply's Integer.
     */
    public class CommandResult {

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

        /**
         * Each with method assigns and then returns this, so a chain runs left to right and the
         * last call for a field wins: withSuccess(a).withSuccess(b) leaves b.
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

        /**
         * Attaching data through the chain still needs a Data built from a CommandResult, for
         * example result.withData(result.new Data()).
         */
        public CommandResult withData(Data data) {
            this.data = data;
            return this;
        }

        public class Data {

            /**
             * Starts null and stays null when the key is missing, so a reply without SocietyMaids
             * gives null from getSocietyMaids().
             */
            @SerializedName("SocietyMaids")
            @Expose
            private List<SocietyMaid> societyMaids = null;

            public List<SocietyMaid> getSocietyMaids() {
                return societyMaids;
            }

            public void setSocietyMaids(List<SocietyMaid> societyMaids) {
                this.societyMaids = societyMaids;
            }

            /**
             * Stores the given list reference itself, so later changes to that list show through
             * this object.
             */
            public Data withSocietyMaids(List<SocietyMaid> societyMaids) {
                this.societyMaids = societyMaids;
                return this;
            }

        }

        /**
         * One maid record in the delete reply, with the same keys as the list and add replies and
         * a getter, setter and with method for each.
         */
        public class SocietyMaid {

            /**
             * Id is kept as a String, so compare it with equals.
             */
            @SerializedName("Id")
            @Expose
            private String id;
            @SerializedName("MaidName")
            @Expose
            private String maidName;
            @SerializedName("MaidAddress")
            @Expose
            private String maidAddress;
            @SerializedName("MaidPhone")
            @Expose
            private String maidPhone;
            /**
             * The picture and QR code addresses are stored as raw strings with no parsing.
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
             * Status id, text and colour are independent strings, and setting one never changes
             * the others.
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

            /**
             * Each getter returns the current value, which is null until it is parsed or set.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Returns this same SocietyMaid, so a record can be filled in one expression, such as
             * maid.withId(a).withMaidName(b).
             */
            public SocietyMaid withId(String id) {
                this.id = id;
                return this;
            }

            public String getMaidName() {
                return maidName;
            }

            public void setMaidName(String maidName) {
                this.maidName = maidName;
            }

            public SocietyMaid withMaidName(String maidName) {
                this.maidName = maidName;
                return this;
            }

            public String getMaidAddress() {
                return maidAddress;
            }

            public void setMaidAddress(String maidAddress) {
                this.maidAddress = maidAddress;
            }

            public SocietyMaid withMaidAddress(String maidAddress) {
                this.maidAddress = maidAddress;
                return this;
            }

            public String getMaidPhone() {
                return maidPhone;
            }

            public void setMaidPhone(String maidPhone) {
                this.maidPhone = maidPhone;
            }

            public SocietyMaid withMaidPhone(String maidPhone) {
                this.maidPhone = maidPhone;
                return this;
            }

            public String getProfilePicUrl() {
                return profilePicUrl;
            }

            public void setProfilePicUrl(String profilePicUrl) {
                this.profilePicUrl = profilePicUrl;
            }

            public SocietyMaid withProfilePicUrl(String profilePicUrl) {
                this.profilePicUrl = profilePicUrl;
                return this;
            }

            public String getIdProofPicUrl() {
                return idProofPicUrl;
            }

            public void setIdProofPicUrl(String idProofPicUrl) {
                this.idProofPicUrl = idProofPicUrl;
            }

            public SocietyMaid withIdProofPicUrl(String idProofPicUrl) {
                this.idProofPicUrl = idProofPicUrl;
                return this;
            }

            public String getQrCodeUrl() {
                return qrCodeUrl;
            }

            public void setQrCodeUrl(String qrCodeUrl) {
                this.qrCodeUrl = qrCodeUrl;
            }

            public SocietyMaid withQrCodeUrl(String qrCodeUrl) {
                this.qrCodeUrl = qrCodeUrl;
                return this;
            }

            public String getVisitStatusId() {
                return visitStatusId;
            }

            public void setVisitStatusId(String visitStatusId) {
                this.visitStatusId = visitStatusId;
            }

            public SocietyMaid withVisitStatusId(String visitStatusId) {
                this.visitStatusId = visitStatusId;
                return this;
            }

            public String getVisitStatus() {
                return visitStatus;
            }

            public void setVisitStatus(String visitStatus) {
                this.visitStatus = visitStatus;
            }

            public SocietyMaid withVisitStatus(String visitStatus) {
                this.visitStatus = visitStatus;
                return this;
            }

            public String getVisitStatusColor() {
                return visitStatusColor;
            }

            public void setVisitStatusColor(String visitStatusColor) {
                this.visitStatusColor = visitStatusColor;
            }

            public SocietyMaid withVisitStatusColor(String visitStatusColor) {
                this.visitStatusColor = visitStatusColor;
                return this;
            }

        }
    }
}
