// Stand-in for the traceroute module's TraceRouteResult (not on Maven Central): the exit code and
// the whole output of a trace.
package com.pelmeren.traceroute;

public class TraceRouteResult {
    public final int code;
    public final String message;

    public TraceRouteResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
