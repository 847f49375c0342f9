// Stand-in for MPAndroidChart's IPieDataSet (relocated, not served by Maven Central): the kind of
// data set a PieData holds.
package com.zenlanex.chartlib.charting.interfaces.datasets;

/**
 * Declares no methods here, unlike MPAndroidChart's, which declares the pie settings.
 */
public interface IPieDataSet {
}
