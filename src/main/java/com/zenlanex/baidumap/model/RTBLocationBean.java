/*
 * Serializable bean whose position is fixed at construction, with no setters for it; only index
 * changes afterwards.
 */
package com.zenlanex.baidumap.model;

import java.io.Serializable;

/**
 * Position of an IP marker and the index of its IP in the look-up.
 */
public class RTBLocationBean implements Serializable {
    private double latitude;
    private double longitude;
    /**
     * Stays 0 until setIndex runs.
     */
    private int index;

    public RTBLocationBean(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
