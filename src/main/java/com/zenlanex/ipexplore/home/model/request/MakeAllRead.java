/*
 * Parameterless request model that only names the /api/notification/markReadAll endpoint.
 */
package com.zenlanex.ipexplore.home.model.request;

import app.request.Endpoint;

@Endpoint(url = "/api/notification/markReadAll")
public class MakeAllRead {
}
