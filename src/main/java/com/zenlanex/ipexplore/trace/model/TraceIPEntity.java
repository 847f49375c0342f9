/*
 * Serializable record for one router address in a trace hop. It holds the address, ASN, ISP,
 * network location and accumulated delay text.
 */
package com.zenlanex.ipexplore.trace.model;

import java.io.Serializable;

public class TraceIPEntity implements Serializable {

    private String ip;
    private String asn;
    private String isp;
    /**
     * A StringBuilder is used so that repeated setTime calls add to the delay text instead of
     * replacing it.
     */
    private StringBuilder time;
    private boolean isLast;
    private String netAddress;
    private String latitude;
    private String longitude;

    public String getAsn() {
        return asn;
    }

    /**
     * Returns "" instead of null, so callers can compare addresses with equals without a null
     * check.
     */
    public String getIp() {
        if (ip == null) {
            return "";
        }
        return ip.toString();
    }

    public String getIsp() {
        return isp;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getNetAddress() {
        return netAddress;
    }

    /**
     * Returns "" when no time was ever set; otherwise the accumulated text, which starts with a
     * space.
     */
    public String getTime() {
        if (time == null) {
            return "";
        }
        return time.toString();
    }

    public boolean isLast() {
        return isLast;
    }

    public void setAsn(String asn) {
        this.asn = asn;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setNetAddress(String netAddress) {
        this.netAddress = netAddress;
    }

    /**
     * Appends a space and the value. For example, setTime("12ms") followed by setTime("15ms")
     * gives " 12ms 15ms". Copying another entity's " 12ms" into an empty one gives "  12ms".
     */
    public void setTime(String time) {
        if (this.time == null) {
            this.time = new StringBuilder();
        }

        this.time.append(" ").append(time);
    }
}
