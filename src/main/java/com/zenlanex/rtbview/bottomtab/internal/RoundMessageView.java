/*
 * A FrameLayout with just the two standard constructors. It changes nothing, so whatever it holds
 * is laid out as plain children.
 */
package com.zenlanex.rtbview.bottomtab.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The round message mark on a bottom tab.
 */
public class RoundMessageView extends FrameLayout {

    public RoundMessageView(Context context) {
        super(context);
    }

    public RoundMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
