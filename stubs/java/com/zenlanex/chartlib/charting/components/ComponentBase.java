// Stand-in for MPAndroidChart's ComponentBase, relocated as com.zenlanex.chartlib.charting (not
// served by Maven Central): what every chart part has, enabled state and text colour.
package com.zenlanex.chartlib.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    private boolean enabled = true;
    private int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }
}
