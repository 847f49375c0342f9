/*
 * Request model for ip/ip_info_detail. It carries an address and a start/end pair, each returned
 * unchanged as a string by an @Param getter under its own key.
 */
package com.zenlanex.ipexplore.home.model.request;

import app.request.Endpoint;
import app.request.Param;

@Endpoint(url = "ip/ip_info_detail")
public class GetIpInfoDetail {
    private String ip;

    private String start;

    private String end;

    /**
     * Fields stay null until their setters are called.
     */
    @Param(key = "end")
    public String getEnd() {
        return end;
    }

    @Param(key = "ip")
    public String getIp() {
        return ip;
    }

    @Param(key = "start")
    public String getStart() {
        return start;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setStart(String start) {
        this.start = start;
    }
}
