/*
 * Maps a JSON reply shaped like the vehicle-in reply but with OutSideVehicles as the list key:
 * commandResult holds success, message and data, data holds the list, and each entry is a vehicle
 * record with eight string fields. Every field has a getter, a setter and a with-method that
 * assigns and returns the same object. Keys missing from the JSON leave their fields null, and
 * Expose on each field keeps them all when Gson is built to require it.
 */
package com.app.myltasecurity.Model.VehicleOut;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleOutReceiveModel {

    /**
     * Null when the reply has no commandResult key, so callers check it before reading success or
     * data.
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
     * Returns this same instance after the assignment, so withCommandResult(r).getCommandResult()
     * gives back r.
     */
    public VehicleOutReceiveModel withCommandResult(CommandResult commandResult) {
        this.commandResult = commandResult;
        return this;
    }

    /**
     * Non-static inner class; a direct construction needs an enclosing VehicleOutReceiveModel, as
     * in outer.new CommandResult().
     */
    public class CommandResult {

        /**
         * Boxed Integer that stays null when success is absent; comparing it with an int literal
         * unboxes it and then throws NullPointerException.
         */
        @SerializedName("success")
        @Expose
        private Integer success;
        @SerializedName("message")
        @Expose
        private String message;
        /**
         * Null when the reply has no data key, in which case getOutSideVehicles cannot be reached.
         */
        @SerializedName("data")
        @Expose
        private Data data;

        public Integer getSuccess() {
            return success;
        }

        public void setSuccess(Integer success) {
            this.success = success;
        }

        /**
         * Changes this CommandResult and returns it, so withSuccess(1).withMessage(m) sets both
         * fields on one object.
         */
        public CommandResult withSuccess(Integer success) {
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
         * Inner class of CommandResult; a direct construction needs an enclosing CommandResult
         * instance.
         */
        public class Data {

            /**
             * Read from the key OutSideVehicles; if that key is absent the list stays null, not
             * empty, so a loop over it needs a null check first.
             */
            @SerializedName("OutSideVehicles")
            @Expose
            private List<OutSideVehicle> outSideVehicles = null;

            /**
             * Hands out the stored list itself, so edits by the caller change this object's
             * contents.
             */
            public List<OutSideVehicle> getOutSideVehicles() {
                return outSideVehicles;
            }

            public void setOutSideVehicles(List<OutSideVehicle> outSideVehicles) {
                this.outSideVehicles = outSideVehicles;
            }

            public Data withOutSideVehicles(List<OutSideVehicle> outSideVehicles) {
                this.outSideVehicles = outSideVehicles;
                return this;
            }

        }

        /**
         * List element type, declared beside Data inside CommandResult rather than inside Data.
         */
        public class OutSideVehicle {

            /**
             * Ids and the other seven fields are Strings, so numeric JSON values arrive as text
             * and nothing here parses them.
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
             * The flag stays as text, not boolean, so comparisons have to use the exact string the
             * reply sends.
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

            public OutSideVehicle withId(String id) {
                this.id = id;
                return this;
            }

            public String getVehicleNo() {
                return vehicleNo;
            }

            public void setVehicleNo(String vehicleNo) {
                this.vehicleNo = vehicleNo;
            }

            public OutSideVehicle withVehicleNo(String vehicleNo) {
                this.vehicleNo = vehicleNo;
                return this;
            }

            public String getVehicleImageUrl() {
                return vehicleImageUrl;
            }

            public void setVehicleImageUrl(String vehicleImageUrl) {
                this.vehicleImageUrl = vehicleImageUrl;
            }

            public OutSideVehicle withVehicleImageUrl(String vehicleImageUrl) {
                this.vehicleImageUrl = vehicleImageUrl;
                return this;
            }

            public String getVehicleCategoryId() {
                return vehicleCategoryId;
            }

            public void setVehicleCategoryId(String vehicleCategoryId) {
                this.vehicleCategoryId = vehicleCategoryId;
            }

            public OutSideVehicle withVehicleCategoryId(String vehicleCategoryId) {
                this.vehicleCategoryId = vehicleCategoryId;
                return this;
            }

            public String getFlatId() {
                return flatId;
            }

            public void setFlatId(String flatId) {
                this.flatId = flatId;
            }

            public OutSideVehicle withFlatId(String flatId) {
                this.flatId = flatId;
                return this;
            }

            public String getTicketNo() {
                return ticketNo;
            }

            public void setTicketNo(String ticketNo) {
                this.ticketNo = ticketNo;
            }

            public OutSideVehicle withTicketNo(String ticketNo) {
                this.ticketNo = ticketNo;
                return this;
            }

            public String getParkingNo() {
                return parkingNo;
            }

            public void setParkingNo(String parkingNo) {
                this.parkingNo = parkingNo;
            }

            public OutSideVehicle withParkingNo(String parkingNo) {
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
             * Sets the flag and returns this record, like every with-method on it.
             */
            public OutSideVehicle withIsSocietyVehicle(String isSocietyVehicle) {
                this.isSocietyVehicle = isSocietyVehicle;
                return this;
            }

        }

    }
}
