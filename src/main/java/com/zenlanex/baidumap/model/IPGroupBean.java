/*
 * Mutable bean filled through setters, one instance for each IP of a batch.
 */
package com.zenlanex.baidumap.model;

/**
 * One IP of a batch look-up; locations is the JSON array of its located points.
 */
public class IPGroupBean {
    private String ip;
    private int index;
    /**
     * Kept as raw text and null until set; nothing here parses or checks it.
     */
    private String locations;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getLocations() {
        return locations;
    }

    public void setLocations(String locations) {
        this.locations = locations;
    }
}
