/*
 * Request for getByInvoiceId with one int, invoiceId, under the key invoiceId; if setInvoiceId is
 * never called, the value is 0.
 */
package com.zenlanex.ipexplore.user.model.request;

import app.request.Param;
import app.request.Endpoint;

/**
 * 功能描述：发票对应的订单
 */
@Endpoint(url = "getByInvoiceId")
public class GetOrderByInvoiceId {
    private int invoiceId;

    @Param(key = "invoiceId")
    public int getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(int invoiceId) {
        this.invoiceId = invoiceId;
    }
}
