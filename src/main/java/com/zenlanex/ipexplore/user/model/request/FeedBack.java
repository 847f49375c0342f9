/*
 * Builds a multipart form body for the user feedback endpoint from a type, a content text and any
 * number of images held as in-memory byte streams. Callers set the fields first, and body() reads
 * them when it is called.
 */
package com.zenlanex.ipexplore.user.model.request;

import java.io.ByteArrayOutputStream;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import request.Body;
import app.request.Endpoint;

/**
 * 功能描述：用户反馈
 */
@Endpoint(url = "user/feedback")
public class FeedBack {
    private List<ByteArrayOutputStream> streamList;
    private String feed_back_type;
    private String feed_back_content;

    public void setFeed_back_type(String feed_back_type) {
        this.feed_back_type = feed_back_type;
    }

    public void setFeed_back_content(String feed_back_content) {
        this.feed_back_content = feed_back_content;
    }

    /**
     * Each stream becomes a feedImage part typed image/jpg, named with the current millisecond
     * time; a null or empty list adds no image parts. type and content are always appended, so the
     * body has at least two parts.
     */
    @Body
    public MultipartBody body() {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        if (null != streamList && streamList.size() > 0) {
            for (ByteArrayOutputStream outputStream : streamList) {
                builder.addPart(MultipartBody.Part.createFormData("feedImage", String.valueOf(System.currentTimeMillis()),
                        RequestBody.create(MediaType.parse("image/jpg"), outputStream.toByteArray())));
            }
        }
        builder.setType(MultipartBody.FORM)
                .addFormDataPart("type", feed_back_type)
                .addFormDataPart("content", feed_back_content);
        return builder.build();

    }

    public void setStreamList(List<ByteArrayOutputStream> streamList) {
        this.streamList = streamList;
    }
}
