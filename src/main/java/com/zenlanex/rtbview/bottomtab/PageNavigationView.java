/*
 * A FrameLayout with only the two standard constructors and no added behaviour, so its content is
 * laid out as ordinary children.
 */
package com.zenlanex.rtbview.bottomtab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The bottom bar that holds the page tabs.
 */
public class PageNavigationView extends FrameLayout {

    public PageNavigationView(Context context) {
        super(context);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
