/*
 * Carries the one value used to query an order's payment status, exposed under key outTradeNumber
 * rather than under the field's own name.
 */
package com.zenlanex.ipexplore.user.model.request;

import app.request.Param;
import app.request.Endpoint;

/**
 * 功能描述：查询订单支付状态
 */
@Endpoint(url = "api/order/statusWait")
public class PayStatusWait {
    private String perpayId;

    @Param(key = "outTradeNumber")
    public String getPerpayId() {
        return perpayId;
    }

    public void setPerpayId(String perpayId) {
        this.perpayId = perpayId;
    }
}
