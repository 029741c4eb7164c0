/*
 * Gson walks commandResult, then data, then Societies, filling a list whose items pair an Id with
 * the society's name under the key Society. A caller goes down the same chain through the getters,
 * and any missing key leaves that level null.
 */
package com.app.myltasecurity.Model.SignUpModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of pre-auth/all-societies: the societies a new user can register in.
 */
public class SocietyModel {

    @SerializedName("commandResult")
    @Expose
    private CommandResult commandResult;

    public CommandResult getCommandResult() {
        return commandResult;
    }

    public class CommandResult {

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
             * Null, not empty, when Societies is absent; an empty JSON array gives an empty list.
             */
            @SerializedName("Societies")
            @Expose
            private List<Society> societies = null;

            public List<Society> getSocieties() {
                return societies;
            }

            public class Society {

                /**
                 * Id is kept as text.
                 */
                @SerializedName("Id")
                @Expose
                private String id;
                /**
                 * Display name of the society, read from the key Society.
                 */
                @SerializedName("Society")
                @Expose
                private String society;

                public String getId() {
                    return id;
                }

                public String getSociety() {
                    return society;
                }
            }
        }
    }
}
