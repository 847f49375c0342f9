/*
 * Maps rectangles from a screen-sized coordinate space into the camera sensor's active-array
 * coordinates. The constructor reads the active array size, the sensor orientation (90 when
 * absent) and the lens facing, then builds one matrix that mirrors for a front lens, rotates by
 * the negative orientation, and scales the rotated bounds onto the active array. mapRect then
 * applies that fixed matrix to each rectangle.
 */
package com.zenlanex.ipexplore.ocr.camera;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.camera2.CameraCharacteristics;

//将取景器框Rect 转换为Camera Rect

public class CameraRectMapper {

    /**
     * Built once in the constructor and never changed, so every mapRect call uses the same
     * transform.
     */
    private final Matrix transformMatrix;
    private RectF activeArrayRect;

    /**
     * 传入cameraCharacteristics
     *
     * @param totalRect             屏幕的宽高模拟为Rect
     */
    public CameraRectMapper(CameraCharacteristics cameraCharacteristics, RectF totalRect) {
        // Only a zero width or height is rejected; the rectangle is not otherwise checked.
        if (!isNonEmpty(totalRect))
            throw new IllegalArgumentException("previewRect");

        Rect sensorActiveArraySize = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        Integer orientationI = cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        int sensorOrientation = orientationI == null ? 90 : orientationI.intValue();

        //设置canmera的可显示范围
        activeArrayRect = new RectF(sensorActiveArraySize);

        // A missing lens facing, or any facing other than front, leaves the image unmirrored.
        Integer lensFacingI = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
        boolean mirrorX = lensFacingI != null && lensFacingI.intValue() == CameraCharacteristics.LENS_FACING_FRONT;
        // Must run after activeArrayRect is set, because buildTransform reads it as the target of
        // the normalising step.
        transformMatrix = buildTransform(mirrorX, sensorOrientation, totalRect);
    }

    private boolean isNonEmpty(RectF rect) {
        return rect.width() != 0 && rect.height() != 0;
    }

    //构建从totalRect到canmera可显示范围的转换矩阵
    private Matrix buildTransform(boolean mirrorX, int sensorOrientation, RectF totalRect) {
        Matrix mirrorCompensation = new Matrix();
        mirrorCompensation.setScale(mirrorX ? -1 : 1, 1);

        Matrix orientationCompensation = mirrorCompensation;
        // Example: with orientation 90, a (0,0,1080,1920) rect maps each point (x,y) to (y,-x),
        // giving bounds (0,-1080,1920,0), a 1920-wide by 1080-tall box.
        orientationCompensation.postRotate(-sensorOrientation);   //调整角度

        RectF rotatedTotalRect = totalRect;
        // The one-argument mapRect writes the rotated bounds back into totalRect itself.
        orientationCompensation.mapRect(rotatedTotalRect);      //totalRect更新为矩阵转换后的Rect

        Matrix normalise = new Matrix();
        // FILL scales x and y separately, so a 1920x1080 box fills a 4000x3000 array with scales
        // of about 2.08 and 2.78.
        normalise.setRectToRect(rotatedTotalRect, activeArrayRect, Matrix.ScaleToFit.FILL);
        Matrix transformMatrix = orientationCompensation;
        // setConcat(a, b) applies b first, so points are mirrored and rotated before being
        // normalised.
        transformMatrix.setConcat(normalise, orientationCompensation);

        return transformMatrix;
    }

    public RectF mapRect(RectF rectToMap) {
        RectF result = new RectF();
        // The result is the axis-aligned bounding box of the mapped corners; rectToMap itself is
        // left unchanged.
        transformMatrix.mapRect(result, rectToMap);   //result为转换后rect
        return result;
    }
}
