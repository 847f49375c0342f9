/*
 * Receives skin-loading callbacks and only writes them to the log under the tag "skin". It changes
 * nothing else.
 */
package skinlistener;

import android.util.Log;

import skin.support.SkinCompatManager;

/**
 * Logs how loading the saved skin goes.
 */
public class SkinListener implements SkinCompatManager.SkinLoaderListener {
    private static final String TAG = "skin";

    @Override
    public void onStart() {
        Log.d(TAG, "loading skin");
    }

    @Override
    public void onSuccess() {
        // onSuccess has no arguments, so the loaded skin's name is read from the manager
        // singleton.
        Log.d(TAG, "skin loaded: " + SkinCompatManager.getInstance().getSkinName());
    }

    @Override
    public void onFailed(String errMsg) {
        Log.e(TAG, "skin failed: " + errMsg);
    }
}
