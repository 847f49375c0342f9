// Stand-in for the Baidu map SDK's WeightedLatLng (not served by Maven Central): a heat map point
// and its weight.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class WeightedLatLng {
    final LatLng latLng;
    final double intensity;

    public WeightedLatLng(LatLng latLng, double intensity) {
        this.latLng = latLng;
        this.intensity = intensity;
    }
}
