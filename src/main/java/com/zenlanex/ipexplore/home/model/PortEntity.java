package com.zenlanex.ipexplore.home.model;

/**
 * A port the server checks, with the protocol it usually serves.
 */
public class PortEntity {
    private String port;
    private String protocol;

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }
}
