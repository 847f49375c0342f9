/*
 * A base for handlers that turn response text into a result. handleResponse parses the text, then
 * onSuccess or onError forwards the outcome to the RequestCallback given by setListener.
 */
package com.zenlanex.netrequest.http.interceptors;

import callback.RequestCallback;

import com.zenlanex.netrequest.http.exception.RTBRequestException;

/**
 * 成功响应的处理：子类解析响应文本，再经 onSuccess/onError 交给请求回调
 */
public abstract class BaseResponseHandler {

    protected String tag;

    protected RequestCallback listener;

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setListener(RequestCallback listener) {
        this.listener = listener;
    }

    /**
     * @param tag            请求对象
     * @param responseString 响应文本
     */
    public abstract void handleResponse(Object tag, String responseString);

    /**
     * The tag argument passed here is what the callback gets, not the tag field; setListener must
     * run first or this throws.
     */
    protected void onSuccess(Object tag, Object data) {
        listener.onSuccess(tag, data);
    }

    protected void onError(RTBRequestException exception) {
        listener.onFailure(exception);
    }
}
