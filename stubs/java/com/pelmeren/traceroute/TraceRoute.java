// Stand-in for the traceroute module's TraceRoute (com.pelmeren.traceroute, native ICMP, not on
// Maven Central). Without raw sockets it cannot learn the hops in between: it resolves the target,
// checks whether it answers, and reports that as a one-hop trace through the callback, in
// traceroute's output form (a header line, the hop number, "host (address)", then "<time> ms" or
// "*"). Asynchronous traces run on a worker thread and call back on the main thread.
package com.pelmeren.traceroute;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Locale;

public final class TraceRoute {
    public static final TraceRoute INSTANCE = new TraceRoute();

    private static final int TIMEOUT_MILLIS = 3000;

    private volatile TraceRouteCallback callback;

    private TraceRoute() {
    }

    public void setCallback(TraceRouteCallback callback) {
        this.callback = callback;
    }

    public void traceRouteICMP(String host, boolean async) {
        TraceRouteCallback target = callback;
        if (async) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> trace(host, target, main), "traceroute").start();
        } else {
            trace(host, target, null);
        }
    }

    private void trace(String host, TraceRouteCallback target, Handler main) {
        StringBuilder output = new StringBuilder();
        InetAddress address;
        try {
            address = InetAddress.getByName(host);
        } catch (UnknownHostException e) {
            String reason = "traceroute: unknown host " + host;
            deliver(main, () -> {
                if (target != null) {
                    target.onFailed(-1, reason);
                }
            });
            return;
        }
        line(output, String.format(Locale.ROOT, "traceroute to %s (%s), 30 hops max", host, address.getHostAddress()), target, main);
        line(output, "1", target, main);
        line(output, String.format(Locale.ROOT, "%s (%s)", host, address.getHostAddress()), target, main);
        long start = System.nanoTime();
        boolean reached;
        try {
            // InetAddress.isReachable sends an ICMP echo when the process is allowed to, otherwise
            // it tries a TCP connection to port 7, so a host that answers neither within the
            // timeout shows as "*".
            reached = address.isReachable(TIMEOUT_MILLIS);
        } catch (IOException e) {
            reached = false;
        }
        double millis = (System.nanoTime() - start) / 1e6;
        line(output, reached ? String.format(Locale.ROOT, "%.3f ms", millis) : "*", target, main);
        TraceRouteResult result = new TraceRouteResult(0, output.toString());
        deliver(main, () -> {
            if (target != null) {
                target.onSuccess(result);
            }
        });
    }

    private static void line(StringBuilder output, String line, TraceRouteCallback target, Handler main) {
        output.append(line).append('\n');
        deliver(main, () -> {
            if (target != null) {
                target.onUpdate(line);
            }
        });
    }

    private static void deliver(Handler main, Runnable action) {
        if (main != null) {
            main.post(action);
        } else {
            action.run();
        }
    }
}
