// Stand-in for MPAndroidChart's PercentFormatter (relocated, not served by Maven Central): a value
// with one decimal and a percent sign.
package com.zenlanex.chartlib.charting.formatter;

import com.zenlanex.chartlib.charting.data.Entry;
import com.zenlanex.chartlib.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class PercentFormatter implements IValueFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return format.format(value) + " %";
    }
}
