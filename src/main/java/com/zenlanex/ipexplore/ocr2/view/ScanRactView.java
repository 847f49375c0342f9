/*
 * Draws the scan overlay for the OCR camera: a translucent dark layer over the whole view, a
 * transparent square window, blue corner brackets and a glowing line that moves up and down inside
 * the window. The window is recomputed from the view's visible area on each onDraw and stored in
 * orcRect, which getOrcRect hands out as the same mutable object. Each onDraw ends with
 * postInvalidate, so the view redraws continuously and the line advances one step per frame.
 */
package com.zenlanex.ipexplore.ocr2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenlanex.ipexplore.R;
import com.zenlanex.netrequest.utils.UiUtil;

public class ScanRactView extends View {

    /**
     * Scan window in view coordinates, rewritten in place by every onDraw; before the first draw
     * it is an empty Rect.
     */
    private Rect orcRect = new Rect();

    private Paint borderPaint;
    private Paint clearPaint;
    private Paint cornerPaint;
    private Paint scanLinePaint;
    /**
     * Length of each corner bracket arm, 20dp converted to pixels.
     */
    private int cornerLength = UiUtil.dpToPxInt(20);

    public ScanRactView(Context context) {
        super(context);
        initPaints();
    }

    private void initPaints() {
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.parseColor("#ffffffff"));
        borderPaint.setStrokeWidth(3);
        borderPaint.setStyle(Paint.Style.STROKE);
        clearPaint = new Paint();

        cornerPaint = new Paint();
        cornerPaint.setAntiAlias(true);
        cornerPaint.setStrokeWidth(UiUtil.dpToPxInt(4));
        cornerPaint.setColor(ContextCompat.getColor(getContext(), R.color.cp_blue));

        clearPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setColor(Color.TRANSPARENT);

        scanLinePaint = new Paint();
        scanLinePaint.setAntiAlias(true);
        scanLinePaint.setStrokeWidth(4);
        scanLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.cp_blue));
        // A shadow of radius 25, offset 25px downward, gives the scan line a blue glow below it.
        scanLinePaint.setShadowLayer(25,0,25, ContextCompat.getColor(getContext(), R.color.cp_blue));
    }

    public ScanRactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public ScanRactView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public Rect getOrcRect() {
        return orcRect;
    }

    /**
     * Current y of the scan line; 0 means not yet started and is replaced by the window top on the
     * first frame.
     */
    private int scanY = 0;
    /**
     * True while the scan line moves up, false while it moves down.
     */
    boolean scanReverse = false;

    @Override
    protected void onDraw(Canvas canvas) {
        Rect visibleRect = new Rect();
        getLocalVisibleRect(visibleRect);
        // The square window's side is 60% of the visible width, centred both ways; for example, a
        // 1000x2000 visible area gives a 600px side, left 200 and top 700, so orcRect becomes
        // (200,700)-(800,1300).
        double rectWidth = visibleRect.width() * 0.6;
        double left = (visibleRect.width() - rectWidth) / 2;
        double top = (visibleRect.height() - rectWidth) / 2;

        orcRect.left = (int) left;
        orcRect.right = (int) (left + rectWidth);
        orcRect.top = (int) top;
        orcRect.bottom = (int) (top + rectWidth);

        if (orcRect != null) {
            int offset = UiUtil.dpToPxInt(2);
            // The half-transparent black dims the whole view before the window is cleared. The
            // offset lets some bracket strokes start 2dp past the corner, so the 4dp-thick arms
            // overlap at the joint.
            canvas.drawColor(Color.parseColor("#80000000"));
            //左上角竖线
            canvas.drawLine(orcRect.left, orcRect.top, orcRect.left, orcRect.top + cornerLength, cornerPaint);
            //左上角横线
            canvas.drawLine(orcRect.left - offset, orcRect.top, orcRect.left + cornerLength, orcRect.top, cornerPaint);
            //右上角竖线
            canvas.drawLine(orcRect.right, orcRect.top - offset, orcRect.right, orcRect.top + cornerLength, cornerPaint);
            //右上角横线
            canvas.drawLine(orcRect.right, orcRect.top, orcRect.right - cornerLength, orcRect.top, cornerPaint);
            //左下角竖线
            canvas.drawLine(orcRect.left, orcRect.bottom,orcRect.left, orcRect.bottom - cornerLength, cornerPaint);
            //左下角横线
            canvas.drawLine(orcRect.left - offset, orcRect.bottom, orcRect.left + cornerLength, orcRect.bottom, cornerPaint);
            //右下角竖线
            canvas.drawLine(orcRect.right, orcRect.bottom, orcRect.right, orcRect.bottom - cornerLength, cornerPaint);
            //右下角横线
            canvas.drawLine(orcRect.right + offset, orcRect.bottom, orcRect.right - cornerLength, orcRect.bottom, cornerPaint);

            // The clip confines the CLEAR paint and the scan line with its shadow to the window;
            // restore removes the clip before the next frame.
            canvas.save();
            canvas.clipRect(orcRect);
            // CLEAR mode erases the dimming inside the window, leaving that square transparent.
            canvas.drawRect(orcRect, clearPaint);
            if (scanY == 0) {
                scanY = orcRect.top;
            }

            int bottom = orcRect.bottom - UiUtil.dpToPxInt(5);

            // Direction flips only at the ends: at exactly the top the line moves down, and at or
            // below 5dp above the bottom it moves up. Where 2dp is 4px, with top 700 and bottom
            // 1300 the limit is 1290, so the line runs 700, 704 … 1292, then turns and steps back
            // to exactly 700.
            if (scanY == orcRect.top) {
                scanReverse = false;
            } else if (scanY >= bottom) {
                scanReverse = true;
            }

            if (scanReverse) {
                scanY = scanY - UiUtil.dpToPxInt(2);
            } else {
                scanY = scanY + UiUtil.dpToPxInt(2);
            }
            // The line is inset 15dp from each side of the window.
            int lineOffset = UiUtil.dpToPxInt(15);
            canvas.drawLine(orcRect.left + lineOffset, scanY, orcRect.right - lineOffset, scanY, scanLinePaint);

            canvas.restore();
            // Requesting another frame keeps the animation running for as long as the view is
            // drawn.
            postInvalidate();
        }
    }

}
