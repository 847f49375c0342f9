/*
 * Mutable holder of one reply; HomeRequestApi.onResult reads data as JSON text for most tags and
 * forwards msg instead only for delete_collection.
 */
package com.zenlanex.ipexplore.home.model;

/**
 * 接口响应 {code, msg, data}；data 保留原始 JSON 文本，由调用方再解析
 */
public class ResponseData {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
