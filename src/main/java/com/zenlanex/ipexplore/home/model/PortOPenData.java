/*
 * Pairs a list of default ports, held as PortEntity objects, with a list of opened ports held as
 * strings.
 */
package com.zenlanex.ipexplore.home.model;

import java.util.List;

public class PortOPenData {
    private List<PortEntity> defaultPortList;
    /**
     * Opened ports are plain strings while the defaults are PortEntity objects, so the caller must
     * convert one form before matching the two lists.
     */
    private List<String> openedPortList;

    public List<PortEntity> getDefaultPortList() {
        return defaultPortList;
    }

    public List<String> getOpenedPortList() {
        return openedPortList;
    }

    public void setDefaultPortList(List<PortEntity> defaultPortList) {
        this.defaultPortList = defaultPortList;
    }

    public void setOpenedPortList(List<String> openedPortList) {
        this.openedPortList = openedPortList;
    }
}
