/*
 * Mutable pair of an int tag and JSON text; nothing here checks the tag, so values other than 1
 * and 2 are stored as given.
 */
package com.zenlanex.ipexplore.home.model;

/**
 * type 1 is a DiscountMessage, type 2 a MsgNoticeEntity; data is its JSON text.
 */
public class SocketData {
    private int type;
    private String data;

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setData(String data) {
        this.data = data;
    }
}
