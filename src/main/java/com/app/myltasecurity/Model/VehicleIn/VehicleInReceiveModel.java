/*
 * Maps a JSON reply into nested objects through Gson's SerializedName keys: the root holds
 * commandResult, which holds success, message and data, and data holds the InSideVehicles list of
 * vehicle records. Each field has a getter, a setter and a with-method that sets the field and
 * returns the same instance, so calls can be chained. A key missing from the JSON leaves its field
 * null, the list included. Every field carries Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation still reads and writes all of them.
 */
package com.app.myltasecurity.Model.VehicleIn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleInReceiveModel {

    /**
     * Root key; if the reply lacks commandResult, getCommandResult returns null and any call
     * chained onto it throws NullPointerException.
     */
    @SerializedName("commandResult")
    @Expose
    private com.app.myltasecurity.Model.VehicleIn.VehicleInReceiveModel.CommandResult commandResult;

    public com.app.myltasecurity.Model.VehicleIn.VehicleInReceiveModel.CommandResult getCommandResult() {
        return commandResult;
    }

    public void setCommandResult(com.app.myltasecurity.Model.VehicleIn.VehicleInReceiveModel.CommandResult commandResult) {
        this.commandResult = commandResult;
    }

    /**
     * Sets the field and returns this same object, not a copy, so
     * withCommandResult(r).getCommandResult() yields r itself.
     */
    public com.app.myltasecurity.Model.VehicleIn.VehicleInReceiveModel withCommandResult(com.app.myltasecurity.Model.VehicleIn.VehicleInReceiveModel.CommandResult commandResult) {
        this.commandResult = commandResult;
        return this;
    }

    /**
     * Non-static inner class, so creating one directly in code needs an enclosing instance, as in
     * outer.new CommandResult().
     */
    public class CommandResult {

        /**
         * Boxed Integer, so a missing success key gives null, and comparing getSuccess() with an
         * int literal such as 1 then unboxes null and throws NullPointerException.
         */
        @SerializedName("success")
        @Expose
        private Integer success;
        /**
         * Free text from the reply, null when the key is absent.
         */
        @SerializedName("message")
        @Expose
        private String message;
        /**
         * Wrapper around the vehicle list; null when data is missing, so getData() has to be
         * checked before getInSideVehicles() is called on it.
         */
        @SerializedName("data")
        @Expose
        private com.app.myltasecurity.Model.VehicleIn.VehicleInReceiveModel.CommandResult.Data data;

        public Integer getSuccess() {
            return success;
        }

        public void setSuccess(Integer success) {
            this.success = success;
        }

        /**
         * Like every with-method here, it changes this CommandResult and returns it, which allows
         * withSuccess(1).withMessage(m).withData(d) on one object.
         */
        public com.app.myltasecurity.Model.VehicleIn.VehicleInReceiveModel.CommandResult withSuccess(Integer success) {
            this.success = success;
            return this;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public com.app.myltasecurity.Model.VehicleIn.VehicleInReceiveModel.CommandResult withMessage(String message) {
            this.message = message;
            return this;
        }

        public com.app.myltasecurity.Model.VehicleIn.VehicleInReceiveModel.CommandResult.Data getData() {
            return data;
        }

        public void setData(com.app.myltasecurity.Model.VehicleIn.VehicleInReceiveModel.CommandResult.Data data) {
            this.data = data;
        }

        public com.app.myltasecurity.Model.VehicleIn.VehicleInReceiveModel.CommandResult withData(com.app.myltasecurity.Model.VehicleIn.VehicleInReceiveModel.CommandResult.Data data) {
            this.data = data;
            return this;
        }

        /**
         * Nested inside CommandResult, so constructing a Data directly needs an enclosing
         * CommandResult instance.
         */
        public class Data {

            /**
             * The JSON key is InSideVehicles with a capital S; a reply keyed any other way leaves
             * the list at its null start value rather than an empty list.
             */
            @SerializedName("InSideVehicles")
            @Expose
            private List<com.app.myltasecurity.Model.VehicleIn.VehicleInReceiveModel.CommandResult.InSideVehicle> inSideVehicles = null;

            /**
             * Returns the stored list itself, so a caller that adds or removes entries changes
             * this object's contents.
             */
            public List<com.app.myltasecurity.Model.VehicleIn.VehicleInReceiveModel.CommandResult.InSideVehicle> getInSideVehicles() {
                return inSideVehicles;
            }

            /**
             * Stores the caller's list reference; later changes to that list show up here.
             */
            public void setInSideVehicles(List<com.app.myltasecurity.Model.VehicleIn.VehicleInReceiveModel.CommandResult.InSideVehicle> inSideVehicles) {
                this.inSideVehicles = inSideVehicles;
            }

            public com.app.myltasecurity.Model.VehicleIn.VehicleInReceiveModel.CommandResult.Data withInSideVehicles(List<com.app.myltasecurity.Model.VehicleIn.VehicleInReceiveModel.CommandResult.InSideVehicle> inSideVehicles) {
                this.inSideVehicles = inSideVehicles;
                return this;
            }

        }

        /**
         * Element type of the InSideVehicles list, declared beside Data inside CommandResult
         * rather than inside Data, which is why Data's generic types name it as
         * CommandResult.InSideVehicle.
         */
        public class InSideVehicle {

            /**
             * All eight vehicle fields are Strings, ids included, so a numeric JSON value such as
             * 42 arrives as the text "42" and nothing here parses it.
             */
            @SerializedName("Id")
            @Expose
            private String id;
            @SerializedName("VehicleNo")
            @Expose
            private String vehicleNo;
            @SerializedName("VehicleImageUrl")
            @Expose
            private String vehicleImageUrl;
            @SerializedName("VehicleCategoryId")
            @Expose
            private String vehicleCategoryId;
            /**
             * Bound to the PascalCase key FlatId; renaming the Java field does not change the JSON
             * key, but editing the SerializedName value does.
             */
            @SerializedName("FlatId")
            @Expose
            private String flatId;
            @SerializedName("TicketNo")
            @Expose
            private String ticketNo;
            @SerializedName("ParkingNo")
            @Expose
            private String parkingNo;
            /**
             * The flag is kept as text, not boolean, so any comparison has to match the exact
             * string the reply sends.
             */
            @SerializedName("IsSocietyVehicle")
            @Expose
            private String isSocietyVehicle;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Each with-method on this record returns the same record, so several fields can be
             * set in one chain, as in withId(a).withVehicleNo(b).
             */
            public com.app.myltasecurity.Model.VehicleIn.VehicleInReceiveModel.CommandResult.InSideVehicle withId(String id) {
                this.id = id;
                return this;
            }

            public String getVehicleNo() {
                return vehicleNo;
            }

            public void setVehicleNo(String vehicleNo) {
                this.vehicleNo = vehicleNo;
            }

            public com.app.myltasecurity.Model.VehicleIn.VehicleInReceiveModel.CommandResult.InSideVehicle withVehicleNo(String vehicleNo) {
                this.vehicleNo = vehicleNo;
                return this;
            }

            public String getVehicleImageUrl() {
                return vehicleImageUrl;
            }

            public void setVehicleImageUrl(String vehicleImageUrl) {
                this.vehicleImageUrl = vehicleImageUrl;
            }

            public com.app.myltasecurity.Model.VehicleIn.VehicleInReceiveModel.CommandResult.InSideVehicle withVehicleImageUrl(String vehicleImageUrl) {
                this.vehicleImageUrl = vehicleImageUrl;
                return this;
            }

            public String getVehicleCategoryId() {
                return vehicleCategoryId;
            }

            public void setVehicleCategoryId(String vehicleCategoryId) {
                this.vehicleCategoryId = vehicleCategoryId;
            }

            public com.app.myltasecurity.Model.VehicleIn.VehicleInReceiveModel.CommandResult.InSideVehicle withVehicleCategoryId(String vehicleCategoryId) {
                this.vehicleCategoryId = vehicleCategoryId;
                return this;
            }

            public String getFlatId() {
                return flatId;
            }

            public void setFlatId(String flatId) {
                this.flatId = flatId;
            }

            public com.app.myltasecurity.Model.VehicleIn.VehicleInReceiveModel.CommandResult.InSideVehicle withFlatId(String flatId) {
                this.flatId = flatId;
                return this;
            }

            public String getTicketNo() {
                return ticketNo;
            }

            public void setTicketNo(String ticketNo) {
                this.ticketNo = ticketNo;
            }

            public com.app.myltasecurity.Model.VehicleIn.VehicleInReceiveModel.CommandResult.InSideVehicle withTicketNo(String ticketNo) {
                this.ticketNo = ticketNo;
                return this;
            }

            public String getParkingNo() {
                return parkingNo;
            }

            public void setParkingNo(String parkingNo) {
                this.parkingNo = parkingNo;
            }

            public com.app.myltasecurity.Model.VehicleIn.VehicleInReceiveModel.CommandResult.InSideVehicle withParkingNo(String parkingNo) {
                this.parkingNo = parkingNo;
                return this;
            }

            public String getIsSocietyVehicle() {
                return isSocietyVehicle;
            }

            public void setIsSocietyVehicle(String isSocietyVehicle) {
                this.isSocietyVehicle = isSocietyVehicle;
            }

            /**
             * Last with-method; like the others, it sets its field and returns this record.
             */
            public com.app.myltasecurity.Model.VehicleIn.VehicleInReceiveModel.CommandResult.InSideVehicle withIsSocietyVehicle(String isSocietyVehicle) {
                this.isSocietyVehicle = isSocietyVehicle;
                return this;
            }

        }
    }
}
