package com.zenlanex.ipexplore.ocr2.entity;

/**
 * 相机参数：镜头朝向、闪光灯模式、缩放值
 */
public class CameraParam {
    /**
     * CameraSelector.LENS_FACING_BACK / LENS_FACING_FRONT
     */
    public int lensFacing;
    /**
     * 0 关闭, 1 常亮
     */
    public int flashMode;
    /**
     * 线性缩放 0-1
     */
    public float zoom;
}
