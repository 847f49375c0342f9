/*
 * Draws the frame of RectFrameView, then four lines that split it into a 3 by 3 grid, in
 * coordinates from -frameWidth/2 to frameWidth/2 around the origin.
 */
package com.zenlanex.ipexplore.app.clipphoto;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

public class NinePatchFrameView extends RectFrameView {

    public NinePatchFrameView(Context context) {
        super(context);
    }

    public NinePatchFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NinePatchFrameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 重写onDraw方法，在边框内绘制三等分线
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Changes the inherited paint, so the FILL style stays for later drawing with it.
        paint.setStyle(Paint.Style.FILL);
        // Example: frameWidth 600 puts the vertical lines at -100 and 100, each 200 from the edges
        // at -300 and 300.
        float left = -frameWidth / 6.0F;
        float right = frameWidth / 6.0F;
        float top = -frameHeight / 6.0F;
        float bottom = frameHeight / 6.0F;

        canvas.drawLine(left, -frameHeight / 2.0F, left, frameHeight / 2.0F, paint);
        canvas.drawLine(right, -frameHeight / 2.0F, right, frameHeight / 2.0F, paint);
        canvas.drawLine(-frameWidth / 2.0F, top, frameWidth / 2.0F, top, paint);
        canvas.drawLine(-frameWidth / 2.0F, bottom, frameWidth / 2.0F, bottom, paint);
    }

}
