/*
 * Holds the four parts of one request; the getter pairs getHost/getBaseUrl, getUrl/getPath and
 * getBody/getJsonBody each return the same field.
 */
package com.zenlanex.netrequest.mvvm.model;

import java.util.WeakHashMap;

import okhttp3.RequestBody;

/**
 * 由请求对象的注解得到的请求描述。host 为空时使用配置的基地址；params 在只有 body 时为 null
 */
public class RequestModel {
    private String host;
    private String url;
    /**
     * WeakHashMap holds its keys weakly, so an entry can disappear once nothing else references
     * its key string.
     */
    private WeakHashMap<String, Object> params;
    private RequestBody body;

    public RequestModel(String host, String url, WeakHashMap<String, Object> params, RequestBody body) {
        this.host = host;
        this.url = url;
        this.params = params;
        this.body = body;
    }

    public String getHost() {
        return host;
    }

    public String getBaseUrl() {
        return host;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return url;
    }

    public WeakHashMap<String, Object> getParams() {
        return params;
    }

    public RequestBody getBody() {
        return body;
    }

    public RequestBody getJsonBody() {
        return body;
    }
}
