package app.ocr.camera;

import com.zenlanex.ipexplore.ocr2.entity.CameraParam;

/**
 * 相机控制器
 */
public interface CameraController {

    /**
     * 重置相机
     */
    void reset();

    /**
     * 获取相机参数
     *
     * @return 相机参数对象
     */
    CameraParam getCameraParam();

    /**
     * 开始预览画面
     */
    void startPreview();

    /**
     * 拍摄照片
     */
    void takePicture();

    /**
     * 释放相机
     */
    void release();

    /**
     * 取消拍摄
     */
    void cancel();

    /**
     * 设置相机焦点
     *
     * @param left   左坐标
     * @param top    上坐标
     * @param right  右坐标
     * @param bottom 下坐标
     */
    void setFocusArea(float left, float top, float right, float bottom);

    /**
     * 设置相机缩放
     *
     * @param value 缩放值
     */
    void setZoom(float value);

    /**
     * 设置闪光灯模式
     *
     * @param mode 闪光模式
     */
    void setFlashMode(int mode);
}
