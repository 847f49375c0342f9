// Stand-in for MPAndroidChart's BarEntry (relocated, not served by Maven Central): one bar.
package com.zenlanex.chartlib.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
