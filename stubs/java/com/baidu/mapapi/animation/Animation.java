// Stand-in for the Baidu map SDK's marker Animation (not served by Maven Central): duration,
// repeats and a listener; a Marker runs it.
package com.baidu.mapapi.animation;

import android.animation.Animator;

import com.baidu.mapapi.model.LatLng;

import java.util.function.Consumer;

public abstract class Animation {
    long duration = 500;
    int repeatCount;
    RepeatMode repeatMode = RepeatMode.RESTART;
    AnimationListener listener;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setRepeatCount(int count) {
        this.repeatCount = count;
    }

    public void setRepeatMode(RepeatMode mode) {
        this.repeatMode = mode;
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    /** Runs the animation, handing each position to the marker; returns what cancels it. */
    public abstract Animator start(Consumer<LatLng> position);

    public enum RepeatMode {
        RESTART, REVERSE
    }

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }
}
