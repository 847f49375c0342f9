/*
 * Parses response text as JSON with fastjson and hands the parsed value to the callback, or
 * reports a format error with code 0.
 */
package com.zenlanex.netrequest.http.interceptors;

import com.alibaba.fastjson.JSON;
import com.zenlanex.netrequest.http.exception.RTBRequestException;

/**
 * 未注册处理器时的默认处理：JSON 文本解析后原样交给回调
 */
public class JsonResponseHandler extends BaseResponseHandler {

    @Override
    public void handleResponse(Object tag, String responseString) {
        // Checking validity first turns malformed text into an RTBRequestException for the
        // callback instead of letting JSON.parse throw.
        if (JSON.isValid(responseString)) {
            onSuccess(tag, JSON.parse(responseString));
        } else {
            onError(new RTBRequestException("数据格式异常"));
        }
    }
}
