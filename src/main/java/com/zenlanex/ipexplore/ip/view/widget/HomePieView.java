/*
 * bind decides where the counts come from. TOPIC_WIFI observes topWifiLive and hands each
 * JSONObject straight to showCounts. Every other type observes ipInfoLive, and showInfo picks one
 * of the detail's maps. All types also observe optionEvent, filtered by requestTag, to show
 * loading or an error message in the status view. showCounts reads viewModel and type, so bind
 * must run before any data can arrive.
 */
package com.zenlanex.ipexplore.ip.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.zenlanex.chartlib.charting.data.PieEntry;
import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.model.OptionItem;
import com.zenlanex.ipexplore.home.model.HomePieType;
import com.zenlanex.ipexplore.home.model.IpInfoEntity;
import com.zenlanex.ipexplore.home.utils.PieChartHelper;
import com.zenlanex.ipexplore.home.viewmodel.HomeViewModel;
import com.zenlanex.netrequest.mvvm.model.KeyValueHolder;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.binding.HomePieViewBinding;

/**
 * Pie of one count map of the IP's analytics, chosen by HomePieType: device types and router
 * brands from the IP detail, WiFi names from the top WiFi query. A legend row per slice shows its
 * share.
 */
public class HomePieView extends LinearLayout {

    /**
     * Slice colours in the order of HomeChartItemView's point types 1 to 5; later slices share the
     * last one.
     */
    private static final int[] COLOR_IDS = {R.color.colorPrimary, R.color.green_009900, R.color.red,
            android.R.color.holo_blue_light, android.R.color.holo_orange_light, R.color.colorPurple};

    private HomePieViewBinding binding;
    private PieChartHelper chartHelper;
    private HomeViewModel viewModel;
    private HomePieType type;

    public HomePieView(@NonNull Context context) {
        super(context);
        init();
    }

    public HomePieView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        binding = HomePieViewBinding.inflate(LayoutInflater.from(getContext()), this);
        // The helper wraps the chart that was just inflated, so it must be created after the
        // binding.
        chartHelper = new PieChartHelper(binding.pieChart);
    }

    public void bind(HomeViewModel viewModel, HomePieType type) {
        this.viewModel = viewModel;
        this.type = type;
        // This cast requires the view to be hosted by an AppCompatActivity, which owns the
        // lifecycle of all three observers.
        AppCompatActivity activity = (AppCompatActivity) getContext();
        if (type == HomePieType.TOPIC_WIFI) {
            viewModel.topWifiLive.observe(activity, this::showCounts);
        } else {
            viewModel.ipInfoLive.observe(activity, this::showInfo);
        }
        viewModel.optionEvent.observe(activity, this::onRequestState);
    }

    private String requestTag() {
        // The tag must equal the key the view model puts on optionEvent for the request this pie
        // shows. Otherwise the status view never reacts to that request.
        return type == HomePieType.TOPIC_WIFI ? "/ip/topWifi" : "ip/ip_info_detail";
    }

    /**
     * The view model lowers the request's flag when the request starts and raises it with the
     * message when it fails.
     */
    private void onRequestState(KeyValueHolder<OptionItem> holder) {
        // optionEvent carries every request of the shared view model, so events for other requests
        // (and so for pies of other types) are ignored here.
        if (!requestTag().equals(holder.getKey())) {
            return;
        }
        OptionItem item = holder.getValue();
        if (item.isChecked()) {
            binding.statusView.showMessage(item.getText());
        } else {
            binding.statusView.showLoading();
        }
    }

    private void showInfo(IpInfoEntity info) {
        // A null detail leaves the current chart and legend as they are.
        if (info == null) {
            return;
        }
        // DEVICE_NET takes the device type map. Every other type that reaches this method takes
        // the router brand map.
        showCounts(type == HomePieType.DEVICE_NET ? info.getDeviceTypeMap() : info.getRouterBrandMap());
    }

    private void showCounts(JSONObject counts) {
        // The label always shows the view model's default time range, whatever the source of the
        // counts.
        binding.tvTimeRange.setText(String.format("时间范围：%s", viewModel.getDefaultTimeRange().getTimeRange()));
        // Clearing the legend first keeps repeated updates from stacking old rows under new ones.
        binding.listItem.removeAllViews();
        List<String> names = new ArrayList<>();
        List<Integer> values = new ArrayList<>();
        int total = 0;
        if (counts != null) {
            Iterator<String> keys = counts.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optInt yields 0 for a missing or non-numeric value. Together with the count > 0
                // test, such keys and negative counts are dropped, so every slice has a positive
                // size.
                int count = counts.optInt(key);
                if (count > 0) {
                    names.add(key);
                    values.add(count);
                    total += count;
                }
            }
        }
        // The total stays 0 when counts is null, empty or has no positive value. The chart is then
        // cleared and the no-data message shows instead.
        if (total == 0) {
            binding.pieChart.setData(null);
            binding.statusView.showMessage("暂无数据");
            return;
        }
        binding.statusView.hide();
        List<PieEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            // Indexes past the table reuse its last colour. For example, the seventh slice has i =
            // 6, min(6, 5) = 5, and its legend gets point type 6.
            int colorIndex = Math.min(i, COLOR_IDS.length - 1);
            entries.add(new PieEntry(values.get(i)));
            colors.add(ContextCompat.getColor(getContext(), COLOR_IDS[colorIndex]));
            HomeChartItemView itemView = new HomeChartItemView(getContext());
            // Example: 3 of a total of 8 gives 3 * 100 / 8 = 37.5, shown as "37.5%". Locale.ROOT
            // keeps the decimal mark a dot on every device.
            String percent = String.format(Locale.ROOT, "%.1f%%", values.get(i) * 100f / total);
            itemView.setData(names.get(i), percent, colorIndex + 1);
            binding.listItem.addView(itemView);
        }
        // Slices and colours are in the same order as the legend rows, and the type's title
        // becomes the centre text.
        chartHelper.showCenterText(entries, colors, type.getTitle());
    }
}
