/*
 * Gson-mapped shape of the guard-list response: commandResult holds an Integer success flag, a
 * message and data, whose SocietyGuards array becomes a list of guard records. Every level has
 * only plain getters and setters, with no chaining methods. Data and SocietyGuard are non-static
 * inner classes of CommandResult, which is itself an inner class of the outer model.
 */
package com.app.myltasecurity.Model.GuardModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllGuardReceiveModel {

    /**
     * Bound to the JSON key commandResult. It is null when that key is missing, so check
     * getCommandResult() before reading success or data.
     */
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
     * Inner class: outside Gson, an instance needs an enclosing model, created as model.new
     * CommandResult().
     */
    public class CommandResult {

        /**
         * Boxed Integer that is null when the key is absent, so getSuccess() == 1 unboxes it and
         * throws NullPointerException. A non-numeric JSON value makes Gson throw
         * JsonSyntaxException.
         */
        @Expose
        @SerializedName("success")
        private Integer success;
        @Expose
        @SerializedName("message")
        private String message;
        @Expose
        @SerializedName("data")
        private Data data;

        public Integer getSuccess() {
            return success;
        }

        public void setSuccess(Integer success) {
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

        public class Data {

            /**
             * Null when SocietyGuards is missing and an empty list when the array is empty;
             * callers must handle both cases before iterating.
             */
            @Expose
            @SerializedName("SocietyGuards")
            private List<SocietyGuard> societyGuards = null;

            public List<SocietyGuard> getSocietyGuards() {
                return societyGuards;
            }

            /**
             * Stores the given list reference itself; later changes to that list show through
             * getSocietyGuards().
             */
            public void setSocietyGuards(List<SocietyGuard> societyGuards) {
                this.societyGuards = societyGuards;
            }

        }

        /**
         * One guard record. Unlike the add-guard model, it also carries IdString, IsdCode and
         * CreatedBy, and it reads phone and pictures from the keys Phone, ProfilePic and
         * IdProofPic.
         */
        public class SocietyGuard {

            @Expose
            @SerializedName("Id")
            private String id;
            @Expose
            @SerializedName("IdString")
            private String idString;
            @Expose
            @SerializedName("IsdCode")
            private String isdCode;
            @Expose
            @SerializedName("GuardName")
            private String guardName;
            @Expose
            @SerializedName("Phone")
            private String phone;
            @Expose
            @SerializedName("ProfilePic")
            private String profilePic;
            @Expose
            @SerializedName("IdProofPic")
            private String idProofPic;
            @Expose
            @SerializedName("CreatedBy")
            private String createdBy;
            @Expose
            @SerializedName("VisitStatus")
            private String visitStatus;
            @Expose
            @SerializedName("QrCodeUrl")
            private String qrCodeUrl;
            @Expose
            @SerializedName("GuardAddress")
            private String guardAddress;
            /**
             * VisitStatusId, VisitStatus and VisitStatusColor are separate Strings filled from
             * separate keys; nothing here keeps them consistent with one another.
             */
            @Expose
            @SerializedName("VisitStatusId")
            private String visitStatusId;
            @Expose
            @SerializedName("VisitStatusColor")
            private String visitStatusColor;

            /**
             * Each getter returns the stored field as is, including null for any key the response
             * left out.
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

            public String getGuardName() {
                return guardName;
            }

            public void setGuardName(String guardName) {
                this.guardName = guardName;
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

            public String getGuardAddress() {
                return guardAddress;
            }

            public void setGuardAddress(String guardAddress) {
                this.guardAddress = guardAddress;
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
}
