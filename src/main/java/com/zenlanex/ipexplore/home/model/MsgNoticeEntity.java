/*
 * Serializable bean for one notice, so it can be passed in an Intent or Bundle; each field has a
 * getter and a setter.
 */
package com.zenlanex.ipexplore.home.model;

import java.io.Serializable;

/**
 * 消息通知
 */
public class MsgNoticeEntity implements Serializable {
    private String id;
    private String title;
    private String content;
    /**
     * A String; nothing here parses it.
     */
    private String createTime;
    /**
     * Defaults to false, so a notice counts as unread until setRead(true).
     */
    private boolean read;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isRead() {
        return read;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
