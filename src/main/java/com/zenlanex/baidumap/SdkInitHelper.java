/*
 * Groups the start-up calls for the Baidu map SDK and Umeng analytics, all using the application
 * context from NetRequestConfig.
 */
package com.zenlanex.baidumap;

import android.content.Context;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.zenlanex.netrequest.NetRequestConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;

import app.ext.ContextExtKt;

public class SdkInitHelper {
    public void initBaiduMap(){
        // Privacy consent is recorded before initialize. Coordinates are then set to BD09LL, the
        // latitude/longitude form of Baidu's BD09 system.
        SDKInitializer.setAgreePrivacy(NetRequestConfig.getAppContext(), true);
        SDKInitializer.initialize(NetRequestConfig.getAppContext());
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    public void initUmeng() {
        Context context = NetRequestConfig.getAppContext();
        // Uses the channel name from the context helper; Umeng logging follows BuildConfig.DEBUG,
        // which is false in this build.
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", ContextExtKt.getChannelName(context), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setCatchUncaughtExceptions(true);
        UMConfigure.setLogEnabled(BuildConfig.DEBUG);
    }

    public void preInitUmeng() {
        Context context = NetRequestConfig.getAppContext();
        // Pre-initialises Umeng with the same key and channel as initUmeng but no device type.
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", ContextExtKt.getChannelName(context));
    }

    public void reportException(Throwable throwable){
        // Sends the throwable to Umeng crash reporting as a custom log under a fixed
        // global-exception label.
        UMCrash.generateCustomLog(throwable, "全局异常");
    }
}
