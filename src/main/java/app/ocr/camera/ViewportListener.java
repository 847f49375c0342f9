package app.ocr.camera;

/**
 * 内容区域通知
 */
public interface ViewportListener {

    /**
     * 内容区发生变化
     *
     * @param left   Left
     * @param top    Top
     * @param right  Right
     * @param bottom Bottom
     */
    void onViewportChanged(int left, int top, int right, int bottom);

}
