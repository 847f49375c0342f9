/*
 * Wraps a PieChart from the chart library: the constructor applies fixed styling, then
 * showCenterText draws a donut with a caption and no value labels, while showPieData draws a pie
 * whose values are shown outside the slices through a percent formatter. Both methods build a
 * fresh data set from the given entries and colours and replace the chart's data.
 * updateCenterTextColor only shows an effect once a caption has been set by showCenterText.
 */
package com.zenlanex.ipexplore.home.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import com.zenlanex.chartlib.charting.charts.PieChart;
import com.zenlanex.chartlib.charting.components.Legend;
import com.zenlanex.chartlib.charting.data.PieEntry;
import com.zenlanex.chartlib.charting.data.ChartData;
import com.zenlanex.chartlib.charting.data.PieData;
import com.zenlanex.chartlib.charting.data.PieDataSet;
import com.zenlanex.chartlib.charting.formatter.PercentFormatter;

import java.util.List;

import com.zenlanex.chartlib.charting.interfaces.datasets.IPieDataSet;

public class PieChartHelper {

    public PieChart chart;

    public PieChartHelper(PieChart pieChart) {
        this.chart = pieChart;
        configureChart();
    }

    private void configureChart() {
        // 启用/禁用旋转
        chart.setRotationEnabled(false);
        // 不使用百分比
        chart.setUsePercentValues(false);
        // 隐藏描述
        chart.getDescription().setEnabled(false);
        // 禁用控件
        chart.setEnabled(false);
        // 设置外边距
        chart.setExtraOffsets(0, 0, 0, 0); // 设置外边距各自的 左、上、右、下
        // 设置被点击可以高亮其值
        chart.setHighlightPerTapEnabled(true);
        // A transparent background lets the parent view show through the chart and, in donut mode,
        // through the transparent hole.
        chart.setBackgroundColor(Color.TRANSPARENT);
        // 设置旋转摩擦系数
        chart.setDragDecelerationFrictionCoef(0.75f);
        // Legend form NONE hides the colour markers of the legend.
        chart.getLegend().setForm(Legend.LegendForm.NONE);
    }

    /**
     * invalidate schedules a redraw so the new colour appears right away.
     */
    public void updateCenterTextColor(int color) {
        chart.setCenterTextColor(color);
        chart.invalidate();
    }

    public void showCenterText(List<PieEntry> entries, List<Integer> colors, String centerText) {
        // 使能或关闭孔绘制
        chart.setDrawHoleEnabled(true);
        // 设置半径
        chart.setHoleRadius(80f);
        // 设置颜色为透明色
        chart.setHoleColor(Color.TRANSPARENT);
        // The whole caption is scaled to 0.8 of the chart's centre text size by the span below.
        SpannableString s = new SpannableString(centerText);
        int start = 0;
        int end = centerText.length();
        s.setSpan(new RelativeSizeSpan(0.8f), start, end, 0);
        chart.setCenterText(s);
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        // No value labels in donut mode, so only the colours and the caption carry information.
        dataSet.setDrawValues(false);// 设置是否显示百分比文字
        dataSet.setSliceSpace(5f);
        PieData data = new PieData(dataSet);
        chart.setData(data);
        // notifyDataChanged lets the data recompute its values before invalidate redraws the
        // chart.
        chart.getData().notifyDataChanged();
        chart.invalidate();

    }

    /**
     * Solid pie with labelled values; the hole settings from showCenterText are not reset here.
     */
    public void showPieData(List<PieEntry> entries, List<Integer> colors) {
        PieDataSet pieDataSet = new PieDataSet(entries, "");
        pieDataSet.setColors(colors);
        pieDataSet.setDrawValues(true);// 设置是否显示百分比文字
        pieDataSet.setValueTextSize(14f);//设置文字大小
        pieDataSet.setValueTextColor(Color.RED);//设置文字颜色
        //设置文字字体
        pieDataSet.setValueTypeface(Typeface.DEFAULT_BOLD);
        //设置个饼状图之间的距离
        pieDataSet.setValueLinePart1Length(0.4f);
        pieDataSet.setValueLinePart2Length(0.4f);
        // Lines start 80 percent of the way out along each slice before running to the outside
        // labels.
        pieDataSet.setValueLinePart1OffsetPercentage(80f);
        pieDataSet.setValueLineColor(Color.parseColor("#a1a1a1"));
        // Labels go outside the slices, joined to them by the grey lines set above.
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        // A shift of 0 keeps a highlighted slice from moving outward.
        pieDataSet.setSelectionShift(0);
        pieDataSet.setSliceSpace(5f);
        ChartData<IPieDataSet> data = new PieData(pieDataSet);
        //设置格式
        data.setValueFormatter(new PercentFormatter());
        // No notifyDataChanged or invalidate follows in this method.
        chart.setData(data);
    }
}
