/*
 * Mutable pair of unchecked strings; port stays text, so nothing parses or range-checks it, and
 * both fields are null until set.
 */
package com.zenlanex.ipexplore.home.model;

/**
 * A well-known port and its protocol name, from open_port's defaultPortList.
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
