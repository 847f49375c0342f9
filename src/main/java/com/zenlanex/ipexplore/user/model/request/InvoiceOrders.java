/*
 * Request for invoice_order_list whose only parameter, status, picks which orders come back.
 * status stays null until setStatus is called.
 */
package com.zenlanex.ipexplore.user.model.request;

import app.request.Param;
import app.request.Endpoint;

/**
 * 功能描述：可开票订单
 */
@Endpoint(url = "invoice_order_list")
public class InvoiceOrders {
    private String status;

    /**
     * "0" asks for the orders that can be invoiced; empty asks for all paid orders.
     */
    @Param(key = "status")
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
