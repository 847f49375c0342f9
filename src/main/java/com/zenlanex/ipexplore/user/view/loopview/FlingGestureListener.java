/*
 * Forwards each fling gesture's vertical velocity to LoopView.scrollBy and reports the event as
 * consumed, so no further fling handling follows.
 */
package com.zenlanex.ipexplore.user.view.loopview;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
    final LoopView loopView;

    FlingGestureListener(LoopView loopView) {
        this.loopView = loopView;
    }

    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        this.loopView.scrollBy(velocityY);
        return true;
    }
}
