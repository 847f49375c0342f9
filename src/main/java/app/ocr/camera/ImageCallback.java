package app.ocr.camera;

import androidx.camera.core.ImageProxy;

import androidx.annotation.NonNull;

// 预览帧回调
public interface ImageCallback {

    // 预览帧可用
    void onImageAvailable(@NonNull ImageProxy image, long time);
}
