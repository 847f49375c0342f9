// Stand-in for MPAndroidChart's ViewPortHandler (relocated, not served by Maven Central): keeps the
// chart's touch matrix (zoom and pan).
package com.zenlanex.chartlib.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {
    private final Matrix matrix = new Matrix();

    /** Takes the new matrix and, when asked, redraws the chart. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        // The matrix is taken as given; MPAndroidChart first limits its zoom and pan.
        matrix.set(newMatrix);
        if (invalidate) {
            chart.invalidate();
        }
        return newMatrix;
    }

    public Matrix getMatrixTouch() {
        return matrix;
    }
}
