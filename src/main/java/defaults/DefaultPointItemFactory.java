/*
 * Builds a new entity on every call, so a caller can change the returned item without affecting
 * later ones.
 */
package defaults;

import com.zenlanex.ipexplore.trace.model.TracePointItemEntity;

/**
 * The local start point: no IP, so the trace runs on this device over ICMP.
 */
public class DefaultPointItemFactory {

    public static TracePointItemEntity create() {
        TracePointItemEntity item = new TracePointItemEntity();
        item.setIp("");
        item.setDomain("");
        item.setCity("本地");
        item.setIsp("本机");
        // "ipv4" matches one of the protocol strings that TraceRouter passes as the target.
        item.setType("ipv4");
        return item;
    }
}
