/*
 * Shows two tabs in a ViewPager through TabPagerAdapter, with a titled toolbar. Each tab is a
 * MiaoboDetailFragment that gets its tab title and the "ip" intent extra as arguments. The order
 * of tabTitles sets both the tab order and which title each fragment receives.
 */
package com.zenlanex.ipexplore.home.view.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;

import com.zenlanex.ipexplore.app.view.BaseMvvmTitleActivity;
import com.zenlanex.ipexplore.app.view.BeeToolBar;
import com.zenlanex.ipexplore.home.viewmodel.MaoboDetailViewModel;
import com.zenlanex.ipexplore.ip.view.fragment.MiaoboDetailFragment;

import pager.TabPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.binding.MiaoboDetailActivityBinding;

public class MaoboDetailActivity extends BaseMvvmTitleActivity<MaoboDetailViewModel, MiaoboDetailActivityBinding> {

    /**
     * Each entry is both a tab label and the "title" argument of its fragment; adding an entry
     * adds a tab.
     */
    private String[] tabTitles = new String[]{"秒拨记录", "同BAS秒拨IP"};
    private TabPagerAdapter pagerAdapter;

    @Override
    protected void initViews() {

        List<Fragment> fragments = new ArrayList<>();
        // May be null if the launching intent has no "ip" extra; it is passed to both fragments
        // unchecked.
        String ip = getIntent().getStringExtra("ip");
        for (String title : tabTitles) {
            Fragment aFragment = new MiaoboDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("ip", ip);
            aFragment.setArguments(bundle);
            fragments.add(aFragment);
        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(tabTitles));
        binding.miaoboPager.setAdapter(pagerAdapter);
        // The tab strip is bound after the adapter is set, so it can read the page titles.
        binding.tabLayout.setViewPager(binding.miaoboPager);
    }

    @Override
    public boolean shouldShowToolBar(@NonNull BeeToolBar toolBar) {
        toolBar.setTitle("秒拨详情");
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected MiaoboDetailActivityBinding createBinding() {
        return MiaoboDetailActivityBinding.inflate(getLayoutInflater());
    }

}
