// Stand-in for MPAndroidChart's IAxisValueFormatter (relocated, not served by Maven Central): the
// label drawn for a value on an axis.
package com.zenlanex.chartlib.charting.formatter;

import com.zenlanex.chartlib.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
