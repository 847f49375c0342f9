/*
 * Turns connectivity broadcasts into change signals on a MutableLiveData. It remembers the last
 * network kind and, on Wi-Fi, the last extra info, and posts only when one of these changes. Every
 * post carries true, so observers learn that the network changed, not whether it is up.
 */
package com.zenlanex.ipexplore.home.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.zenlanex.netrequest.utils.StringUtils;

public class NetWorkStateReceiver extends BroadcastReceiver {

    androidx.lifecycle.MutableLiveData<Boolean> networkLiveData;
    private String wifiExtraInfo;
    /**
     * Starts null, so the first broadcast always posts, whatever the network state.
     */
    private NetType currentNetType;

    enum NetType {
        WIFI, NET, NON
    }

    public NetWorkStateReceiver(androidx.lifecycle.MutableLiveData<Boolean> networkLiveData) {
        this.networkLiveData = networkLiveData;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            Log.d("xxxx", JSON.toJSONString(activeNetworkInfo));
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                // The first switch to Wi-Fi posts without recording extra info, so the next Wi-Fi
                // broadcast posts again and stores it.
                if (currentNetType != NetType.WIFI) {
                    currentNetType = NetType.WIFI;
                    networkLiveData.postValue(true);
                } else {
                    if (!StringUtils.isNotEmpty(wifiExtraInfo) || !wifiExtraInfo.equals(activeNetworkInfo.getExtraInfo())) {
                        wifiExtraInfo = activeNetworkInfo.getExtraInfo();
                        networkLiveData.postValue(true);
                    }
                }
            } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                if (currentNetType != NetType.NET) {
                    currentNetType = NetType.NET;
                    networkLiveData.postValue(true);
                }
            } else {
                // Connected networks other than Wi-Fi and mobile are handled the same as having no
                // network.
                if (currentNetType != NetType.NON) {
                    currentNetType = NetType.NON;
                    networkLiveData.postValue(true);
                }
            }
        } else {
            if (currentNetType != NetType.NON) {
                currentNetType = NetType.NON;
                networkLiveData.postValue(true);
            }
        }
    }
}
