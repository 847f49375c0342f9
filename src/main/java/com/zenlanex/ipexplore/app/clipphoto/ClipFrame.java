/*
 * Describes the size and top-left position of a crop frame that ImageTouchView aligns and cuts
 * against.
 */
package com.zenlanex.ipexplore.app.clipphoto;

import android.graphics.PointF;

/**
 * @description 如画框，相册边框。
 */
public interface ClipFrame {
    float getFrameWidth();
    float getFrameHeight();
    float getFrameScale();
    PointF getFramePosition();
}
