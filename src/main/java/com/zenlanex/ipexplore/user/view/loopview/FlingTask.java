/*
 * Decelerates a fling one run at a time. Each run moves totalScrollY by a step taken from the
 * velocity, slows the velocity by 20 toward zero, and asks the handler to redraw. Once the speed
 * is 20 or less, it stops the schedule and posts the handler's fling-end message.
 */
package com.zenlanex.ipexplore.user.view.loopview;

import android.util.Log;

final class FlingTask implements Runnable {
    final float initialVelocity;
    final LoopView loopView;
    float velocity;

    FlingTask(LoopView loopView, float initialVelocity) {
        this.loopView = loopView;
        this.initialVelocity = initialVelocity;
        // Integer.MAX_VALUE marks that the first run has not yet clamped initialVelocity.
        this.velocity = Integer.MAX_VALUE;
    }

    public final void run() {
        if (this.velocity == Integer.MAX_VALUE) {
            // Caps the starting speed at 2000 in either direction: -3500 becomes -2000, while 1500
            // is kept.
            if (Math.abs(this.initialVelocity) > 2000.0f) {
                if (this.initialVelocity > 0.0f) {
                    this.velocity = 2000.0f;
                } else {
                    this.velocity = -2000.0f;
                }
            } else {
                this.velocity = this.initialVelocity;
            }
        }
        if (Math.abs(this.velocity) >= 0.0f && Math.abs(this.velocity) <= 20.0f) {
            Log.i("gy", "WHAT_SMOOTH_SCROLL_INERTIA");
            this.loopView.handler.sendEmptyMessageDelayed(2001, 60);
            this.loopView.cancelFuture();
            this.loopView.handler.sendEmptyMessage(2000);
            return;
        }
        // The step in pixels is velocity/100, truncated: velocity 2000 moves 20, and velocity 150
        // moves 1.
        int alm = (int) ((this.velocity * 10.0f) / 1000.0f);
        this.loopView.totalScrollY -= alm;
        // 非循环时限制滚动范围
        if (!this.loopView.isLoop) {
            float itemHeight = this.loopView.lineSpacingMultiplier * this.loopView.maxTextHeight;
            // Without looping, reaching the first or last item pins totalScrollY at that edge and
            // sets velocity to ±40. The decay below cuts that to ±20, so the next run ends the
            // fling.
            if (this.loopView.totalScrollY <= (int) (-this.loopView.initPosition * itemHeight)) {
                this.velocity = 40.0f;
                this.loopView.totalScrollY = (int) (-this.loopView.initPosition * itemHeight);
            } else if (this.loopView.totalScrollY >= (int) ((this.loopView.items.size() - 1 - this.loopView.initPosition) * itemHeight)) {
                this.loopView.totalScrollY = (int) ((this.loopView.items.size() - 1 - this.loopView.initPosition) * itemHeight);
                this.velocity = -40.0f;
            }
        }
        float f = this.velocity;
        if (f < 0.0f) {
            this.velocity = f + 20.0f;
        } else {
            this.velocity = f - 20.0f;
        }
        this.loopView.handler.sendEmptyMessage(1000);
    }
}
