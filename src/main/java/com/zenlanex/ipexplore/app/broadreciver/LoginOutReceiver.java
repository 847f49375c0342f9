/*
 * Passes the action of each received broadcast to one process-wide listener held in a static
 * field. A screen registers through either setter, and the last call wins. The receiver only
 * relays the action; the listener does the logout.
 */
package com.zenlanex.ipexplore.app.broadreciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the logout broadcasts (expired login, foreground-IP notice, account cancelled) and
 * hands the action to the screen that registered last.
 */
public class LoginOutReceiver extends BroadcastReceiver {

    public interface OnLoginOutListener {
        void onLoginOut(String action);
    }

    /**
     * Static, so the registered object stays referenced until another call replaces it, with null
     * included.
     */
    private static OnLoginOutListener listener;

    public static void setListener(OnLoginOutListener l) {
        listener = l;
    }

    public static void setOnLoginOutListener(OnLoginOutListener l) {
        // Sets the same field as setListener.
        listener = l;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without an action, or with no listener set, are dropped.
        if (listener != null && intent.getAction() != null) {
            listener.onLoginOut(intent.getAction());
        }
    }
}
