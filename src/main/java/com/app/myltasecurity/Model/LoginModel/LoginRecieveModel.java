/*
 * Maps the login reply. commandResult carries a numeric success code, a message and data, and
 * data's User object holds only the record Id, read as text.
 */
package com.app.myltasecurity.Model.LoginModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of login and login/resend-otp. User.Id is the record id the OTP screen sends back.
 */
public class LoginRecieveModel {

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

            @SerializedName("User")
            @Expose
            private User user;

            public User getUser() {
                return user;
            }
        }

        public class User {

            /**
             * Only Id is mapped, so Gson skips any other keys the server puts in User.
             */
            @SerializedName("Id")
            @Expose
            private String id;

            public String getId() {
                return id;
            }
        }
    }
}
