/*
 * Static accessor that returns the Context held by NetRequestConfig.
 */
package com.zenlanex.netrequest;

import android.content.Context;

public class RtbNetBuilder {

    public static Context getmConetxt() {
        return NetRequestConfig.getContext();
    }
}
