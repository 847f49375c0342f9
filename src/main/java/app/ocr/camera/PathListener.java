package app.ocr.camera;

/**
 * 文件路径通知
 */
public interface PathListener {

    /**
     * 文件选择结束
     *
     * @param path 文件路径
     */
    void onPathSelected(String path);
}
