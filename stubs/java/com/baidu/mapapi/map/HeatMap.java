// Stand-in for the Baidu map SDK's HeatMap (not served by Maven Central): weighted points drawn as
// coloured spots; build needs at least one point.
package com.baidu.mapapi.map;

import android.graphics.Color;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class HeatMap {
    final List<WeightedLatLng> points;
    final double opacity;
    final int radius;
    final Gradient gradient;
    BaiduMap map;

    private HeatMap(Builder builder) {
        this.points = builder.points;
        this.opacity = builder.opacity;
        this.radius = builder.radius;
        this.gradient = builder.gradient;
    }

    public void removeHeatMap() {
        if (map != null) {
            map.removeHeatMap(this);
            map = null;
        }
    }

    public static final class Builder {
        private List<WeightedLatLng> points = new ArrayList<>();
        private double opacity = 0.6;
        private int radius = 12;
        private Gradient gradient = new Gradient(new int[]{Color.rgb(0, 0, 255), Color.rgb(255, 0, 0)},
                new float[]{0.2f, 1f});

        public Builder weightedData(List<WeightedLatLng> points) {
            this.points = new ArrayList<>(points);
            return this;
        }

        /** Every point with weight 1. */
        public Builder data(List<LatLng> points) {
            this.points = new ArrayList<>();
            for (LatLng point : points) {
                this.points.add(new WeightedLatLng(point, 1));
            }
            return this;
        }

        public Builder opacity(double opacity) {
            this.opacity = opacity;
            return this;
        }

        /** In pixels. */
        public Builder radius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder gradient(Gradient gradient) {
            this.gradient = gradient;
            return this;
        }

        public HeatMap build() {
            if (points.isEmpty()) {
                throw new IllegalStateException("a heat map needs at least one point");
            }
            return new HeatMap(this);
        }
    }
}
