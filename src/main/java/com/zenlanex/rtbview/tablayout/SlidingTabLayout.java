/*
 * Builds a row of equal-width tabs from a ViewPager's adapter and keeps the selected tab in step
 * with the pager in both directions. setViewPager rebuilds the row each time it is called. A tab's
 * click sets the pager's current item. The page listener then restyles every tab and scrolls the
 * chosen one toward the centre. Tabs are matched to pages purely by their child index in the
 * container.
 */
package com.zenlanex.rtbview.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.tabs.binding.TabMsgBinding;

/**
 * One tab per page of a ViewPager, labelled with the page's title. Tapping a tab shows its page,
 * and the selected tab follows the pager.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout tabsContainer;

    private ViewPager viewPager;

    /**
     * Registered on the bound pager so that both tab clicks and programmatic page changes go
     * through updateTabSelection.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateTabSelection(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaching from the previous pager first keeps its page changes from restyling tabs that
        // now belong to the new pager.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageListener);
        // Old tabs are dropped so a second call rebuilds the row instead of appending duplicates.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter the count is 0, the row stays empty, and updateTabSelection styles and
        // scrolls nothing.
        int count = adapter == null ? 0 : adapter.getCount();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < count; i++) {
            TabMsgBinding tab = TabMsgBinding.inflate(inflater, tabsContainer, false);
            CharSequence title = adapter.getPageTitle(i);
            tab.titleView.setText(title == null ? "" : title);
            tab.tipView.setVisibility(View.GONE);
            // The click lambda needs an effectively final copy of i, so each tab keeps its own
            // index rather than the loop variable.
            int position = i;
            tab.getRoot().setOnClickListener(v -> viewPager.setCurrentItem(position));
            // Width 0 with weight 1 splits the row equally. With fillViewport set, the row fills
            // the scroll view's width, so the tabs share that width.
            tabsContainer.addView(tab.getRoot(), new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Styles the pager's current page now, because onPageSelected only fires on later changes.
        updateTabSelection(viewPager.getCurrentItem());
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            // The container holds only each tab's root, so bind finds the title view inside it
            // again to switch between bold and normal.
            TabMsgBinding.bind(tab).titleView.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
        // Guards against a position past the last tab, such as any position when the row is empty.
        if (position < tabsContainer.getChildCount()) {
            View tab = tabsContainer.getChildAt(position);
            // Scrolls so the tab sits in the middle. For a 1080-wide view and a 200-wide tab at
            // left 900, the target is 900 - (1080 - 200) / 2 = 460.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }
}
