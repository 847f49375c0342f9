/*
 * Watches global layouts of the decor view and compares the visible window frame with the root
 * height to decide whether the keyboard is up. Each listener added keeps its own last state and is
 * called only when that state changes.
 */
package com.zenlanex.netrequest.utils.lisenter;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes, from the height the window loses at the bottom.
 */
public class KeyboardListenerHelper {
    private final View rootView;

    public KeyboardListenerHelper(Activity activity) {
        rootView = activity.getWindow().getDecorView();
    }

    public void addListener(final OnKeyboardChangeListener listener) {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts false, so nothing is reported until the keyboard first opens.
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                rootView.getWindowVisibleDisplayFrame(visible);
                int total = rootView.getRootView().getHeight();
                // Pixels below the visible frame; e.g. a root of 2000 and a visible bottom of 1200
                // give 800, which is above 2000 / 4 = 500, so the keyboard counts as shown.
                int keyboardHeight = total - visible.bottom;
                // Less than a quarter of the screen is taken to be the navigation bar.
                boolean isShow = keyboardHeight > total / 4;
                if (isShow != shown) {
                    shown = isShow;
                    // On close the height is reported as 0.
                    listener.onKeyboardChange(isShow, isShow ? keyboardHeight : 0);
                }
            }
        });
    }

    public interface OnKeyboardChangeListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }
}
