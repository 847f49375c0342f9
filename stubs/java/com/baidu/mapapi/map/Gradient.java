// Stand-in for the Baidu map SDK's Gradient (not served by Maven Central): heat map colours, each
// starting at a share (0 to 1) of the strongest point's weight.
package com.baidu.mapapi.map;

import android.graphics.Color;

public final class Gradient {
    private final int[] colors;
    private final float[] startPoints;

    public Gradient(int[] colors, float[] startPoints) {
        if (colors.length != startPoints.length || colors.length == 0) {
            throw new IllegalArgumentException("colors and startPoints must be non-empty and of the same length");
        }
        this.colors = colors;
        this.startPoints = startPoints;
    }

    /** The colour at a share of the strongest weight, blended between the nearest two. */
    int colorAt(float share) {
        if (share <= startPoints[0]) {
            return colors[0];
        }
        for (int i = 1; i < colors.length; i++) {
            if (share <= startPoints[i]) {
                float t = (share - startPoints[i - 1]) / (startPoints[i] - startPoints[i - 1]);
                return blend(colors[i - 1], colors[i], t);
            }
        }
        return colors[colors.length - 1];
    }

    private static int blend(int a, int b, float t) {
        return Color.argb(Math.round(Color.alpha(a) + (Color.alpha(b) - Color.alpha(a)) * t),
                Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * t),
                Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * t),
                Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * t));
    }
}
