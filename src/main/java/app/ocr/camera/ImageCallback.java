package app.ocr.camera;

import androidx.camera.core.g2_2;

import androidx.annotation.NonNull;

// 预览帧回调
public interface ImageCallback {

    // 预览帧可用
    void onImageAvailable(@NonNull g2_2 image, long time);
}
