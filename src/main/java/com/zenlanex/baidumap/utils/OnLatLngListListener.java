/*
 * Callback receiving a list of map coordinates once they are ready.
 */
package com.zenlanex.baidumap.utils;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public interface OnLatLngListListener {

    void onPointsReady(List<LatLng> points);
}
