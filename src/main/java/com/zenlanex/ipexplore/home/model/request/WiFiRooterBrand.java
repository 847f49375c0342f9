/*
 * Request model for ip/routerBrand. It keeps the nearby Wi-Fi entities and turns them into one
 * comma-separated BSSID string under the bssids key.
 */
package com.zenlanex.ipexplore.home.model.request;

import com.zenlanex.ipexplore.home.model.NearWifiEntity;

import java.util.List;

import app.request.Endpoint;
import app.request.Param;

@Endpoint(url = "ip/routerBrand")
public class WiFiRooterBrand {
    private List<NearWifiEntity> wifiEntities;

    @Param(key = "bssids")
    public String getIP() {
        StringBuilder builder = new StringBuilder();
        // A null list is skipped, so the result is an empty string.
        if (wifiEntities != null) {
            for (int i = 0; i < wifiEntities.size(); i++) {
                builder.append(wifiEntities.get(i).getBssid()).append(",");
            }
        }
        // drop the trailing separator, if any
        int lastComma = builder.lastIndexOf(",");
        // For BSSIDs x and y the builder holds "x,y,". The last comma is the appended trailing
        // one, and removing it gives "x,y". With no entities no comma is found and "" is returned.
        if (lastComma >= 0) {
            builder.replace(lastComma, builder.length(), "");
        }
        return builder.toString();
    }

    public List<NearWifiEntity> getWifiEntities() {
        return wifiEntities;
    }

    public void setWifiEntities(List<NearWifiEntity> wifiEntities) {
        this.wifiEntities = wifiEntities;
    }
}
