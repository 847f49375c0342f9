/*
 * Wraps an integer code with a SocketData payload; the payload stays null until it is set.
 */
package com.zenlanex.ipexplore.home.model;

public class SocketResult {
    private int code;
    private SocketData data;

    public int getCode() {
        return code;
    }

    public SocketData getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(SocketData data) {
        this.data = data;
    }
}
