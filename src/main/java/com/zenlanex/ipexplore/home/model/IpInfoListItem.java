/*
 * Wraps a WeakHashMap of named values.
 */
package com.zenlanex.ipexplore.home.model;

import java.util.WeakHashMap;

public class IpInfoListItem {
    /**
     * Because the map is weak, an entry whose String key is no longer strongly referenced
     * elsewhere can be removed by garbage collection.
     */
    private WeakHashMap<String,Object> valueMaps;

    public WeakHashMap<String, Object> getValueMaps() {
        return valueMaps;
    }

    public void setValueMaps(WeakHashMap<String, Object> valueMaps) {
        this.valueMaps = valueMaps;
    }
}
