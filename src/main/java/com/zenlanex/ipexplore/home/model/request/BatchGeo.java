/*
 * Request model for the ip/batch_geo endpoint. Its one annotated getter flattens the address list
 * into a single value sent under the ips key.
 */
package com.zenlanex.ipexplore.home.model.request;

import java.util.List;

import app.request.Endpoint;
import app.request.Param;

@Endpoint(url = "ip/batch_geo")
public class BatchGeo {
    private List<String> ips;

    @Param(key = "ips")
    public String getIps() {
        StringBuilder builder = new StringBuilder();
        // Joins with "/" and adds none after the last entry, so [a, b, c] gives "a/b/c" and an
        // empty list gives "". The list must be set first.
        for (int i = 0; i < ips.size(); i++) {
            builder.append(ips.get(i));
            if (i < ips.size() - 1) {
                builder.append("/");
            }
        }
        return builder.toString();
    }

    public void setIps(List<String> ips) {
        this.ips = ips;
    }


}
