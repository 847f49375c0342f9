package app.ocr.camera;

// 预览画面改变监听
public interface PreviewCallback {

    // 预览画面状态发生变化
    // cameraOpened: 预览状态 开启/关闭
    void onPreviewChanged(boolean cameraOpened);

    // 焦点区域发生变化
    // left, top, right, bottom: 焦点区域坐标
    void onFocusAreaChanged(float left, float top, float right, float bottom);

}
