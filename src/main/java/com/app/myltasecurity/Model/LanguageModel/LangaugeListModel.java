/*
 * Maps the reply that lists the app's languages. commandResult carries a numeric success code, a
 * message and data. data's Languages array becomes Language entries, each with an id, a display
 * name and a language code, all kept as text.
 */
package com.app.myltasecurity.Model.LanguageModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of pre-auth/all-languages.
 */
public class LangaugeListModel {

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
             * Null if Languages is missing or null; an empty array gives an empty list.
             */
            @SerializedName("Languages")
            @Expose
            private List<Language> languages = null;

            public List<Language> getLanguages() {
                return languages;
            }

            /**
             * An inner class of Data, so code outside must name it
             * LangaugeListModel.CommandResult.Data.Language.
             */
            public class Language {

                @SerializedName("Id")
                @Expose
                private String id;
                @SerializedName("Language")
                @Expose
                private String language;
                @SerializedName("LanguageCode")
                @Expose
                private String languageCode;

                public String getId() {
                    return id;
                }

                public String getLanguage() {
                    return language;
                }

                public String getLanguageCode() {
                    return languageCode;
                }
            }
        }
    }
}
