/*
 * Callbacks a detector uses to report a scale change about a focus point, a drag delta in pixels,
 * and a fling with its start point and velocity.
 */
package com.zenlanex.album.widget.photoview.gestures;

public interface OnGestureListener {

    /**
     * 缩放
     */
    void onScale (float scaleFactor, float focusX, float focusY);
    
    /**
     * 拖动
     */
    void onDrag (float dx, float dy);
    
    /**
     * 拖动结束
     */
    void onFling (float startX, float startY, float velocityX, float velocityY);
}
