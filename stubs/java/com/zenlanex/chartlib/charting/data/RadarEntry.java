// Stand-in for MPAndroidChart's RadarEntry (relocated, not served by Maven Central).
package com.zenlanex.chartlib.charting.data;

public class RadarEntry extends Entry {
    public RadarEntry(float value) {
        super(0f, value);
    }
}
