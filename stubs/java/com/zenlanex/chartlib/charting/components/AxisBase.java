// Stand-in for MPAndroidChart's AxisBase (relocated, not served by Maven Central): an axis's range
// start, label count, label formatter, axis line and grid settings.
package com.zenlanex.chartlib.charting.components;

import android.graphics.Color;

import com.zenlanex.chartlib.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    /** Where the axis range starts. */
    public float mAxisMinimum = 0f;
    /** Where the axis range ends; NaN follows the data. */
    public float mAxisMaximum = Float.NaN;

    private IAxisValueFormatter valueFormatter;
    private int labelCount = 6;
    private boolean drawGridLines = true;
    private int axisLineColor = Color.GRAY;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** The force flag is kept by the real library only; here the count is what is drawn. */
    public void setLabelCount(int count, boolean force) {
        // The count is not clamped here; MPAndroidChart keeps it between 2 and 25.
        this.labelCount = count;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setAxisLineColor(int color) {
        this.axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void resetAxisMaximum() {
        mAxisMaximum = Float.NaN;
    }
}
