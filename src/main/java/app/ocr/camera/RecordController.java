package app.ocr.camera;

/**
 * 摄像/录像控制器
 */
public interface RecordController {
    // 录像状态：未开始
    int STATE_IDLE = 0;
    // 录像状态：准备
    int STATE_PREVIEW = 1;
    // 录像状态：录像中
    int STATE_RECORDING = 2;
    // 录像状态：已暂停
    int STATE_PAUSED = 3;

    /**
     * 开始录像
     */
    void startRecording();

    /**
     * 暂停录像
     */
    void pauseRecording();

    /**
     * 继续录像
     */
    void resumeRecording();

    /**
     * 停止录像
     */
    void stopRecording();
}
