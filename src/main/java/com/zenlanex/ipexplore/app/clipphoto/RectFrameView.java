/*
 * Draws a crop frame over the view: four mask bands cover everything outside the frame rectangle,
 * and a stroked outline marks its edge. onSizeChanged sets the frame size from the view size and
 * frameScale. getFramePosition works out the top-left corner from the current size on each call,
 * so drawing and the ClipFrame getters agree.
 */
package com.zenlanex.ipexplore.app.clipphoto;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

/**
 * @description 矩形裁剪框：居中的方框，框外蒙灰。
 * The frame's width is four fifths of the view's shorter side and its height is width times
 * frameScale. onDraw leaves the canvas translated to the frame centre, so a subclass draws around
 * (0, 0) after calling super.
 */
public class RectFrameView extends View implements ClipFrame {

    protected Paint paint;
    protected float frameWidth;
    protected float frameHeight;
    /**
     * Height-to-width ratio. It is read only in onSizeChanged, so a change takes effect at the
     * next size change.
     */
    protected float frameScale = 1.0F;
    private final Paint maskPaint = new Paint();

    public RectFrameView(Context context) {
        this(context, null);
    }

    public RectFrameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectFrameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // The stroke is 2 dp; at density 3 it is 6 px wide.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        maskPaint.setColor(0x99000000);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 1080x1920 view gets an 864 px wide frame; with frameScale 1 it is 864 high
        // too.
        frameWidth = Math.min(w, h) * 0.8F;
        frameHeight = frameWidth * frameScale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PointF p = getFramePosition();
        float right = p.x + frameWidth;
        float bottom = p.y + frameHeight;
        // Top and bottom bands span the full width and the side bands only the frame's height, so
        // no area is masked twice; example: in 1080x1920 with the frame at (108, 528) the top band
        // ends at 528 and the bottom band starts at 1392.
        canvas.drawRect(0, 0, getWidth(), p.y, maskPaint);
        canvas.drawRect(0, bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, p.y, p.x, bottom, maskPaint);
        canvas.drawRect(right, p.y, getWidth(), bottom, maskPaint);

        canvas.translate(getWidth() / 2.0F, getHeight() / 2.0F);
        // Style is set on every draw and stays STROKE for anything drawn with paint afterwards.
        paint.setStyle(Paint.Style.STROKE);
        // Centred on the translated origin, this rectangle matches the one from getFramePosition.
        canvas.drawRect(-frameWidth / 2.0F, -frameHeight / 2.0F, frameWidth / 2.0F, frameHeight / 2.0F, paint);
    }

    @Override
    public float getFrameWidth() {
        return frameWidth;
    }

    @Override
    public float getFrameHeight() {
        return frameHeight;
    }

    @Override
    public float getFrameScale() {
        return frameScale;
    }

    @Override
    public PointF getFramePosition() {
        // A new object on each call; example: 1080x1920 with an 864 px square frame gives (108,
        // 528).
        return new PointF((getWidth() - frameWidth) / 2.0F, (getHeight() - frameHeight) / 2.0F);
    }
}
