/*
 * Holds only the notice id; its getter, annotated with key "noticeId", returns whatever
 * setNoticeId last stored, null by default.
 */
package com.zenlanex.ipexplore.home.model.request;

import app.request.Endpoint;
import app.request.Param;

/**
 * 标记一条通知已读
 */
@Endpoint(url = "make_read")
public class MakeRead {
    private String noticeId;

    @Param(key = "noticeId")
    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }
}
