// Stand-in for MPAndroidChart's Legend (relocated, not served by Maven Central): the form drawn
// beside each data set's label; NONE draws no legend.
package com.zenlanex.chartlib.charting.components;

public class Legend extends ComponentBase {
    private LegendForm form = LegendForm.SQUARE;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }

    public enum LegendForm {
        NONE, SQUARE
    }
}
