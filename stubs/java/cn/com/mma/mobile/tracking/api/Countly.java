// Stand-in for the MMA China tracking SDK's Countly (cn.com.mma.mobile.tracking, a vendor jar with
// a native part, not on Maven Central): ad tracking; this plain stand-in accepts the calls and
// sends nothing, so it reports back no result.
package cn.com.mma.mobile.tracking.api;

import android.content.Context;

import tracking.TrackCallback;

public class Countly {
    private static final Countly INSTANCE = new Countly();

    public static Countly sharedInstance() {
        return INSTANCE;
    }

    public void init(Context context, String configUrl) {
    }

    public void setLogState(boolean enabled) {
    }

    public void onClick(String adId, TrackCallback callback) {
    }
}
