/*
 * Parameterless request model that only names the /ip/historyIP endpoint.
 */
package com.zenlanex.ipexplore.home.model.request;

import app.request.Endpoint;

@Endpoint(url = "/ip/historyIP")
public class GetSearchHistory {
}
