/*
 * Request model for user/save_collection. It pairs an address with a description, each exposed
 * through an @Param getter.
 */
package com.zenlanex.ipexplore.home.model.request;

import app.request.Endpoint;
import request.Exclude;
import app.request.Param;

@Endpoint(url = "user/save_collection")
public class PostSaveCollection {
    private String ip;
    private String desc;

    @Exclude
    @Param(key = "desc")
    public String getDesc() {
        return desc;
    }

    @Param(key = "ip")
    public String getIp() {
        return ip;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }


}
