/*
 * Listener for wheel scroll progress and for when scrolling settles.
 */
package com.zenlanex.ipexplore.user.view.loopview;

public interface OnScrollListener {
    void onItemScrolled(LoopView loopView, int i, int i2, int i3);

    void onItemSettled(LoopView loopView, int i, int i2, int i3, int i4);
}
