/*
 * Request model for ip/ip_geo_info holding a single address.
 */
package com.zenlanex.ipexplore.home.model.request;

import app.request.Endpoint;
import app.request.Param;

@Endpoint(url = "ip/ip_geo_info")
public class GetIPInfo {
    private String ip;

    /**
     * The one address goes out under the plural "ips" key.
     */
    @Param(key = "ips")
    public String getIps() {
        return ip;
    }

    public void setIps(String ip) {
        this.ip = ip;
    }
}
