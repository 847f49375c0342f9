/*
 * Request model for api/log/ip. It reports IPv4 and IPv6 addresses plus light, pressure and
 * proximity values as strings, each under its own @Param key. The oaid value comes from the shared
 * TokenStore instead of from this object.
 */
package com.zenlanex.ipexplore.home.model.request;

import com.zenlanex.netrequest.catchs.TokenStore;

import app.request.Endpoint;
import app.request.Param;

@Endpoint(url = "api/log/ip")
public class IPLog {
    private String ipv4;
    private String ipv6;
    private String oaid;
    private String light;
    private String pressure;
    private String proximity;

    @Param(key = "ipv4")
    public String getIpv4() {
        return ipv4;
    }

    @Param(key = "ipv6")
    public String getIpv6() {
        return ipv6;
    }

    @Param(key = "light")
    public String getLight() {
        return light;
    }

    /**
     * Reads TokenStore each time the value is collected and ignores the field, so there is no
     * setter and a caller cannot change what is sent here.
     */
    @Param(key = "oaid")
    public String getOaid() {
        return TokenStore.getOaid();
    }

    @Param(key = "pressure")
    public String getPressure() {
        return pressure;
    }

    @Param(key = "proximity")
    public String getProximity() {
        return proximity;
    }

    public void setIpv4(String ipv4) {
        this.ipv4 = ipv4;
    }

    public void setIpv6(String ipv6) {
        this.ipv6 = ipv6;
    }

    public void setLight(String light) {
        this.light = light;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public void setProximity(String proximity) {
        this.proximity = proximity;
    }

}
