/*
 * Pairs an IP string with an optional remark. CollectionAdapter shows the remark only for
 * collected entries and passes the IP on a tap.
 */
package com.zenlanex.ipexplore.user.model;

/**
 * An IP of the search history or of the collection, with its remark.
 */
public class IpEntity {
    private String ip;
    private String desc;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
