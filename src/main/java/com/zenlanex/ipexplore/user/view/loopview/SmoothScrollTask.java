/*
 * Eases totalScrollY across a fixed distance. Each run moves a tenth of what remains, at least one
 * pixel, and requests a redraw. When nothing remains, it cancels the schedule and posts
 * WHAT_SCROLL_STOP.
 */
package com.zenlanex.ipexplore.user.view.loopview;

final class SmoothScrollTask implements Runnable {
    int distance;
    final LoopView loopView;
    int remaining = Integer.MAX_VALUE;
    int step = 0;

    SmoothScrollTask(LoopView loopView, int y) {
        this.loopView = loopView;
        this.distance = y;
    }

    public final void run() {
        if (this.remaining == Integer.MAX_VALUE) {
            this.remaining = this.distance;
        }
        // Example: remaining 25 gives a step of 2, below 20 steps are 1, and under 10 the product
        // truncates to 0, so the step is forced to ±1 to keep moving.
        this.step = (int) (((float) this.remaining) * 0.1f);
        if (this.step == 0) {
            int i = this.remaining;
            if (i < 0) {
                this.step = -1;
            } else {
                this.step = 1;
            }
        }
        if (Math.abs(this.remaining) <= 0) {
            this.loopView.cancelFuture();
            this.loopView.handler.sendEmptyMessage(3000);
            return;
        }
        LoopView loopView = this.loopView;
        loopView.totalScrollY += this.step;
        loopView.handler.sendEmptyMessage(1000);
        this.remaining -= this.step;
    }
}
