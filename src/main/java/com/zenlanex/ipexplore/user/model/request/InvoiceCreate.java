/*
 * Turns a map of invoice fields into a JSON request body for invoice creation; fastjson serializes
 * the map only when getEntity is called.
 */
package com.zenlanex.ipexplore.user.model.request;

import com.alibaba.fastjson.JSON;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import request.Body;
import app.request.Endpoint;

/**
 * 功能描述：开发票
 */
@Endpoint(url = "api/invoice/create")
public class InvoiceCreate {
    private Map<String, Object> entity;

    @Body
    public RequestBody getEntity() {
        String json = JSON.toJSONString(entity);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // Logs the full serialized JSON at debug level before the body is built.
        com.elvishew.xlog.XLog.d(json);
        return RequestBody.create(mediaType, json);
    }


    public void setEntity(Map<String, Object> entity) {
        this.entity = entity;
    }
}
