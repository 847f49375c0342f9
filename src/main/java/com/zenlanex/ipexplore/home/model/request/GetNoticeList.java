/*
 * Page request for notice_list; page is a primitive int, so the getter returns 0 when setPage was
 * never called.
 */
package com.zenlanex.ipexplore.home.model.request;

import app.request.Endpoint;
import app.request.Param;

/**
 * 消息通知列表，按页
 */
@Endpoint(url = "notice_list")
public class GetNoticeList {
    private int page;

    @Param(key = "page")
    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
