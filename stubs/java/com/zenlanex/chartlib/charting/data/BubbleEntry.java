// Stand-in for MPAndroidChart's BubbleEntry (relocated, not served by Maven Central): a bubble of
// a size at x/y.
package com.zenlanex.chartlib.charting.data;

public class BubbleEntry extends Entry {
    private final float size;

    public BubbleEntry(float x, float y, float size) {
        super(x, y);
        this.size = size;
    }

    public float getSize() {
        return size;
    }
}
