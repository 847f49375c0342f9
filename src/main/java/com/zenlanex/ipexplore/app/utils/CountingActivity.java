/*
 * Abstract request-manager base that adds per-name counters kept in an in-memory map for the
 * lifetime of the instance.
 */
package com.zenlanex.ipexplore.app.utils;

import com.zenlanex.netrequest.mvvm.basic.BaseRequestManager;

import java.util.HashMap;
import java.util.Map;

public abstract class CountingActivity extends BaseRequestManager {
    private Map<String, Integer> counters = new HashMap<>();

    // Resets the counter to 1 when isShown, otherwise increments it
    public int count(String name, boolean isShown) {
        // A name not yet seen is treated as 1 before the step, so its first call with isShown
        // false returns 2; the returned value is always what gets stored.
        Integer count = counters.get(name);
        if (count == null) {
            count = 1;
        }
        int result = isShown ? 1 : count + 1;
        counters.put(name, result);
        return result;
    }

}
