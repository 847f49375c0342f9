// Stand-in for the Baidu map SDK's Marker (not served by Maven Central): an icon on the map, its
// extra data, and an animation it can run.
package com.baidu.mapapi.map;

import android.animation.Animator;
import android.os.Bundle;

import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    LatLng position;
    final BitmapDescriptor icon;
    final int zIndex;
    private final Bundle extraInfo;
    private Animation animation;
    private Animator running;

    Marker(BaiduMap map, MarkerOptions options) {
        super(map, options);
        this.position = options.position;
        this.icon = options.icon;
        this.zIndex = options.zIndex;
        this.extraInfo = options.extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Runs the animation set last, moving the marker as it goes. */
    public void startAnimation() {
        if (animation != null) {
            if (running != null) {
                running.cancel();
            }
            running = animation.start(point -> {
                position = point;
                map.redraw();
            });
        }
    }

    @Override
    public void remove() {
        if (running != null) {
            running.cancel();
        }
        super.remove();
    }
}
