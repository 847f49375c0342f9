/*
 * Abstract base formatter for chart values and axis labels. Every helper except formatEntryAsInt
 * goes through formatFloat, so a subclass overriding that one method changes how numbers print
 * everywhere else. The entry helpers choose which field to show: Y for plain, radar and bar
 * entries, the high for candles, and the size for bubbles. Because it implements both
 * IValueFormatter and IAxisValueFormatter, a subclass can serve in either role.
 */
package com.zenlanex.ipexplore.ip.view.widget;

import com.zenlanex.chartlib.charting.components.AxisBase;
import com.zenlanex.chartlib.charting.data.BarEntry;
import com.zenlanex.chartlib.charting.data.BubbleEntry;
import com.zenlanex.chartlib.charting.data.CandleEntry;
import com.zenlanex.chartlib.charting.data.Entry;
import com.zenlanex.chartlib.charting.data.PieEntry;
import com.zenlanex.chartlib.charting.data.RadarEntry;
import com.zenlanex.chartlib.charting.formatter.IValueFormatter;
import com.zenlanex.chartlib.charting.formatter.IAxisValueFormatter;
import com.zenlanex.chartlib.charting.utils.ViewPortHandler;

public abstract class DefaultChartValueFormatter implements IValueFormatter, IAxisValueFormatter {

    public String formatEntry(Entry entry) {
        return formatFloat(entry.getY());
    }

    public String formatRadarEntry(RadarEntry radarEntry) {
        return formatFloat(radarEntry.getY());
    }

    public String formatCandleEntry(CandleEntry candleEntry) {
        return formatFloat(candleEntry.getHigh());
    }

    public String formatBubbleEntry(BubbleEntry bubbleEntry) {
        return formatFloat(bubbleEntry.getSize());
    }

    public String formatBarEntry(BarEntry barEntry) {
        return formatFloat(barEntry.getY());
    }

    public String formatPieValue(float v, PieEntry pieEntry) {
        return formatFloat(v);
    }

    public String formatAxisLabel(float v, AxisBase aAxis) {
        return formatFloat(v);
    }

    public String formatBarValue(float v, BarEntry barEntry) {
        return formatFloat(v);
    }

    /**
     * String.valueOf on a float always keeps a decimal part, so 3f prints as 3.0 and 2.5f as 2.5.
     */
    public String formatFloat(float value) {
        return String.valueOf(value);
    }

    /**
     * The cast truncates toward zero, so a Y of 2.9 prints as 2 and -2.9 as -2.
     */
    public String formatEntryAsInt(Entry entry) {
        return String.valueOf((int) entry.getY());
    }

    @Deprecated
    @Override
    public String getFormattedValue(float value, AxisBase aAxis) {
        return formatFloat(value);
    }

    @Deprecated
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return formatEntryAsInt(entry);
    }

}
