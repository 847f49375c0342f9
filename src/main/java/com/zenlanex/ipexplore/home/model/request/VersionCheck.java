/*
 * Request model for api/latest_version that always sends "android" as osType.
 */
package com.zenlanex.ipexplore.home.model.request;

import app.request.Endpoint;
import app.request.Param;

@Endpoint(url = "api/latest_version")
public class VersionCheck {
    @Param(key = "osType")
    public String getOsType() {

        return "android";
    }
}
