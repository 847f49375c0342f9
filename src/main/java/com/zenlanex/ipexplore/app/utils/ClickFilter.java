/*
 * Flags repeat taps on the same view id within 1000 ms, using static state shared by all callers.
 */
package com.zenlanex.ipexplore.app.utils;

import android.view.View;

public class ClickFilter {
    private static long lastClickTime;
    private static final int DOUBLE_CLICK_INTERVAL = 1000;
    private static int lastViewId;

    public static boolean isFastDoubleClick(View v) {
        int viewId = v.getId();
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - lastClickTime;
        // Rejected taps return before the update, so they don't extend the window.
        if (Math.abs(timeInterval) < DOUBLE_CLICK_INTERVAL && viewId == lastViewId) {
            return true;
        }
        lastClickTime = currentTime;
        lastViewId = viewId;
        return false;
    }
}
