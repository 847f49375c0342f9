/*
 * Shrinks the text size at draw time so the text fits the width measured in onMeasure, but never
 * below a minimum size read from the AutoSizeTextView styleable. onMeasure has to run before
 * onDraw, since it is what gives viewWidth its value.
 */
package com.zenlanex.ipexplore.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenlanex.ipexplore.R;

public class AutoSizeTextView extends AppCompatTextView {
    private static final String TAG = "CustomFitViewTextView";
    /**
     * Minimum size in pixels, because it is read with getDimension and applied with
     * COMPLEX_UNIT_PX; 10 is kept when the attribute is absent.
     */
    private float minTextSize = 10;
    private int viewWidth;

    public AutoSizeTextView(Context context) {
        this(context, null);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoSizeTextView);
        // Index 0 is the first attribute declared in the AutoSizeTextView styleable.
        minTextSize = typedArray.getDimension(0, minTextSize);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint textPaint = getPaint();
        // Trimmed, so leading and trailing spaces do not count toward the measured width.
        String text = getText().toString().trim();
        float textSize = getTextSize();
        float textLength = textPaint.measureText(text);

        if (textLength > viewWidth) {
            // 文本长度超出组件显示长度,则对其进行适合调整
            textSize = viewWidth / (textLength / textSize);
            // The new size scales the current one by view width over text length: 300px of text at
            // 30px in a 200px view gives 200 / (300 / 30) = 20px, and with a 24px minimum it
            // becomes 24 and the text can still overflow.
            textSize = textSize < minTextSize ? minTextSize : textSize;
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        // Takes the measured width less padding, and this is the width used in onDraw.
        viewWidth=getMeasuredWidth()-getPaddingLeft()-getPaddingRight();
    }

    /**
     * Takes pixels; it only affects the next onDraw that finds the text too wide.
     */
    public void setmMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
    }
}
