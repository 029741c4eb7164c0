/*
 * Maps the reply to OTP verification. commandResult holds a numeric success code, a message and
 * data. data's User object carries the signed-in user's identifiers, mobile number with its ISD
 * code, designation and society ids, and the app token. Every user field is kept as text, ids
 * included.
 */
package com.app.myltasecurity.Model.LoginModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of login/verify-otp: the signed-in user and the token for later calls.
 */
public class LoginOtpVerificationRecieveModel {

    @SerializedName("commandResult")
    @Expose
    private CommandResult commandResult;

    public CommandResult getCommandResult() {
        return commandResult;
    }

    public class CommandResult {

        /**
         * Boxed, so it is null when the key is absent, and unboxing it then throws
         * NullPointerException.
         */
        @SerializedName("success")
        @Expose
        private Integer success;
        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("data")
        @Expose
        private Data data;

        public Integer getSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }

        public Data getData() {
            return data;
        }

        public class Data {

            /**
             * Null when data has no User key, and getData() itself is null when the data key is
             * missing.
             */
            @SerializedName("User")
            @Expose
            private User user;

            public User getUser() {
                return user;
            }
        }

        public class User {

            @SerializedName("UserId")
            @Expose
            private String userId;
            /**
             * This is its own JSON key beside UserId; both are Strings here, and nothing in this
             * class relates the two.
             */
            @SerializedName("UserIdString")
            @Expose
            private String userIdString;
            @SerializedName("Mobile")
            @Expose
            private String mobile;
            /**
             * The dialling code is read separately from Mobile; this class never joins the two.
             */
            @SerializedName("IsdCode")
            @Expose
            private String isdCode;
            @SerializedName("UserDesignationId")
            @Expose
            private String userDesignationId;
            @SerializedName("SocietyId")
            @Expose
            private String societyId;
            @SerializedName("AppToken")
            @Expose
            private String appToken;

            public String getUserId() {
                return userId;
            }

            public String getUserIdString() {
                return userIdString;
            }

            public String getMobile() {
                return mobile;
            }

            public String getIsdCode() {
                return isdCode;
            }

            public String getUserDesignationId() {
                return userDesignationId;
            }

            public String getSocietyId() {
                return societyId;
            }

            public String getAppToken() {
                return appToken;
            }
        }
    }
}
