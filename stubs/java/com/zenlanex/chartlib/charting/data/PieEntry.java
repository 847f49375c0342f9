// Stand-in for MPAndroidChart's PieEntry (relocated, not served by Maven Central): one slice's
// value.
package com.zenlanex.chartlib.charting.data;

public class PieEntry extends Entry {
    public PieEntry(float value) {
        super(0f, value);
    }
}
