/*
 * Keeps one process-wide monitor that registers a receiver for connectivity-change broadcasts,
 * giving it a LiveData to update. register stores the Context and receiver so that unregister can
 * remove the receiver later. unregister does nothing unless register ran first, and it clears both
 * fields, so calling it twice is harmless.
 */
package com.zenlanex.ipexplore.home.utils;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.lifecycle.MutableLiveData;

public class NetworkStateMonitor {
    private static NetworkStateMonitor instance;
    private NetWorkStateReceiver receiver;
    private static final String TAG = "t";

    private Context context;

    /**
     * Creates the single instance on the first call.
     */
    public static NetworkStateMonitor getInstance() {
        if (instance == null) {
            instance = new NetworkStateMonitor();
        }
        return instance;
    }

    /**
     * The Context passed here is the one later used to unregister, so it must stay valid until
     * unregister.
     */
    public void register(Context context, MutableLiveData<Boolean> networkLiveData) {
        this.context = context;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new NetWorkStateReceiver(networkLiveData);
        context.registerReceiver(receiver, intentFilter);
    }

    /**
     * Clearing both fields makes any further unregister call a no-op.
     */
    public void unregister() {
        if (context != null && receiver != null) {
            context.unregisterReceiver(receiver);
            context = null;
            receiver = null;
        }
    }

}
