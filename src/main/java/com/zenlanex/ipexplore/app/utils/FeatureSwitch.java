/*
 * Reports the feature as permanently off; isEnabled returns a constant false.
 */
package com.zenlanex.ipexplore.app.utils;

public class FeatureSwitch {
    public static boolean isEnabled() {
        return false;
    }
}
