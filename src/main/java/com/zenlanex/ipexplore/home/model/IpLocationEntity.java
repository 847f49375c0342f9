/*
 * Bean for one located IP, with its details in an IpLocationMap; all fields are set through
 * setters.
 */
package com.zenlanex.ipexplore.home.model;

/**
 * One located IP: index is its place in the look-up, loactions the JSON array of its points.
 */
public class IpLocationEntity {
    private String ip;
    private int index;
    /**
     * Raw JSON text, spelled loactions in the field and the accessors alike; nothing here parses
     * it.
     */
    private String loactions;
    /**
     * Null until setMap runs.
     */
    private IpLocationMap map;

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

    public String getLoactions() {
        return loactions;
    }

    public void setLoactions(String loactions) {
        this.loactions = loactions;
    }

    public IpLocationMap getMap() {
        return map;
    }

    public void setMap(IpLocationMap map) {
        this.map = map;
    }
}
