/*
 * A Toolbar that screens subclass to supply a title bar; BaseMvvmActivity and BaseFragment add it
 * to the frame's title area. The activity also wires its navigation click to onBackPressed. The
 * three constructors cover creating it in code and inflating it from XML.
 */
package com.zenlanex.rtbmvplib.baseview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

/**
 * The title bar a screen puts above its body (see BaseMvvmActivity.createTitleView). Subclasses
 * decide how the title and the loading state are shown.
 */
public abstract class BaseTitleView extends Toolbar {

    public BaseTitleView(Context context) {
        super(context);
    }

    public BaseTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the string msgId with a loading mark, or the plain title again when showLoading is
     * false.
     */
    public abstract void showLoadingTitle(boolean showLoading, int msgId);

    /**
     * The text form of showLoadingTitle, taking the message itself instead of a string resource
     * id.
     */
    public abstract void showLoadingMessage(boolean showLoading, String msg);

    public abstract void setTitleText(String msg);
}
