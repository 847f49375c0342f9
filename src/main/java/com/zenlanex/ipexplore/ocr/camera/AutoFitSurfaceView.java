/*
 * Surface view that, once given an aspect ratio, measures itself to keep that ratio while covering
 * the space its parent offers, flipping the ratio to suit portrait or landscape.
 */
package com.zenlanex.ipexplore.ocr.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * <p>Title: AutoFitSurfaceView</p>
 * <p>Description: 自由修正SurfaceView </p>
 */
public class AutoFitSurfaceView extends SurfaceView {

    private float aspectRatio; // 宽高比

    public AutoFitSurfaceView(Context context) {
        super(context);
    }

    public AutoFitSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置宽高比
     *
     * @param width
     * @param height
     */
    public void setAspectRatio(int width, int height) {
        // A zero ratio means none is set, and onMeasure then uses the parent's size unchanged.
        aspectRatio = (float) width / height;
        getHolder().setFixedSize(width, height);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (aspectRatio == 0) {
            setMeasuredDimension(width, height);
        } else {
            int newWidth, newHeight;
            // Example: ratio 4:3 (1.333) in a 1080x1920 spec is portrait, so actualRatio is 0.75;
            // since 1080 < 1920*0.75 = 1440, the view measures 1440x1920, wider than the spec,
            // instead of shrinking to fit.
            float actualRatio = width > height ? aspectRatio : 1f / aspectRatio;
            if (width < height * actualRatio) {
                newHeight = height;
                newWidth = (int) (height * actualRatio);
            } else {
                newWidth = width;
                newHeight = (int) (width / actualRatio);
            }

            setMeasuredDimension(newWidth, newHeight);
        }
    }
}
