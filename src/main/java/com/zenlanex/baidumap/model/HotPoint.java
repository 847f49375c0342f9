/*
 * Plain bean with a setter for each field; an unset coordinate or count stays 0.
 */
package com.zenlanex.baidumap.model;

/**
 * One weighted point of the GPS heat layer, parsed from JSON.
 */
public class HotPoint {
    private double lat;
    private double lng;
    /**
     * count is an int, so a fractional weight cannot be held.
     */
    private int count;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
