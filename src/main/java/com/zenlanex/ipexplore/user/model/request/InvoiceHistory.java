package com.zenlanex.ipexplore.user.model.request;

import app.request.Endpoint;

/**
 * 功能描述：发票开具历史
 */
@Endpoint(url = "/api/invoice/my")
public class InvoiceHistory {
}
