/*
 * Passes the "result" extra of payresult broadcasts to the listener most recently given to
 * setListener. The extra is null when absent. Broadcasts with any other action, or arriving while
 * no listener is set, are ignored.
 */
package com.zenlanex.ipexplore.user.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PayResultReciver extends BroadcastReceiver {

    public static void setListener(PayResultListener listener) {
        PayResultReciver.listener = listener;
    }

    private static PayResultListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && "com.zenlanex.ipexplore.payresult".equals(intent.getAction())) {
            String code = intent.getStringExtra("result");
            // The field is read once so that the null check and the call see the same listener.
            PayResultListener current = listener;
            if (current != null) {
                current.onPayResult(code);
            }
        }
    }


    public interface PayResultListener {
        void onPayResult(String resultCode);
    }
}
