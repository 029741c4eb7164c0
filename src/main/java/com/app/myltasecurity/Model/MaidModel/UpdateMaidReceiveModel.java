/*
 * Maps the JSON reply to an update-maid call, laid out like the add reply: commandResult with
 * success, message and data, where data holds a SocietyMaids array. Data and SocietyMaid are inner
 * classes of the outer model beside CommandResult, so their types are UpdateMaidReceiveModel.Data
 * and UpdateMaidReceiveModel.SocietyMaid. Despite identical keys, they are distinct types from the
 * add reply's. Any level may be null when the reply omits its key.
 */
package com.app.myltasecurity.Model.MaidModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateMaidReceiveModel {

    /**
     * The only entry point into the reply, so test it for null before calling getData().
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

    public class CommandResult {

        /**
         * success is a String here while the list reply declares it Integer, so shared checks must
         * handle both types.
         */
        @SerializedName("success")
        @Expose
        private String success;
        @SerializedName("message")
        @Expose
        private String message;
        /**
         * Carries the maid list, and is null when the key is absent.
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

    /**
     * Declared at the outer level, so creating one by hand needs an UpdateMaidReceiveModel, as in
     * reply.new Data().
     */
    public class Data {

        /**
         * Starts null, so getSocietyMaids() returns null rather than an empty list when nothing
         * was parsed for this key.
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

    }

    /**
     * One maid record in the update reply, with every attribute kept as a String.
     */
    public class SocietyMaid {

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
         * ProfilePicUrl and IdProofPicUrl are both read back here, even though the update request
         * carries only maidPic.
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
         * Status id, label and colour are stored as three independent strings.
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
         * Accessors neither validate nor copy, and each setter replaces the stored value.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMaidName() {
            return maidName;
        }

        public void setMaidName(String maidName) {
            this.maidName = maidName;
        }

        public String getMaidAddress() {
            return maidAddress;
        }

        public void setMaidAddress(String maidAddress) {
            this.maidAddress = maidAddress;
        }

        public String getMaidPhone() {
            return maidPhone;
        }

        public void setMaidPhone(String maidPhone) {
            this.maidPhone = maidPhone;
        }

        public String getProfilePicUrl() {
            return profilePicUrl;
        }

        public void setProfilePicUrl(String profilePicUrl) {
            this.profilePicUrl = profilePicUrl;
        }

        public String getIdProofPicUrl() {
            return idProofPicUrl;
        }

        public void setIdProofPicUrl(String idProofPicUrl) {
            this.idProofPicUrl = idProofPicUrl;
        }

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }

        public void setQrCodeUrl(String qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
        }

        public String getVisitStatusId() {
            return visitStatusId;
        }

        public void setVisitStatusId(String visitStatusId) {
            this.visitStatusId = visitStatusId;
        }

        public String getVisitStatus() {
            return visitStatus;
        }

        public void setVisitStatus(String visitStatus) {
            this.visitStatus = visitStatus;
        }

        public String getVisitStatusColor() {
            return visitStatusColor;
        }

        public void setVisitStatusColor(String visitStatusColor) {
            this.visitStatusColor = visitStatusColor;
        }

    }
}
