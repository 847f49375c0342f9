/*
 * Holds a static method that takes a SmallClickListener and returns at once; IpLocationCallback
 * routes detail clicks to it.
 */
package com.zenlanex.ipexplore.ip.view.widget;

public final /* synthetic */ class LocationCallbackUtils {
    public static void doNothing(IPLocationTextView.SmallClickListener listener) {
        return;
    }
}
