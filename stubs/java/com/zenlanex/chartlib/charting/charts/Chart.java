// Stand-in for MPAndroidChart's Chart (relocated as com.zenlanex.chartlib.charting, not served by
// Maven Central): a plain view that keeps its data, description, legend and settings and draws
// them simply (subclasses draw the data).
package com.zenlanex.chartlib.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zenlanex.chartlib.charting.components.Description;
import com.zenlanex.chartlib.charting.components.Legend;
import com.zenlanex.chartlib.charting.data.ChartData;
import com.zenlanex.chartlib.charting.data.DataSet;
import com.zenlanex.chartlib.charting.data.Entry;
import com.zenlanex.chartlib.charting.formatter.IValueFormatter;
import com.zenlanex.chartlib.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends View {
    private T data;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final float[] extraOffsets = new float[4];
    private boolean highlightPerTap = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    /** How much of each value is drawn, from 0 to 1, while an animation runs. */
    protected float phaseY = 1f;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    /** Extra space around the drawing, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    /**
     * This setting is only stored, because this view handles no touches, so a tap never highlights
     * a value, whereas MPAndroidChart highlights the tapped entry while this is on.
     */
    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTap = enabled;
    }

    /**
     * The coefficient is clamped to the same range as in MPAndroidChart, but it is never read,
     * because this view has no drag or fling.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
        this.dragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    /** Grows the values from 0 to their size over the given milliseconds. */
    public void animateY(int durationMillis) {
        // ValueAnimator's default interpolator speeds up and then slows down, whereas
        // MPAndroidChart's animateY without an easing grows the values linearly.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** The area left for the data after padding and extra offsets. */
    protected RectF contentRect() {
        return new RectF(getPaddingLeft() + dp(extraOffsets[0]), getPaddingTop() + dp(extraOffsets[1]),
                getWidth() - getPaddingRight() - dp(extraOffsets[2]),
                getHeight() - getPaddingBottom() - dp(extraOffsets[3]));
    }

    /** The value text for an entry, through the data's formatter when it has one. */
    protected String formatValue(float value, Entry entry, int dataSetIndex) {
        IValueFormatter formatter = data.getValueFormatter();
        return formatter != null ? formatter.getFormattedValue(value, entry, dataSetIndex, viewPortHandler)
                : String.valueOf(value);
    }

    /** Sets the paint up for a data set's value text. */
    protected void valuePaint(DataSet<?> set) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(set.getValueTextSize()));
        paint.setColor(set.getValueTextColor() != null ? set.getValueTextColor() : description.getTextColor());
        paint.setTypeface(set.getValueTypeface());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data != null) {
            drawData(canvas);
        }
        if (data != null && legend.isEnabled() && legend.getForm() != Legend.LegendForm.NONE) {
            drawLegend(canvas);
        }
        String text = description.getText();
        if (description.isEnabled() && text != null && !text.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTypeface(null);
            paint.setTextSize(dp(8));
            paint.setColor(description.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(text, getWidth() - getPaddingRight() - dp(5), getHeight() - getPaddingBottom() - dp(5), paint);
        }
    }

    /** One square in the set's first colour and its label per data set, along the bottom left. */
    private void drawLegend(Canvas canvas) {
        float x = getPaddingLeft() + dp(5);
        float y = getHeight() - getPaddingBottom() - dp(5);
        float size = dp(8);
        paint.setTypeface(null);
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.LEFT);
        for (Object set : data.getDataSets()) {
            if (set instanceof DataSet && ((DataSet<?>) set).getLabel() != null && !((DataSet<?>) set).getLabel().isEmpty()) {
                DataSet<?> dataSet = (DataSet<?>) set;
                paint.setColor(dataSet.getColor(0));
                canvas.drawRect(x, y - size, x + size, y, paint);
                x += size * 1.5f;
                paint.setColor(legend.getTextColor());
                canvas.drawText(dataSet.getLabel(), x, y, paint);
                x += paint.measureText(dataSet.getLabel()) + size;
            }
        }
    }

    protected abstract void drawData(Canvas canvas);
}
