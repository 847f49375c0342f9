// Stand-in for MPAndroidChart's YAxis (relocated, not served by Maven Central).
package com.zenlanex.chartlib.charting.components;

public class YAxis extends AxisBase {
    private boolean drawZeroLine;

    public void setDrawZeroLine(boolean enabled) {
        this.drawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }
}
