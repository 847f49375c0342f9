/*
 * Holds one shared string constant, IP_SELECTION.
 */
package com.zenlanex.ipexplore.home.model;

public class IpSelectMsg {
    public static final String IP_SELECTION = "ipip_selectip";
}
