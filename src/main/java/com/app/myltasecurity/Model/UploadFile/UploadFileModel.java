/*
 * Wraps one string value, given to the constructor and never changed.
 */
package com.app.myltasecurity.Model.UploadFile;

public class UploadFileModel {
    private String s3File;

    public UploadFileModel(String s3File) {
        this.s3File = s3File;
    }
}
