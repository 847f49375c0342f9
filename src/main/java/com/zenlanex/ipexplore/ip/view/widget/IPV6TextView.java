/*
 * Custom view that draws one line of text itself, aligned left, center or right. The font shrinks
 * so the text fits the width from the last measure minus 10dp; onMeasure sets that limit and
 * onDraw relies on it. In useIntSize mode, the size is fitted once to a fixed widest-IPv4 sample
 * and stored in AppPrefs, so every view in that mode shares one size. Otherwise each text is
 * fitted on its own. Text color comes from the skin library and is reloaded in applySkin.
 */
package com.zenlanex.ipexplore.ip.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.utils.AppPrefs;
import com.zenlanex.netrequest.utils.StringUtils;
import com.zenlanex.netrequest.utils.UiUtil;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatHelper;
import skin.support.widget.SkinCompatSupportable;

public class IPV6TextView extends View implements SkinCompatSupportable {


    public IPV6TextView(Context context) {
        super(context);
    }

    public IPV6TextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IPV6TextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private String text;
    /**
     * Field initialisers run after super() returns, so getContext() is already available here.
     */
    private int textColor = SkinCompatResources.getColor(getContext(), R.color.home_black);
    /**
     * Set in onMeasure; 0 until the first measure pass.
     */
    private float maxTextWidth;
    private int gravity = Gravity.LEFT;
    private boolean useIntSize = false;

    /**
     * The value is used directly as a pixel text size, so callers pass an already converted dp
     * value.
     */
    private Paint createPaint(int sp){
        Paint paint = new Paint();
        paint.setTextSize(sp);
        paint.setAntiAlias(true);
        paint.setColor(textColor);
        return paint;
    }

    /**
     * Treats width as growing linearly with size: width divided by size gives width per unit of
     * size, and the limit divided by that gives the new size. Example: at 42px, text measuring
     * 630px against a 420px limit gives 15 units, so 420 / 15 = 28px. Text already within the
     * limit keeps its size, so text only ever shrinks.
     */
    private float fitTextSize(Paint paint, String targetStr){
        float v = paint.measureText(targetStr);
        if (v > maxTextWidth){
            float valueCount = v / paint.getTextSize();
            float targetSize = maxTextWidth / valueCount;
            return targetSize;
        }else{
            return paint.getTextSize();
        }
    }

    public String getText() {
        return text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!StringUtils.isNotEmpty(text)){
            return;
        }
        // Starts from 14dp, which is therefore the largest size the text can have.
        Paint paint = createPaint(UiUtil.dpToPxInt(14));
        final float target0 = AppPrefs.getHisIpTextSize();
        if (useIntSize){
            // one shared size fitted to the widest IPv4 address, stored once computed
            float targetSize = target0;
            // A stored 0 means the size has not been computed yet. The first draw in this mode
            // computes and saves it, and later draws reuse it even if the width changes.
            if (targetSize == 0) {
                targetSize = fitTextSize(paint, "000.000.000.000");
                AppPrefs.setHisIpTextSize(targetSize);
            }
            paint.setTextSize(targetSize);
        }else{
            paint.setTextSize(fitTextSize(paint, text));
        }


        Rect border = new Rect();
        border.left = 0;
        border.bottom = getMeasuredHeight();
        border.top = 0;
        border.right = getMeasuredWidth();

        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Centres the text vertically. top is negative and bottom positive around the baseline, so
        // subtracting both and halving puts the middle of the glyph box at the middle of the view.
        // Example: height 100, top -30, bottom 8 gives (100 - 8 + 30) / 2 = 61.
        int baseLine = (getMeasuredHeight() - fontMetricsInt.bottom - fontMetricsInt.top) / 2;


        // Any gravity other than exactly these three values draws nothing.
        if (gravity == Gravity.LEFT){
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(text, border.left, baseLine, paint);
        } else if (gravity == Gravity.CENTER) {
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, border.centerX(), baseLine, paint);
        } else if (gravity == Gravity.RIGHT){
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(text, border.right, baseLine, paint);
        }


        canvas.save();
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMeasure = MeasureSpec.getSize(widthMeasureSpec);
        // The limit comes from the spec size, not from the final measured width.
        this.maxTextWidth = widthMeasure - UiUtil.dpToPxInt(10);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setIpv6(String ipv6){
        try {
            this.text = ipv6;
            invalidate();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    /**
     * Takes effect on the next draw, since nothing is invalidated here.
     */
    public void setUseIntSize(boolean useIntSize) {
        this.useIntSize = useIntSize;
    }

    @Override
    public void applySkin() {
        // Reloads the color only when checkResourceId returns a non-zero id for the active skin.
        // There is no invalidate, so the new color shows on the next redraw.
        if (SkinCompatHelper.checkResourceId(R.color.home_black) != 0) {
            this.textColor = SkinCompatResources.getColor(getContext(), R.color.home_black);
        }
    }
}
