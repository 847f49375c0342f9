// Stand-in for MPAndroidChart's ChartData (relocated, not served by Maven Central): a chart's data
// sets, with the value formatter and value text colour that apply to all of them.
package com.zenlanex.chartlib.charting.data;

import com.zenlanex.chartlib.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T> {
    private final List<T> dataSets;
    private IValueFormatter valueFormatter;

    protected ChartData(List<T> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<>() : dataSets;
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        // Kept on this object; MPAndroidChart instead sets it on every data set and ignores null.
        this.valueFormatter = formatter;
    }

    /** Null until set; values are then drawn as plain numbers. */
    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueTextColor(int color) {
        for (T set : dataSets) {
            if (set instanceof DataSet) {
                ((DataSet<?>) set).setValueTextColor(color);
            }
        }
    }

    /** The charts here read the entries afresh each time they draw, so nothing is cached. */
    public void notifyDataChanged() {
    }
}
