/*
 * Shows or hides the soft keyboard through the system InputMethodManager.
 */
package com.zenlanex.ipexplore.app.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 *
 * 软键盘显示与隐藏
 */
public class KeyboardUtils {
    public static void hideKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the field's window token, which is null while the view is not attached to a window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
    public static void showKeyboard (Context context, View editText) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        // Besides showSoftInput for the view, forces the keyboard through toggleSoftInput, which
        // takes no view argument.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
