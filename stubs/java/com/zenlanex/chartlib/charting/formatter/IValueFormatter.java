// Stand-in for MPAndroidChart's IValueFormatter (relocated, not served by Maven Central): the text
// drawn for an entry's value.
package com.zenlanex.chartlib.charting.formatter;

import com.zenlanex.chartlib.charting.data.Entry;
import com.zenlanex.chartlib.charting.utils.ViewPortHandler;

public interface IValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
