/*
 * Resolves a color resource through the given view's context, so that context's theme and
 * configuration determine the value.
 */
package com.zenlanex.ipexplore.app.utils;

import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

public class ColorUtils {
    public static int getColor(View view, @ColorRes int id) {
        return ContextCompat.getColor(view.getContext(), id);
    }

}
