/*
 * Parameterless request model that only names the api/logout endpoint.
 */
package com.zenlanex.ipexplore.home.model.request;

import app.request.Endpoint;

@Endpoint(url = "api/logout")
public class LoginOut {
}
