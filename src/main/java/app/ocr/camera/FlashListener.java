package app.ocr.camera;

/**
 * 闪光灯状态监听
 */
public interface FlashListener {

    /**
     * 闪光灯状态变化
     *
     * @param flashOn 亮/灭
     */
    void onFlashStateChanged(boolean flashOn);
}
