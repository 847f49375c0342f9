// Stand-in for MPAndroidChart's PieData (relocated, not served by Maven Central): the one data set
// of a pie chart.
package com.zenlanex.chartlib.charting.data;

import com.zenlanex.chartlib.charting.interfaces.datasets.IPieDataSet;

import java.util.Collections;

public class PieData extends ChartData<IPieDataSet> {
    public PieData(IPieDataSet dataSet) {
        super(Collections.singletonList(dataSet));
    }
}
