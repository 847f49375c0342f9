// Stand-in for the Baidu map SDK's Transformation (not served by Maven Central): moves a marker
// through the given points in equal parts of the duration.
package com.baidu.mapapi.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.baidu.mapapi.model.LatLng;

import java.util.function.Consumer;

public class Transformation extends Animation {
    private final LatLng[] points;

    public Transformation(LatLng... points) {
        this.points = points;
    }

    @Override
    public Animator start(Consumer<LatLng> position) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, Math.max(0, points.length - 1));
        animator.setDuration(duration);
        animator.setRepeatCount(repeatCount);
        animator.setRepeatMode(repeatMode == RepeatMode.REVERSE ? ValueAnimator.REVERSE : ValueAnimator.RESTART);
        animator.addUpdateListener(a -> {
            if (points.length == 0) {
                return;
            }
            float f = (float) a.getAnimatedValue();
            int i = Math.min((int) f, points.length - 1);
            int j = Math.min(i + 1, points.length - 1);
            float t = f - i;
            position.accept(new LatLng(points[i].latitude + (points[j].latitude - points[i].latitude) * t,
                    points[i].longitude + (points[j].longitude - points[i].longitude) * t));
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (listener != null) {
                    listener.onAnimationCancel();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (listener != null) {
                    listener.onAnimationRepeat();
                }
            }
        });
        animator.start();
        return animator;
    }
}
