// Stand-in for the traceroute module's TraceRouteCallback (com.pelmeren.traceroute, a native
// module not on Maven Central): told each output line, then the result or the failure.
package com.pelmeren.traceroute;

import androidx.annotation.NonNull;

public interface TraceRouteCallback {
    void onSuccess(@NonNull TraceRouteResult traceRouteResult);

    void onUpdate(@NonNull String message);

    void onFailed(int code, @NonNull String reason);
}
