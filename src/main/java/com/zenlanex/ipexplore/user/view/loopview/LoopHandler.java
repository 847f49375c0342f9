/*
 * Runs the wheel's scroll messages on the handler's thread. WHAT_INVALIDATE redraws, WHAT_FLING
 * drops any pending inertia message and starts a FLING smooth scroll, and WHAT_SCROLL_STOP reports
 * the selection; other codes do nothing.
 */
package com.zenlanex.ipexplore.user.view.loopview;

import android.os.Handler;
import android.os.Message;

final class LoopHandler extends Handler {
    public static final int WHAT_FLING = 2000;
    public static final int WHAT_INVALIDATE = 1000;
    public static final int WHAT_SCROLL_STOP = 3000;
    public static final int WHAT_SMOOTH_SCROLL_INERTIA = 2001;
    final LoopView loopView;

    LoopHandler(LoopView loopView) {
        this.loopView = loopView;
    }

    public final void handleMessage(Message msg) {
        int i = msg.what;
        if (i != 1000) {
            if (i != 2000) {
                if (i == 3000) {
                    this.loopView.onItemSelected();
                }
            } else {
                // Clears the delayed WHAT_SMOOTH_SCROLL_INERTIA that FlingTask posts just before
                // WHAT_FLING.
                removeMessages(2001);
                this.loopView.smoothScroll(LoopView.Action.FLING);
            }
        } else {
            this.loopView.invalidate();
        }
    }
}
