/*
 * Subscriber for one Retrofit call that turns its string response into RequestCallback events. A
 * 2xx body goes to the response handler that NetRequestConfig registers for interceptorType, or to
 * a new JsonResponseHandler. That handler receives the tag and the callback and reports the
 * outcome itself. Other status codes go to callback handler 0 when one exists, otherwise into
 * onError. setCallback must run before subscription, because onStart already calls the callback.
 */
package com.zenlanex.netrequest.mvvm.basic;

import callback.RequestCallback;

import com.zenlanex.netrequest.NetRequestConfig;
import com.zenlanex.netrequest.http.exception.RTBRequestException;
import com.zenlanex.netrequest.http.interceptors.BaseCallbackHandler;
import com.zenlanex.netrequest.http.interceptors.BaseResponseHandler;
import com.zenlanex.netrequest.http.interceptors.JsonResponseHandler;

import io.reactivex.subscribers.DisposableSubscriber;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;
import retrofit2.Response;

public class RequestObserver extends DisposableSubscriber<Response<String>> {

    /**
     * Holds the request tag passed in by BaseRequestManager; handlers receive it through setTag.
     */
    protected String url;

    protected Object params;

    /**
     * 请求回调
     */
    private RequestCallback callback;

    private int interceptorType;

    public RequestObserver(String url, Object params, int interceptorType) {
        this.url = url;
        this.params = params;
        this.interceptorType = interceptorType;
    }

    @Override
    protected void onStart() {
        super.onStart();
        callback.onStart();
    }

    @Override
    public void onNext(Response<String> stringResponse) {
        // This is the true success of requesting a successful server, delivering
        // data, but may also be another page processing error code for us
        if (stringResponse.isSuccessful()) {
            // 处理数据
            BaseResponseHandler handler = NetRequestConfig.getResponseHandler(interceptorType);
            if (handler == null) {
                handler = new JsonResponseHandler();
            }
            handler.setTag(url);
            handler.setListener(callback);

            handler.handleResponse(params, stringResponse.body());
        } else {
            // error 状态码处理
            BaseCallbackHandler handler = NetRequestConfig.getCallbackHandler(0);
            if (handler != null) {
                handler.setTag(url);
                handler.setListener(callback);

                handler.process(stringResponse.code(), stringResponse.message());
            } else {
                // Example: a 404 with no callback handler is wrapped with its code and message.
                // onError then builds a new exception from its mapped message alone, so the 404
                // does not reach the callback.
                onError(new RTBRequestException(stringResponse.code(), stringResponse.message()));
            }
        }
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onError(Throwable e) {
        // Known network and JSON failures each get a fixed message, any other throwable keeps the
        // empty one, and only this message reaches the callback.
        String message = "";
        if (e instanceof UnknownHostException) {
            message = "没有网络";
        } else if (e instanceof HttpException) {
            message = "网络错误";
        } else if (e instanceof SocketTimeoutException) {
            message = "网络连接超时";
        } else if (e instanceof ConnectException || e instanceof SocketException) {
            message = "连接失败";
        } else if (e instanceof JSONException) {
            // 解析数据失败
            message = "解析错误";
        }

        callback.onFailure(new RTBRequestException(message));
    }

    /**
     * Completion is not reported; success and failure come from the handlers and onError.
     */
    @Override
    public void onComplete() {

    }
}
