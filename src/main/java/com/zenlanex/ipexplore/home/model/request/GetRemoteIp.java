/*
 * Parameterless request model that only names the /ip/get_remote_ip endpoint.
 */
package com.zenlanex.ipexplore.home.model.request;

import app.request.Endpoint;

@Endpoint(url = "/ip/get_remote_ip")
public class GetRemoteIp {

}
