// Stand-in for MPAndroidChart's PieChart (relocated, not served by Maven Central): draws the
// slices with their gaps, the hole with its centre text and, when enabled, the values.
package com.zenlanex.chartlib.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.zenlanex.chartlib.charting.data.ChartData;
import com.zenlanex.chartlib.charting.data.PieDataSet;
import com.zenlanex.chartlib.charting.data.PieEntry;
import com.zenlanex.chartlib.charting.interfaces.datasets.IPieDataSet;

public class PieChart extends Chart<ChartData<IPieDataSet>> {
    /**
     * Stored but never read, so the pie cannot be turned by touch in this stub; in MPAndroidChart
     * this flag lets the user rotate the pie.
     */
    private boolean rotationEnabled = true;
    private boolean usePercentValues;
    private boolean drawHole = true;
    private float holeRadiusPercent = 50f;
    private int holeColor = Color.WHITE;
    private CharSequence centerText = "";
    private int centerTextColor = Color.BLACK;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    /** Draws each value as its percent of the whole. */
    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        this.holeRadiusPercent = percent;
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text == null ? "" : text;
    }

    public void setCenterTextColor(int color) {
        this.centerTextColor = color;
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF area = contentRect();
        float radius = Math.min(area.width(), area.height()) / 2f;
        if (radius <= 0) {
            return;
        }
        float cx = area.centerX(), cy = area.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        for (IPieDataSet item : getData().getDataSets()) {
            if (!(item instanceof PieDataSet)) {
                continue;
            }
            PieDataSet set = (PieDataSet) item;
            float total = 0f;
            for (PieEntry e : set.getEntries()) {
                total += Math.abs(e.getY());
            }
            if (total <= 0f) {
                continue;
            }
            float angle = 270f;
            float gap = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);
            for (int j = 0; j < set.getEntries().size(); j++) {
                PieEntry e = set.getEntries().get(j);
                float sweep = Math.abs(e.getY()) / total * 360f * phaseY;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(j));
                canvas.drawArc(oval, angle + gap / 2f, Math.max(0f, sweep - gap), true, paint);
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, set, j, e, total, angle + sweep / 2f, cx, cy, radius);
                }
                angle += sweep;
            }
        }
        // Only the solid hole is drawn here; MPAndroidChart also draws a translucent ring around
        // the hole, out to 55 percent of the radius by default.
        if (drawHole) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, paint);
        }
        if (centerText.length() > 0) {
            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(centerTextColor);
            textPaint.setTextSize(dp(12));
            int width = (int) Math.max(1, radius * 2 * holeRadiusPercent / 100f);
            StaticLayout layout = StaticLayout.Builder.obtain(centerText, 0, centerText.length(), textPaint, width)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
            canvas.save();
            canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }

    /** Inside the slice, or outside it at the end of a two-part line. */
    private void drawValue(Canvas canvas, PieDataSet set, int index, PieEntry e, float total,
                           float middle, float cx, float cy, float radius) {
        float value = usePercentValues ? e.getY() / total * 100f : e.getY();
        String text = formatValue(value, e, 0);
        double rad = Math.toRadians(middle);
        float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
        valuePaint(set);
        if (set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
            float start = radius * set.getValueLinePart1OffsetPercentage() / 100f;
            float bend = radius * (1f + set.getValueLinePart1Length());
            float end = radius * set.getValueLinePart2Length() * (cos >= 0 ? 1 : -1);
            paint.setColor(set.getValueLineColor());
            canvas.drawLine(cx + start * cos, cy + start * sin, cx + bend * cos, cy + bend * sin, paint);
            canvas.drawLine(cx + bend * cos, cy + bend * sin, cx + bend * cos + end, cy + bend * sin, paint);
            valuePaint(set);
            paint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
            canvas.drawText(text, cx + bend * cos + end, cy + bend * sin, paint);
        } else {
            // Inside labels sit at three quarters of the radius whatever the hole size;
            // MPAndroidChart centres them in the ring between hole and rim, which is the same spot
            // only for a 50 percent hole.
            float at = radius * 0.75f;
            canvas.drawText(text, cx + at * cos, cy + at * sin, paint);
        }
    }
}
