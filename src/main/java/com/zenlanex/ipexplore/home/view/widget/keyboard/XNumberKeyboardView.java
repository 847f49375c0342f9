/*
 * Builds thirteen TextView keys into a three-column grid from two parallel arrays, the label and
 * the code at the same index making one key. A tap forwards that key's code and text to the
 * listener set last, and is dropped when none is set. Filling row by row gives 1 to 9, then
 * delete, 0 and next, with done alone on a fifth row.
 */
package com.zenlanex.ipexplore.home.view.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Number pad for IP input. Digits report their character code (48 for "0"); the other keys report
 * -11 next, -12 delete and -18 done.
 */
public class XNumberKeyboardView extends GridLayout {
    private static final String[] TEXTS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "删除", "0", "下一个", "完成"};
    /**
     * Must stay the same length and order as TEXTS; index 9 pairs delete with -12 and index 12
     * pairs done with -18.
     */
    private static final int[] CODES = {49, 50, 51, 52, 53, 54, 55, 56, 57, -12, 48, -11, -18};
    private NumberKeyboardListener listener;

    public XNumberKeyboardView(@NonNull Context context) {
        super(context);
        init();
    }

    public XNumberKeyboardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setColumnCount(3);
        for (int i = 0; i < TEXTS.length; i++) {
            TextView key = new TextView(getContext());
            key.setText(TEXTS[i]);
            key.setGravity(Gravity.CENTER);
            // 48 dp converted to pixels, e.g. 144 px at density 3.
            key.setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
            final int code = CODES[i];
            // Only keys with a positive code carry their label, so control keys send an empty
            // string.
            final String text = code > 0 ? TEXTS[i] : "";
            key.setOnClickListener(v -> onKey(code, text));
            // A column weight of 1 with width 0 splits each row's width evenly over the three
            // columns.
            LayoutParams params = new LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f));
            params.width = 0;
            addView(key, params);
        }
    }

    private void onKey(int code, String text) {
        if (listener != null) {
            listener.onKey(code, text);
        }
    }

    public void setOnNumberKeyboardListener(NumberKeyboardListener listener) {
        this.listener = listener;
    }
}
