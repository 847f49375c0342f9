/*
 * Supplies one shared OkHttp interceptor for callers to add to their client. It rebuilds each
 * outgoing request through the provider held by NetRequestConfig. When debug mode is on, it logs
 * the method and URL before the call and the status code after it.
 */
package com.zenlanex.netrequest.http.interceptors;

import android.util.Log;

import com.zenlanex.netrequest.NetRequestConfig;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 客户端拦截器：先用 NetRequestConfig 中的 RequestBuilderProvider 重建请求，调试模式下打印请求和响应码
 */
public class LoggingInterceptor {

    private static final String TAG = "request";

    private static LoggingInterceptor instance;

    /**
     * Held as a field, so every getInterceptor call returns the same interceptor object.
     */
    private final Interceptor interceptor = chain -> {
        Request request = chain.request();
        // Read on every request, so a provider set later still applies.
        RequestBuilderProvider provider = NetRequestConfig.getCookieHolder();
        if (provider != null) {
            // The rebuilt request replaces the original for both sending and logging, so headers
            // or URL changes made by the provider are what the server sees.
            request = provider.createBuilder(request).build();
        }
        if (NetRequestConfig.isDebugMode()) {
            Log.d(TAG, request.method() + " " + request.url());
        }
        Response response = chain.proceed(request);
        // Debug mode is read again after the response, so the two log lines can differ if the
        // setting changes during a call.
        if (NetRequestConfig.isDebugMode()) {
            Log.d(TAG, response.code() + " " + request.url());
        }
        return response;
    };

    public static LoggingInterceptor getInstance() {
        if (instance == null) {
            instance = new LoggingInterceptor();
        }
        return instance;
    }

    public Interceptor getInterceptor() {
        return interceptor;
    }
}
