/*
 * Request model for ip/traceRoute. It sends the target address under the ip key and also holds a
 * TraceEntity alongside it.
 */
package com.zenlanex.ipexplore.home.model.request;

import com.zenlanex.ipexplore.trace.model.TraceEntity;

import app.request.Endpoint;
import app.request.Param;

@Endpoint(url = "ip/traceRoute")
public class GetTraceRoute {


   String ip; //IP
    private TraceEntity traceEntity;

    @Param(key = "ip")
    public String getIp() {
        return ip;
    }

    public TraceEntity getTraceEntity() {
        return traceEntity;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setTraceEntity(TraceEntity traceEntity) {
        this.traceEntity = traceEntity;
    }


}
