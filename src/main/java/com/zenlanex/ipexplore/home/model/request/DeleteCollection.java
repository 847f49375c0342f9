/*
 * HomeRequestApi.deleteCollection sets ip and enqueues this; the annotated getter supplies the
 * value sent as "ip".
 */
package com.zenlanex.ipexplore.home.model.request;

import app.request.Endpoint;
import app.request.Param;

@Endpoint(url = "delete_collection")
public class DeleteCollection {
    private String ip;

    @Param(key = "ip")
    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
