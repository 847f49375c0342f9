package app.ocr.camera;

import android.net.Uri;

/**
 * 拍摄进度监听
 */
public interface CaptureCallback {

    /**
     * 拍摄进度变化
     *
     * @param progress 进度
     */
    void onProgress(float progress);

    /**
     * 拍摄完成
     *
     * @param result 文件Uri
     * @param type   文件类型
     */
    void onCaptured(Uri result, int type);

    /**
     * 拍摄取消
     */
    void onCancel();

    /**
     * 拍摄错误
     */
    void onError();
}
