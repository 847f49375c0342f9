/*
 * Request for order/page with the page number under the key page; if setPage is never called, the
 * page is 0.
 */
package com.zenlanex.ipexplore.user.model.request;

import app.request.Param;
import app.request.Endpoint;

/**
 * 功能描述：历史订单
 */
@Endpoint(url = "order/page")
public class OrderPage {
    private int page;

    @Param(key = "page")
    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
