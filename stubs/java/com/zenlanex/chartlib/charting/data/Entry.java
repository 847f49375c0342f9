// Stand-in for MPAndroidChart's Entry (relocated, not served by Maven Central): one x/y value.
package com.zenlanex.chartlib.charting.data;

public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
