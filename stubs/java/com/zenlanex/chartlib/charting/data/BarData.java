// Stand-in for MPAndroidChart's BarData (relocated, not served by Maven Central).
package com.zenlanex.chartlib.charting.data;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {
    public BarData(List<BarDataSet> dataSets) {
        super(dataSets);
    }
}
