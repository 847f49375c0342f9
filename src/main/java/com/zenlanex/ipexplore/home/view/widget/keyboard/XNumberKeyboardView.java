package com.zenlanex.ipexplore.home.view.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenlanex.netrequest.utils.UiUtil;

/**
 * Number keyboard for IP input. Digits send their character code and text; the other keys send
 * -12 delete, -11 next segment, -18 done and -4 search, with an empty text.
 */
public class XNumberKeyboardView extends GridLayout {

    private static final String[] LABELS = {"1", "2", "3", "删除", "4", "5", "6", "下一段", "7", "8", "9", "完成", "0", "搜索"};
    private static final int[] CODES = {49, 50, 51, -12, 52, 53, 54, -11, 55, 56, 57, -18, 48, -4};

    private NumberKeyboardListener listener;

    public XNumberKeyboardView(Context context) {
        this(context, null);
    }

    public XNumberKeyboardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(4);
        for (int i = 0; i < LABELS.length; i++) {
            final int code = CODES[i];
            final String text = code >= 48 ? LABELS[i] : "";
            TextView key = new TextView(context);
            key.setText(LABELS[i]);
            key.setGravity(Gravity.CENTER);
            key.setMinHeight(UiUtil.dpToPxInt(48));
            key.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onKey(code, text);
                }
            });
            LayoutParams params = new LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f));
            params.width = 0;
            addView(key, params);
        }
    }

    public void setOnNumberKeyboardListener(NumberKeyboardListener listener) {
        this.listener = listener;
    }
}
