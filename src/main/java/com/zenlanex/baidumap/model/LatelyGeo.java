/*
 * Serializable bean, so an instance can go into an Intent or Bundle as an extra. Every field is
 * set through its setter.
 */
package com.zenlanex.baidumap.model;

import java.io.Serializable;

/**
 * The last place an IP was seen at, with the time it was seen.
 */
public class LatelyGeo implements Serializable {
    private String ip;
    /**
     * Latitude and longitude stay 0 until set.
     */
    private double latitude;
    private double longitude;
    /**
     * The time is a String; nothing here parses or checks its format.
     */
    private String date;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
