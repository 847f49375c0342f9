package com.zenlanex.ipexplore.home.view.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.annotation.NonNull;

import com.zenlanex.rtbmvplib.baseview.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The pager is over a list held by reference, and the page count is its size. A null list fails on
 * first use.
 */
public class FragmentListPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;

    public FragmentListPagerAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
        // behavior 1: only the current fragment is resumed
        super(fm, 1);
        this.fragmentManager = fm;
        this.fragments = fragments;
    }


    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    /**
     * The fragment is taken from super.instantiateItem for this position and run through fragmentManager; the
     * passed object is not used.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);


        fragmentManager.beginTransaction().hide(fragment).commit();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Returns the same fragment super.instantiateItem produced, after the extra fragmentManager call.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);

        fragmentManager.beginTransaction().show(fragment).commit();

        return fragment;
    }

}
