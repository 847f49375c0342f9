/*
 * Builds a spannable copy of the text, colours its marked parts and sets it on the view.
 */
package com.zenlanex.ipexplore.app.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenlanex.ipexplore.R;

/**
 * Hint texts with highlighted parts.
 */
public class HintTextUtils {

    /**
     * Shows the text with every part in 《》 (the agreements' names) in the primary colour.
     */
    public static void highlight(String text, TextView textView) {
        SpannableString span = new SpannableString(text);
        int color = ContextCompat.getColor(textView.getContext(), R.color.colorPrimary);
        int start = text.indexOf('《');
        while (start >= 0) {
            // Each 《 pairs with the next 》 after it; an unclosed 《 stops the loop, and a 》 with no
            // 《 before it is left plain.
            int end = text.indexOf('》', start);
            if (end < 0) {
                break;
            }
            // end + 1 takes the closing mark in; example: in "a《b》c" start is 1 and end is 3, so
            // characters 1 to 3 are coloured.
            span.setSpan(new ForegroundColorSpan(color), start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Searching on from end finds the next pair.
            start = text.indexOf('《', end);
        }
        textView.setText(span);
    }
}
