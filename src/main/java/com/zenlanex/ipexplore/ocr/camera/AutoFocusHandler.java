/*
 * Autofocus callback that forwards each focus result to a registered Handler as a delayed message,
 * with the success flag in obj and the stored argument in arg1.
 */
package com.zenlanex.ipexplore.ocr.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * <p>Title: AutoFocusHandler</p>
 * <p>Description: 自动聚焦 实现相机的自动聚焦</p>
 */
public final class AutoFocusHandler implements Camera.AutoFocusCallback {

    private static final String TAG = AutoFocusHandler.class.getSimpleName();

    private static final long AUTO_FOCUS_DELAY_MS = 500L;

    private int messageWhat;
    private int messageArg = 0;
    private Handler handler;

    public void setHandlerWhat(Handler handler, int what) {
        this.handler = handler;
        messageWhat = what;
        messageArg = 0;
    }

    public void setHandlerWhatArg(Handler handler,int what,int arg1){
        this.handler = handler;
        messageWhat = what;
        messageArg = arg1;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (handler != null) {
            Message message = handler.obtainMessage(messageWhat, success);
            message.arg1 = messageArg;
            handler.sendMessageDelayed(message, AUTO_FOCUS_DELAY_MS);
            // The handler is dropped after one message, so setHandlerWhat or setHandlerWhatArg
            // must be called again before each autofocus request whose result should be delivered.
            handler = null;
        } else {
            Log.d(TAG, "Got auto-focus callback, but no handler for it");
        }
    }

}
