/*
 * Gson target for the OTP request reply. commandResult holds success and message, and data carries
 * the issued code, its generation time and a VapourTime value, reached in that order through the
 * getters.
 */
package com.app.myltasecurity.Model.OtpModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of send-mobile-otp. The screens check the typed code against OTP themselves.
 */
public class OtpRecieveModel {

    @SerializedName("commandResult")
    @Expose
    private CommandResult commandResult;

    public CommandResult getCommandResult() {
        return commandResult;
    }

    public class CommandResult {

        /**
         * Compared with "1" as text by the callers.
         */
        @SerializedName("success")
        @Expose
        private String success;
        @SerializedName("message")
        @Expose
        private String message;
        /**
         * Null when the reply has no data key, so check it before calling getOTP.
         */
        @SerializedName("data")
        @Expose
        private Data data;

        public String getSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }

        public Data getData() {
            return data;
        }

        public class Data {

            @SerializedName("OTP")
            @Expose
            private String otp;
            /**
             * UTC time as "yyyy-MM-dd HH:mm:ss"; the callers parse it with that pattern.
             */
            @SerializedName("GeneratedAt")
            @Expose
            private String generatedAt;
            /**
             * Kept as raw text; nothing in this class converts it.
             */
            @SerializedName("VapourTime")
            @Expose
            private String vapourTime;

            /**
             * The getter name getOTP differs in case from the field otp; Gson maps by the field's
             * SerializedName OTP, not by the getter.
             */
            public String getOTP() {
                return otp;
            }

            public String getGeneratedAt() {
                return generatedAt;
            }

            public String getVapourTime() {
                return vapourTime;
            }
        }
    }
}
