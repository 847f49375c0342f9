/*
 * A base for handlers that take an error code and message through process and report failures to
 * the RequestCallback given by setListener.
 */
package com.zenlanex.netrequest.http.interceptors;

import callback.RequestCallback;

import com.zenlanex.netrequest.http.exception.RTBRequestException;

/**
 * HTTP 错误状态码的处理
 */
public abstract class BaseCallbackHandler {

    protected String tag;

    protected RequestCallback listener;

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setListener(RequestCallback listener) {
        this.listener = listener;
    }

    public abstract void process(int code, String msg);

    /**
     * setListener must be called first; with a null listener this call throws
     * NullPointerException.
     */
    protected void onError(RTBRequestException exception) {
        listener.onFailure(exception);
    }
}
