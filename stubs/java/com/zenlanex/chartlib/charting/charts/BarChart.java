// Stand-in for MPAndroidChart's BarChart (relocated, not served by Maven Central): draws one bar
// per entry from the left axis's minimum, with the axis labels and, when enabled, the values.
package com.zenlanex.chartlib.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.zenlanex.chartlib.charting.components.XAxis;
import com.zenlanex.chartlib.charting.components.YAxis;
import com.zenlanex.chartlib.charting.data.BarData;
import com.zenlanex.chartlib.charting.data.BarDataSet;
import com.zenlanex.chartlib.charting.data.BarEntry;

public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean scaleEnabled = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BarData getBarData() {
        return getData();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * This setting is only stored, because this view handles no pinch or drag, whereas
     * MPAndroidChart's setScaleEnabled turns zooming of the chart on or off.
     */
    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    /**
     * This stub draws no Y axis labels and never reads axisRight, unlike MPAndroidChart, which by
     * default labels both the left and the right Y axis.
     */
    @Override
    protected void drawData(Canvas canvas) {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMax = axisLeft.mAxisMinimum;
        for (BarDataSet set : getData().getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            return;
        }
        if (!Float.isNaN(axisLeft.mAxisMaximum)) {
            yMax = axisLeft.mAxisMaximum;
        }
        float yMin = axisLeft.mAxisMinimum;
        float labelHeight = dp(12);
        RectF area = contentRect();
        boolean labelsBelow = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (xAxis.isEnabled()) {
            if (labelsBelow) {
                area.bottom -= labelHeight;
            } else {
                area.top += labelHeight;
            }
        }
        float slot = area.width() / (xMax - xMin + 1);
        float range = yMax > yMin ? yMax - yMin : 1f;

        canvas.save();
        canvas.concat(getViewPortHandler().getMatrixTouch());
        for (int i = 0; i < getData().getDataSets().size(); i++) {
            BarDataSet set = getData().getDataSets().get(i);
            for (int j = 0; j < set.getEntries().size(); j++) {
                BarEntry e = set.getEntries().get(j);
                // Each bar is 0.7 of its slot wide, centred by the 0.15 margin on each side,
                // whereas MPAndroidChart's BarData gives bars a default width of 0.85 x units.
                float left = area.left + (e.getX() - xMin) * slot + slot * 0.15f;
                float top = area.bottom - (e.getY() - yMin) / range * area.height() * phaseY;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(j));
                canvas.drawRect(left, Math.min(top, area.bottom), left + slot * 0.7f, area.bottom, paint);
                if (set.isDrawValuesEnabled()) {
                    valuePaint(set);
                    canvas.drawText(formatValue(e.getY(), e, i), left + slot * 0.35f, top - dp(3), paint);
                }
            }
        }
        canvas.restore();

        if (axisLeft.isDrawZeroLineEnabled() || xAxis.isEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            canvas.drawLine(area.left, area.bottom, area.right, area.bottom, paint);
        }
        if (xAxis.isEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTypeface(null);
            paint.setTextSize(dp(10));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(xAxis.getTextColor());
            int count = Math.max(1, Math.min(xAxis.getLabelCount(), (int) (xMax - xMin) + 1));
            float step = count > 1 ? (xMax - xMin) / (count - 1) : 0f;
            float y = labelsBelow ? area.bottom + labelHeight - dp(2) : area.top - dp(2);
            for (int k = 0; k < count; k++) {
                float value = Math.round(xMin + k * step);
                String label = xAxis.getValueFormatter() != null
                        ? xAxis.getValueFormatter().getFormattedValue(value, xAxis) : String.valueOf(value);
                canvas.drawText(label, area.left + (value - xMin + 0.5f) * slot, y, paint);
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(xAxis.getAxisLineColor());
                    float x = area.left + (value - xMin + 0.5f) * slot;
                    canvas.drawLine(x, area.top, x, area.bottom, paint);
                    paint.setColor(xAxis.getTextColor());
                }
            }
        }
    }
}
