/*
 * HomeRequestApi sends this with ip set in queryAsn or left null in queryDistribution, under one
 * tag.
 */
package com.zenlanex.ipexplore.home.model.request;

import app.request.Endpoint;
import app.request.Param;

@Endpoint(url = "distributionInfo")
public class GetDistributionInfo {
    private String ip;

    @Param(key = "ip")
    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
