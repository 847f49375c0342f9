/*
 * Turns each code passed to process into an RTBRequestException holding that code and a fixed
 * message ending in it.
 */
package com.zenlanex.ipexplore.app.request;

import com.zenlanex.netrequest.http.exception.RTBRequestException;
import com.zenlanex.netrequest.http.interceptors.BaseCallbackHandler;

public class ErrorHandler extends BaseCallbackHandler {

    @Override
    public void process(int i, String msg) {
        onError(new RTBRequestException(i,"请求异常，错误码" + i));
    }

}
