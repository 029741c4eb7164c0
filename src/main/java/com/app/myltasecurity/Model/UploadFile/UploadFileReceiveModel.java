/*
 * Gson maps the upload reply through commandResult and data to a single FileUrl string, so a
 * caller checks success and then reads getData().getFileUrl().
 */
package com.app.myltasecurity.Model.UploadFile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of upload-s3-file: the URL the uploaded file can be loaded from.
 */
public class UploadFileReceiveModel {

    @SerializedName("commandResult")
    @Expose
    private CommandResult commandResult;

    public CommandResult getCommandResult() {
        return commandResult;
    }

    public class CommandResult {

        /**
         * Integer rather than text, so null when the key is absent.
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
             * Null when the reply carries no FileUrl; the value is kept exactly as sent.
             */
            @SerializedName("FileUrl")
            @Expose
            private String fileUrl;

            public String getFileUrl() {
                return fileUrl;
            }
        }
    }
}
