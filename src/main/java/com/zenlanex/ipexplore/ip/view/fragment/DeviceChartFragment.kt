/*
 * Draws a bar chart of device counts taken from the shared HomeViewModel, in either a weekly or an
 * hourly mode chosen by the "index" argument. createFragment stores that argument and initData
 * reads it, then subscribes to the view model's streams. Each observer checks the mode before
 * acting, so only the matching source reaches renderChart. renderChart turns the keys of a JSON
 * object into bar positions and its values into bar heights, and switches the loading view between
 * hidden and a message.
 */
package com.zenlanex.ipexplore.ip.view.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zenlanex.chartlib.charting.components.AxisBase
import com.zenlanex.chartlib.charting.data.BarData
import com.zenlanex.chartlib.charting.data.BarDataSet
import com.zenlanex.chartlib.charting.data.BarEntry
import com.zenlanex.ipexplore.R
import com.zenlanex.ipexplore.app.model.ErrorStates
import com.zenlanex.ipexplore.app.model.LoadingStates
import com.zenlanex.ipexplore.home.model.IpInfoEntity
import com.zenlanex.ipexplore.home.viewmodel.HomeViewModel
import com.zenlanex.ipexplore.ip.view.widget.DefaultChartValueFormatter
import com.zenlanex.netrequest.NetRequestConfig
import com.zenlanex.netrequest.mvvm.model.KeyValueHolder
import com.zenlanex.netrequest.utils.StringUtils
import com.zenlanex.rtbmvplib.baseview.BaseFragment
import com.zenlanex.rtbmvplib.baseview.BaseTitleView
import app.binding.HomeBarChartBinding
import org.json.JSONObject
import skin.support.content.res.SkinCompatResources
import skin.support.widget.SkinCompatSupportable
import app.ext.showToast

class DeviceChartFragment : BaseFragment<HomeViewModel, HomeBarChartBinding>(),
    SkinCompatSupportable {
    // 1 shows the weekly device data, any other value the hourly data
    private var timeType = 1
    /**
     * Read from skin resources when the fragment is created, and read again in applySkin whenever
     * the skin changes.
     */
    private var labelTextColor: Int =
        SkinCompatResources.getColor(NetRequestConfig.getAppContext(), R.color.home_black)

    /**
     * The spinner is shown first. Observers are registered only when arguments exist, so a
     * fragment made without createFragment keeps loading and never draws. With createFragment(2),
     * timeType becomes 2, so later ipInfo updates are ignored and only hourly data is drawn.
     */
    override fun initData() {
        binding.barChartLoading.showLoading()
        arguments?.let {
            timeType = it.getInt("index")
            // The chart widget gets the same mode value as the fragment.
            binding.barChart.setIndex(timeType)
            viewModel.ipInfo.observe(this, ::onInfoLoaded)
            viewModel.errorState.observe(this, ::onErrorState)
            viewModel.loadingState.observe(this, ::onLoadingState)
            viewModel.hourDeviceData.observe(this, ::onHourDeviceLoaded)
        }
    }

    override fun initView() {
    }

    override fun getTitleView(): BaseTitleView? {
        return null
    }

    override fun createBinding(): HomeBarChartBinding {
        return HomeBarChartBinding.inflate(layoutInflater)
    }

    override fun applySkin() {
        labelTextColor =
            SkinCompatResources.getColor(NetRequestConfig.getAppContext(), R.color.home_black)
        // The redraw makes the chart pick up the new skin.
        binding.barChart.invalidate()
    }

    /**
     * A null entity leaves the view unchanged. Each key must be a numeric string, because toFloat
     * throws otherwise. For example, key "3" with value 12 becomes a bar at x=3 with height 12,
     * and optInt yields 0 for a value it cannot read as a number.
     */
    private fun renderChart(data: IpInfoEntity?) {
        data?.also {
            val countObject = if (timeType == 1) {
                it.weekDeviceMap
            } else {
                it.hourDevice
            }
            if (countObject != null) {
                val keyIt = countObject.keys()
                val values = arrayListOf<BarEntry>()
                while (keyIt.hasNext()) {
                    val key = keyIt.next()
                    val count = countObject.optInt(key)
                    values.add(
                        BarEntry(
                            key.toFloat(),
                            count.toFloat()
                        )
                    )
                }
                // An empty object shows the fixed message, but the code below still gives the
                // chart an empty data set.
                if (values.isNotEmpty()) binding.barChartLoading.hide() else binding.barChartLoading.showMessage("暂无数据")
                // When the fragment is detached, the context is null and the chart keeps its
                // previous data.
                context?.let { ctx ->
                    val set = BarDataSet(values, "")
                    set.setDrawValues(false)
                    val androidColor = ContextCompat.getColor(ctx, android.R.color.holo_orange_light)
                    val iphone = ContextCompat.getColor(ctx, android.R.color.holo_blue_light)
                    val windows = ContextCompat.getColor(ctx, android.R.color.holo_orange_light)
                    val linux = ContextCompat.getColor(ctx, android.R.color.holo_green_light)
                    val other = ContextCompat.getColor(ctx, android.R.color.holo_red_light)
                    val colors = arrayListOf<Int>(androidColor, iphone, windows, linux, other)
                    set.setColors(colors)
                    val dataSets = arrayListOf(set)
                    val barData = BarData(dataSets)
                    binding.barChart.setBarData(barData)
                }
            } else {
                binding.barChartLoading.showMessage("暂无数据")
            }
        }
    }

    /**
     * Weekly mode only; the time range label comes from the view model's current info.
     */
    private fun onInfoLoaded(info: IpInfoEntity?) {
        if (timeType == 1) {
            binding.barChartLoading.hide()
            renderChart(info)
            binding.timeRange.text = String.format("时间范围：%s", viewModel.currentInfo().timeRange)
        }
    }

    /**
     * Only failures of the hourly request are handled, and in either mode. The cast assumes this
     * stream carries ErrorStates.
     */
    private fun onErrorState(state: KeyValueHolder<*>) {
        val resp = state.value as ErrorStates
        if (state.key == "ip/get_hour_device_info") {
            binding.timeRange.text = String.format("时间范围：%s", viewModel.currentInfo().timeRange)
            binding.barChartLoading.hide()
            context?.let {
                it.showToast(resp.message)
            }
        }
    }

    /**
     * The spinner returns only while the hourly request is loading and this fragment is in hourly
     * mode.
     */
    private fun onLoadingState(state: KeyValueHolder<*>) {
        state.value as LoadingStates
        if (state.key == "ip/get_hour_device_info" && timeType != 1) {
            binding.barChartLoading.showLoading()
        }
    }

    /**
     * The JSON is wrapped in a new entity so that renderChart's hourly branch reads it from
     * hourDevice.
     */
    private fun onHourDeviceLoaded(hourDevice: JSONObject) {
        if (timeType != 1) {
            binding.barChartLoading.hide()
            binding.timeRange.text = String.format("时间范围：%s", viewModel.currentInfo().timeRange)
            val entity = IpInfoEntity()
            entity.hourDevice = hourDevice
            renderChart(entity)
        }
    }

    companion object {
        /**
         * The index is stored under the same "index" key that initData reads back.
         */
        fun createFragment(index: Int): Fragment {
            val fragment = DeviceChartFragment()
            fragment.arguments = Bundle().also {
                it.putInt("index", index)
            }
            return fragment
        }
    }

    inner class ChartAxisFormatter : DefaultChartValueFormatter() {
        /**
         * Axis values are truncated, so 3.7 is labelled "3".
         */
        override fun formatAxisLabel(value: Float, axis: AxisBase?): String {
            return value.toInt().toString()
        }

        override fun formatFloat(value: Float): String {
            // A zero value gets an empty label; other values go through StringUtils.formatNumber.
            return if (value == 0f) "" else StringUtils.formatNumber(value.toString())
        }
    }
}
