/*
 * bind builds two DeviceChartFragment pages and gives them to a TabPagerAdapter along with their
 * tab titles. It then links the tab strip to the pager and ties this view's visibility to the view
 * model's IP detail. The view stays GONE from init until a non-null detail arrives, and goes back
 * to GONE if the detail becomes null.
 */
package com.zenlanex.ipexplore.ip.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenlanex.ipexplore.home.viewmodel.HomeViewModel;
import com.zenlanex.ipexplore.ip.view.fragment.DeviceChartFragment;

import java.util.Arrays;
import java.util.List;

import app.binding.HomeIpBarChartViewBinding;
import pager.TabPagerAdapter;

/**
 * Device counts of the IP as bar charts in two tabs: by weekday and by hour of day. Hidden until
 * the first IP detail arrives.
 */
public class HomeIpChartView extends LinearLayout {

    private HomeIpBarChartViewBinding binding;

    public HomeIpChartView(@NonNull Context context) {
        super(context);
        init();
    }

    public HomeIpChartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // The two-argument inflate attaches the layout's views directly to this LinearLayout, so
        // no extra wrapper layout sits in between.
        binding = HomeIpBarChartViewBinding.inflate(LayoutInflater.from(getContext()), this);
        setVisibility(View.GONE);
    }

    public void bind(FragmentManager fragmentManager, HomeViewModel viewModel) {
        // 1 selects the weekly chart in DeviceChartFragment, 2 the hourly one.
        List<Fragment> fragments = Arrays.asList(DeviceChartFragment.Companion.createFragment(1),
                DeviceChartFragment.Companion.createFragment(2));
        // The title list is in the same order as the fragment list, so tab 0 labels the weekly
        // page and tab 1 labels the hourly page.
        binding.barChartPager.setAdapter(new TabPagerAdapter(fragmentManager, fragments, Arrays.asList("按星期", "按小时")));
        binding.barChartTab.setViewPager(binding.barChartPager);
        // The cast requires this view to live in an AppCompatActivity, which also acts as the
        // lifecycle owner that stops the observer.
        viewModel.ipInfoLive.observe((AppCompatActivity) getContext(), info -> setVisibility(info == null ? View.GONE : View.VISIBLE));
    }
}
