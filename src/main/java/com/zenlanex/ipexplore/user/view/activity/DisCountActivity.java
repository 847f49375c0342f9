/*
 * Coupon list screen with two tabs. Each tab is a DiscountListFragment given a "status" argument.
 * initView creates both tabs, then hands the fragments and titles to a TabPagerAdapter attached to
 * the pager and the tab strip. initData is empty, so any loading happens inside the fragments.
 */
package com.zenlanex.ipexplore.user.view.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.binding.FreeActivityBinding;

import androidx.annotation.NonNull;

import com.zenlanex.ipexplore.app.view.BaseMvvmTitleActivity;
import com.zenlanex.ipexplore.app.view.BeeToolBar;
import com.zenlanex.ipexplore.user.viewmodel.DiscountViewModel;

import pager.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表
 */
public class DisCountActivity extends BaseMvvmTitleActivity<DiscountViewModel, FreeActivityBinding> {
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Parallel to titles. addTab appends to both lists, so index i of fragments belongs to index i
     * of titles. Both lists must be filled before the adapter is created.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected void initView() {


        // Tab order follows call order: status "0" becomes the first tab and "3" the second.
        addTab("0");
        addTab("3");
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);

        // The cast is needed because the field is declared as FragmentPagerAdapter.
        viewBinding.pager.setAdapter((TabPagerAdapter)pagerAdapter);
        viewBinding.tabLayout.setViewPager(viewBinding.pager);
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean shouldShowToolBar(@NonNull BeeToolBar toolbar) {
        toolbar.setTitle("优惠券");
        return true;
    }

    @Override
    protected FreeActivityBinding createBinding() {
        return FreeActivityBinding.inflate(getLayoutInflater());
    }

    private void addTab(String status) {
        Fragment fragment = new DiscountListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        fragments.add(fragment);


        // Any status other than "0" gets the used/expired title, not only "3".
        String title = "0".equals(status) ? "未使用" : "已使用/已过期";
        titles.add(title);
    }
}
