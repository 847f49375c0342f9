/*
 * Forwards a legacy-camera preview frame to a registered handler. requestPreviewFrame stores the
 * target handler and message code, and the next frame is sent with the camera resolution as
 * arg1/arg2. The handler is then cleared, so later frames are only logged until another request.
 */
package com.zenlanex.ipexplore.ocr.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public final class PreviewFrameCallback implements Camera.PreviewCallback {

    private static final String TAG = PreviewFrameCallback.class.getSimpleName();

    private final CameraConfigurationManager cameraConfig;
    private final boolean oneShot;
    private Handler handler;
    private int pendingWhat;

    PreviewFrameCallback(CameraConfigurationManager cameraConfig, boolean oneShot) {
        this.cameraConfig = cameraConfig;
        this.oneShot = oneShot;
    }

    public void requestPreviewFrame(Handler handler, int what) {
        this.handler = handler;
        this.pendingWhat = what;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point cameraResolution = cameraConfig.getCameraResolution();
        // When oneShot is false, the callback is removed from the camera after this frame.
        if (!oneShot) {
            camera.setPreviewCallback(null);
        }
        if (handler != null) {
            Message message = handler.obtainMessage(pendingWhat, cameraResolution.x, cameraResolution.y, data);
            message.sendToTarget();
            // Clearing the handler means each request delivers at most one frame.
            handler = null;
        } else {
            Log.d(TAG, "Got preview callback, but no handler for it");
        }
    }
}
