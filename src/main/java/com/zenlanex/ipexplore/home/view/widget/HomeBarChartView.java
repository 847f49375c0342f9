/*
 * Styles a bar chart for two layouts of data: mode 1 labels seven x positions with weekdays, and
 * mode 2 labels 24 hourly positions. setIndex picks the mode, refreshes the text colour and
 * reapplies the axes, legend and formatters. setBarData installs data in the current colour, and
 * applySkin repeats the styling when the skin changes. The colour switches to a night variant
 * whenever MapLayerUtils reports a special layer.
 */
package com.zenlanex.ipexplore.home.view.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenlanex.chartlib.charting.charts.BarChart;
import com.zenlanex.chartlib.charting.components.AxisBase;
import com.zenlanex.chartlib.charting.components.ComponentBase;
import com.zenlanex.chartlib.charting.components.Description;
import com.zenlanex.chartlib.charting.components.Legend;
import com.zenlanex.chartlib.charting.components.XAxis;
import com.zenlanex.chartlib.charting.components.YAxis;
import com.zenlanex.chartlib.charting.data.BarData;
import com.zenlanex.chartlib.charting.formatter.IAxisValueFormatter;
import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.home.utils.MapLayerUtils;
import com.zenlanex.ipexplore.ip.view.widget.DefaultChartValueFormatter;
import com.zenlanex.netrequest.utils.StringUtils;

import skin.support.widget.SkinCompatSupportable;

public class HomeBarChartView extends BarChart implements SkinCompatSupportable {

    private String[] weekLabels = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private String[] hourLabels = {"0h", "1h", "2h", "3h", "4h", "5h", "6h", "7h", "8h", "9h", "10h", "11h",
            "12h", "13h", "14h", "15h", "16h", "17h", "18h", "19h", "20h", "21h", "22h", "23h"};

    /**
     * Field initializers run after the superclass constructor, so getContext is available here.
     */
    private int textColor = ContextCompat.getColor(getContext(), R.color.home_black);

    /**
     * A value of 1 selects weekday labels and 2 selects hourly labels. applyChartStyle and
     * LabelFormatter treat any value other than 1 like hours, but only 2 gets the extra hourly
     * setup.
     */
    private int mode = 1;


    public HomeBarChartView(Context context) {
        super(context);
    }

    public HomeBarChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeBarChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    static class LabelFormatter implements IAxisValueFormatter {

        String[] labels;
        int mode;

        LabelFormatter(String[] labels, int mode) {
            this.labels = labels;
            this.mode = mode;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {

            // Week mode expects x values from 1 to 7, so x 1 maps to labels[0], the first weekday.
            // Values outside that range index past the array.
            if (mode == 1) {
                return labels[(int) (value - 1)];
            }
            // Hour mode labels only every sixth hour plus the last, so 0h, 6h, 12h, 18h and 23h
            // appear and every other position is blank.
            if (value % 6 == 0) {
                return labels[(int) value];
            }
            if (value == 23) {
                return labels[(int) value];
            }

            return "";
        }
    }

    static class ValueFormatter extends DefaultChartValueFormatter {

        @Override
        public String formatAxisLabel(float value, AxisBase axis) {
            // Returns Java's float text, so 5f becomes "5.0".
            return String.valueOf(value);
        }

        @Override
        public String formatFloat(float value) {
            // A zero value yields an empty string, so bars of height zero carry no number.
            return value == 0 ? "" : StringUtils.formatNumber(String.valueOf(value));
        }

    }

    private void applyChartStyle() {

        String[] labels = mode == 1 ? weekLabels : hourLabels;

        Description description = new Description();
        description.setText("");
        setDescription(description);

        getLegend().setForm(Legend.LegendForm.NONE);

        XAxis xAxis = getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(textColor);
        xAxis.setTextColor(textColor);


        setScaleEnabled(false);

        // Hour mode resets the viewport to unit scale, animates the bars upward over 1000 ms and
        // requests 24 labels without forcing that count.
        if (mode == 2) {
            Matrix matrix = new Matrix();
            matrix.postScale(1f, 1f);
            getViewPortHandler().refresh(matrix, this, false);

            animateY(1000);
            xAxis.setLabelCount(24, false);
        }

        xAxis.setValueFormatter(new LabelFormatter(labels, mode));

        ComponentBase yAxisRight = getAxisRight();
        yAxisRight.setTextColor(textColor);
        yAxisRight.setEnabled(false);


        YAxis yAxisLeft = getAxisLeft();
        // The minimum is written to the field directly, which pins the axis floor at zero.
        // resetAxisMaximum leaves the maximum to be recomputed from the data.
        yAxisLeft.mAxisMinimum = 0;
        yAxisLeft.setDrawZeroLine(true);
        yAxisLeft.resetAxisMaximum();
        yAxisLeft.setTextColor(textColor);
        yAxisLeft.setValueFormatter(new ValueFormatter());
    }

    public void updateTextColor() {
        int idColor = MapLayerUtils.isSpecialLayerSelected() ? R.color.home_black_night : R.color.home_black;
        textColor = ContextCompat.getColor(getContext(), idColor);
    }

    public void setBarData(BarData data) {
        // The formatter and colour are attached before setData. notifyDataChanged and invalidate
        // then refresh the drawn bars.
        data.setValueFormatter(new ValueFormatter());
        data.setValueTextColor(textColor);
        setData(data);
        data.notifyDataChanged();
        invalidate();
    }

    public void setIndex(int mode) {
        this.mode = mode;
        updateTextColor();
        applyChartStyle();
    }

    @Override
    public void applySkin() {
        // Any exception from restyling is caught and ignored here, so it does not propagate out of
        // applySkin.
        try {
            updateTextColor();
            applyChartStyle();
            getBarData().setValueTextColor(textColor);
            invalidate();
        } catch (Exception e) {

        }
    }
}
