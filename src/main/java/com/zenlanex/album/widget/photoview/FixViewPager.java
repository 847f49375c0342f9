/*
 * Lets a ViewPager hold pinch-zoomable pages without crashing on the pointer errors its own touch
 * handling can throw. Both touch entry points wrap the superclass call and treat that exception as
 * an event nobody handled.
 */
package com.zenlanex.album.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for zoomable pages: a pinch that lifts one finger can hand the pager a pointer index
 * it no longer has, and the IllegalArgumentException that follows is dropped instead of crashing.
 */
public class FixViewPager extends ViewPager {

    public FixViewPager(Context context) {
        super(context);
    }

    public FixViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the event with the child page, so the pager does not take
            // over the gesture.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // False reports the event as not consumed, so the exception never reaches the view
            // system.
            return false;
        }
    }
}
