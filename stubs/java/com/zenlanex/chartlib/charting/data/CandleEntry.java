// Stand-in for MPAndroidChart's CandleEntry (relocated, not served by Maven Central): a candle's
// high and low at x; its y is the middle of the two.
package com.zenlanex.chartlib.charting.data;

public class CandleEntry extends Entry {
    private final float high;

    public CandleEntry(float x, float high, float low) {
        super(x, (high + low) / 2f);
        this.high = high;
    }

    public float getHigh() {
        return high;
    }
}
