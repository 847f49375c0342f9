/*
 * Lets the app rewrite each request: the builder returned here is built and sent in place of the
 * original.
 */
package com.zenlanex.netrequest.http.interceptors;

import okhttp3.Request;

/**
 * 为每个请求提供新的 Request.Builder（加请求头等），由 LoggingInterceptor 在发出前调用
 */
public abstract class RequestBuilderProvider {

    public abstract Request.Builder createBuilder(Request request);
}
