package com.zenlanex.ipexplore.home.view.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.n_2;

import androidx.annotation.NonNull;

import com.zenlanex.rtbmvplib.baseview.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The pager is over a list held by reference, and the page count is its size. A null list fails on
 * first use.
 */
public class FragmentListPagerAdapter extends n_2 {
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
    public Fragment w(int position) {
        return fragments.get(position);
    }

    @Override
    public int f() {
        return fragments.size();
    }


    /**
     * The fragment is taken from super.k for this position and run through fragmentManager; the
     * passed object is not used.
     */
    @Override
    public void c(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) super.k(container, position);


        fragmentManager.j().u(fragment).n();
    }

    @NonNull
    @Override
    public Object k(@NonNull ViewGroup container, int position) {
        // Returns the same fragment super.k produced, after the extra fragmentManager call.
        Fragment fragment = (Fragment) super.k(container, position);

        fragmentManager.j().P(fragment).n();

        return fragment;
    }

}
