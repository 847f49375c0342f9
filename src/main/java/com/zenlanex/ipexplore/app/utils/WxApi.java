/*
 * Holds one process-wide WeChat OpenSDK IWXAPI. register creates it and registers it with APP_ID
 * the first time it is called. handleIntent and sendRequest forward to it and do nothing while it
 * is still null, so register must run first.
 */
package com.zenlanex.ipexplore.app.utils;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxApi {
    private static IWXAPI api;

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Later calls keep the first instance, so the context passed to the first call is the one the
     * API was built with.
     */
    public static void register(Context context) {
        if (api==null){
            api = WXAPIFactory.createWXAPI(context, null);
            api.registerApp(APP_ID);
        }

    }

    public static void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (api != null) {
            api.handleIntent(intent, handler);
        }
    }

    public static void sendRequest(BaseReq req) {
        if (api != null) {
            api.sendReq(req);
        }
    }

}
