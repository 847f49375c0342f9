/*
 * Request marker bound by its Endpoint annotation to the trace services path; it carries no
 * parameters.
 */
package com.zenlanex.ipexplore.trace.model.request;

import app.request.Endpoint;

@Endpoint(url = "/api/getTraceServices")
public class TraceServerPoint {
}
