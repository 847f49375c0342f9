/*
 * Request data for a log call, carrying an IP, content text, platform and source. The Endpoint
 * annotation names a path, and each getter's Param annotation pairs its value with a one-letter
 * key. platform and source start as "app" and "ip_lab" until a setter replaces them.
 */
package com.zenlanex.ipexplore.app.model;

import app.request.Endpoint;
import app.request.Param;

@Endpoint(url = "api/log")
public class LogRequest {

    private String ip;
    private String content;
    private String platform = "app";
    private String source = "ip_lab";

    @Param(key = "a")
    public String getIp() {
        return ip;
    }

    @Param(key = "c")
    public String getContent() {
        return content;
    }

    @Param(key = "p")
    public String getPlatform() {
        return platform;
    }

    @Param(key = "s")
    public String getSource() {
        return source;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
