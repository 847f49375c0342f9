/*
 * Builds the multipart form body for updating the user profile: a name and, when set, an image
 * held as an in-memory byte stream. Setters fill the fields, and getRequestBody reads them when
 * called.
 */
package com.zenlanex.ipexplore.user.model.request;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import request.Body;
import app.request.Endpoint;

/**
 * 功能描述：更新用户信息
 */
@Endpoint(url = "user/update_user_info")
public class PostUpdataUserInfo {

    private ByteArrayOutputStream imageFile;
    private String updateName;

    /**
     * Uses the current time in milliseconds as text for the upload's file name, so two calls in
     * the same millisecond return the same name.
     */
    String getFileName() {
        return String.valueOf(System.currentTimeMillis());
    }

    public ByteArrayOutputStream getImageFile() {
        return imageFile;
    }

    public String getUpdateName() {
        return updateName;
    }

    public void setImageFile(ByteArrayOutputStream imageFile) {
        this.imageFile = imageFile;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    @Body
    public MultipartBody getRequestBody() {
        // With an image set, the body carries updateName plus an imageFile part typed image/jpg.
        // Without an image, only updateName is sent.
        if (null != imageFile) {
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("updateName", updateName)
                    .addFormDataPart("imageFile",
                            getFileName(), RequestBody.create(MediaType.parse("image/jpg"), imageFile.toByteArray()))
                    .build();
        } else {
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("updateName", updateName)
                    .build();
        }
    }
}
