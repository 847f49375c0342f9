// Stand-in for MPAndroidChart's BarDataSet (relocated, not served by Maven Central).
package com.zenlanex.chartlib.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
