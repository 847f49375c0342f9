/*
 * One nearby WiFi entry: BSSID, SSID, a device name and an integer level, each set through its own
 * setter.
 */
package com.zenlanex.ipexplore.home.model;

public class NearWifiEntity {
    private String bssid;
    private String deviceName;
    /**
     * The level has no range check and is 0 until it is set.
     */
    private int level;
    private String ssid;

    public String getBssid() {
        return bssid;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getLevel() {
        return level;
    }

    public String getSsid() {
        return ssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}
