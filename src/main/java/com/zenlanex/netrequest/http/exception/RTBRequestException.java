/*
 * An unchecked exception for request failures; the one-argument constructor leaves code at its
 * default of 0.
 */
package com.zenlanex.netrequest.http.exception;

/**
 * 请求异常，code 为服务端或 HTTP 的错误码，只有消息时为 0
 */
public class RTBRequestException extends RuntimeException {

    public int code;

    public RTBRequestException(String message) {
        super(message);
    }

    public RTBRequestException(int code, String message) {
        super(message);
        this.code = code;
    }
}
