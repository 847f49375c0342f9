// Stand-in for MPAndroidChart's Description (relocated, not served by Maven Central): a text drawn
// in a corner of the chart.
package com.zenlanex.chartlib.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
