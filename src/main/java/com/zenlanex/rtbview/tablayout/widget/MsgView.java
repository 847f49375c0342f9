/*
 * A TextView with only the two standard constructors. It adds no behaviour, so it is styled and
 * filled like any text view.
 */
package com.zenlanex.rtbview.tablayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The message mark on a tab.
 */
public class MsgView extends TextView {

    public MsgView(Context context) {
        super(context);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
