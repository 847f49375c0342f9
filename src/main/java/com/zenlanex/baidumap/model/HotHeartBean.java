/*
 * One element of the JSON array that HeatMapController parses for its geographic heat map; coord
 * is read as longitude, then latitude.
 */
package com.zenlanex.baidumap.model;

import java.util.List;

public class HotHeartBean {
    private int code;
    private List<Double> coord;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<Double> getCoord() {
        return coord;
    }

    public void setCoord(List<Double> coord) {
        this.coord = coord;
    }
}
