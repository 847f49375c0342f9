/*
 * Holds the search keyword for company lookup; InvoicePresenter.searchTaxInfo sets it and its
 * getter exposes it under key kw.
 */
package com.zenlanex.ipexplore.user.model.request;

import app.request.Param;
import app.request.Endpoint;

/**
 * 功能描述：搜索企业
 */
@Endpoint(url = "api/invoice/taxInfo/search")
public class InvoiceTaxInfo {
    private String kw;

    @Param(key = "kw")
    public String getKw() {
        return kw;
    }

    public void setKw(String kw) {
        this.kw = kw;
    }
}
