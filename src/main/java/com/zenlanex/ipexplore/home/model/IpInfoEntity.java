/*
 * Holds four raw org.json objects filled through setters. Nothing here reads their keys, so
 * readers pick counts out by key and must handle keys that are missing.
 */
package com.zenlanex.ipexplore.home.model;

import org.json.JSONObject;

/**
 * Device counts of an IP over the chosen time range: by weekday ("1" Monday to "7") and by hour,
 * and by device type and router brand.
 */
public class IpInfoEntity {
    /**
     * Example: optInt("1") on this object gives Monday's count, or 0 when the key is absent.
     */
    private JSONObject weekDeviceMap;
    private JSONObject hourDevice;
    private JSONObject deviceTypeMap;
    private JSONObject routerBrandMap;

    /**
     * Getters return the held object itself, so a change made by one reader is seen by every
     * other.
     */
    public JSONObject getWeekDeviceMap() {
        return weekDeviceMap;
    }

    public void setWeekDeviceMap(JSONObject weekDeviceMap) {
        this.weekDeviceMap = weekDeviceMap;
    }

    public JSONObject getHourDevice() {
        return hourDevice;
    }

    public void setHourDevice(JSONObject hourDevice) {
        this.hourDevice = hourDevice;
    }

    public JSONObject getDeviceTypeMap() {
        return deviceTypeMap;
    }

    public void setDeviceTypeMap(JSONObject deviceTypeMap) {
        this.deviceTypeMap = deviceTypeMap;
    }

    public JSONObject getRouterBrandMap() {
        return routerBrandMap;
    }

    public void setRouterBrandMap(JSONObject routerBrandMap) {
        this.routerBrandMap = routerBrandMap;
    }
}
