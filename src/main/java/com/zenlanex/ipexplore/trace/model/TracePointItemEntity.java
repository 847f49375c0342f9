package com.zenlanex.ipexplore.trace.model;

import java.io.Serializable;

/**
 * One trace start point. A point with an IP is a remote node reached at "ws://" + domain; the
 * local point has none. type is "ipv4" or "ipv6".
 */
public class TracePointItemEntity implements Serializable {

    private String ip;
    private String domain;
    private String city;
    private String isp;
    private String type;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIsp() {
        return isp;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
