/*
 * Same lookup as IPv4, with identical path, order and key, differing only in host.
 */
package com.zenlanex.ipexplore.login.model.request;

import app.request.Param;
import app.request.Order;
import app.request.Endpoint;

@Order(index = 2)
@Endpoint(url = "remote/ip", host = "https://ipv6.lookup.example/")
public class IPv6 {
    @Param(key = "key")
    public String getKey() {
        return "YOUR_IP_LOOKUP_KEY";
    }

}
