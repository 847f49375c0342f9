package com.zenlanex.ipexplore.ocr.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 相机管理：打开/关闭相机、预览、对焦、取预览帧，取景框换算到预览帧上
 */
public final class CameraManager {

    private static final String TAG = CameraManager.class.getSimpleName();

    private static CameraManager cameraManager;

    private final CameraConfigurationManager configManager;
    private final PreviewFrameCallback previewCallback;
    private final AutoFocusHandler autoFocusCallback;
    private Camera camera;
    private Rect framingRect;
    private Rect framingRectInPreview;
    private boolean previewing;

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static boolean isInitialized() {
        return cameraManager != null;
    }

    public static CameraManager get() {
        return cameraManager;
    }

    private CameraManager(Context context) {
        configManager = new CameraConfigurationManager(context);
        // Frames are asked for one at a time with setOneShotPreviewCallback.
        previewCallback = new PreviewFrameCallback(configManager, true);
        autoFocusCallback = new AutoFocusHandler();
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
            camera.setPreviewDisplay(holder);
            configManager.initFromCameraParameters(camera);
            configManager.setDesiredCameraParameters(camera);
        }
    }

    public void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
            framingRect = null;
            framingRectInPreview = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            previewCallback.requestPreviewFrame(null, 0);
            autoFocusCallback.setHandlerWhat(null, 0);
            previewing = false;
        }
    }

    public boolean isPreviewing() {
        return previewing;
    }

    /**
     * The next preview frame goes to handler as message what (arg1/arg2 = frame size, obj = data).
     */
    public void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            previewCallback.requestPreviewFrame(handler, what);
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /**
     * The focus result goes to handler as message what; arg1 is 1 when the camera focuses
     * automatically.
     */
    public void requestAutoFocus(Handler handler, int what) {
        if (camera != null && previewing) {
            autoFocusCallback.setHandlerWhatArg(handler, what, configManager.isAutoFocus() ? 1 : 0);
            try {
                camera.autoFocus(autoFocusCallback);
            } catch (RuntimeException e) {
                Log.w(TAG, "auto focus failed", e);
            }
        }
    }

    /**
     * 屏幕上的取景框，居中；相机打开前为 null
     */
    public Rect getFramingRect() {
        Point screen = configManager.getScreenResolution();
        if (framingRect == null && screen != null) {
            int width = screen.x * 4 / 5;
            int height = width * 3 / 5;
            int left = (screen.x - width) / 2;
            int top = (screen.y - height) / 2;
            framingRect = new Rect(left, top, left + width, top + height);
        }
        return framingRect;
    }

    /**
     * The framing rect in the portrait (rotated) preview frame.
     */
    private Rect getFramingRectInPreview() {
        Rect frame = getFramingRect();
        if (framingRectInPreview == null && frame != null) {
            Point cameraResolution = configManager.getCameraResolution();
            Point screen = configManager.getScreenResolution();
            Rect rect = new Rect(frame);
            rect.left = rect.left * cameraResolution.y / screen.x;
            rect.right = rect.right * cameraResolution.y / screen.x;
            rect.top = rect.top * cameraResolution.x / screen.y;
            rect.bottom = rect.bottom * cameraResolution.x / screen.y;
            framingRectInPreview = rect;
        }
        return framingRectInPreview;
    }

    /**
     * 条码：取景框中间的正方形
     */
    public CroppedYuvSource buildBarcodeSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        if (rect == null) {
            return new CroppedYuvSource(data, width, height, 0, 0, width, height);
        }
        int side = Math.min(rect.width(), rect.height());
        int left = rect.centerX() - side / 2;
        int top = rect.centerY() - side / 2;
        return new CroppedYuvSource(data, width, height, left, top, side, side);
    }

    /**
     * 文字识别：整个取景框
     */
    public CroppedYuvSource buildOcrSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        if (rect == null) {
            return new CroppedYuvSource(data, width, height, 0, 0, width, height);
        }
        return new CroppedYuvSource(data, width, height, rect.left, rect.top, rect.width(), rect.height());
    }
}
