/*
 * An integer code with a list of coordinates stored as Doubles; DeviceGeoData keeps these in a
 * list.
 */
package com.zenlanex.ipexplore.home.model;

import java.util.List;

public class IPDeviceEntity {
    private int code;
    /**
     * The list is stored as given, and its length and order are not checked here.
     */
    private List<Double> coord;

    public int getCode() {
        return code;
    }

    public List<Double> getCoord() {
        return coord;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCoord(List<Double> coord) {
        this.coord = coord;
    }
}
