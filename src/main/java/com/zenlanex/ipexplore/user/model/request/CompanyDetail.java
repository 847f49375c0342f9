/*
 * Request for invoice/taxInfo/info with one string, companyId, under the key companyId; a
 * CompanyNameEntity id has the same type.
 */
package com.zenlanex.ipexplore.user.model.request;

import app.request.Param;
import app.request.Endpoint;

/**
 * 功能描述：企业详情
 */
@Endpoint(url = "invoice/taxInfo/info")
public class CompanyDetail {
    private String companyId;

    @Param(key = "companyId")
    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
