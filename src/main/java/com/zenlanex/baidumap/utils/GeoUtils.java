/*
 * Static geographic helpers: the spherical center of a coordinate list, and a distance-to-zoom
 * lookup used by both overlay managers.
 */
package com.zenlanex.baidumap.utils;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class GeoUtils {

    public static LatLng computeCenter(List<LatLng> points) {
        if (points == null || points.size() <= 0) {
            return null;
        }
        int size = points.size();
        double X = 0, Y = 0, Z = 0;
        // Each point becomes a unit vector in 3D space, so the average also works for points on
        // both sides of the 180° meridian; the mean vector is turned back into latitude and
        // longitude below.
        for (LatLng item : points) {
            double lat, lon;
            lat = item.latitude * Math.PI / 180;
            lon = item.longitude * Math.PI / 180;
            double x, y, z;
            x = Math.cos(lat) * Math.cos(lon);
            y = Math.cos(lat) * Math.sin(lon);
            z = Math.sin(lat);
            X += x;
            Y += y;
            Z += z;
        }
        X = X / size;
        Y = Y / size;
        Z = Z / size;
        double Lon = Math.atan2(Y, X);
        double Hyp = Math.sqrt(X * X + Y * Y);
        double Lat = Math.atan2(Z, Hyp);
        return new LatLng(Lat * 180 / Math.PI, Lon * 180 / Math.PI);

    }
    /**
     * 根据距离计算地图的缩放级别
     *
     * @param distance 距离值，以米为单位
     * @return 地图的缩放级别，超出范围时返回0
     */
    public static float getZoomLevel(Double distance) {
        float[] dKey = {50f, 100f, 200f, 500f, 1000f, 2000f, 5000f, 10000f, 20000f, 25000f, 50000f, 100000f, 200000f, 500000f, 1000000f, 2000000f};
        long bufferSize = 50;
        for (int i = 0; i < dKey.length; i++) {
            // Returns 20 minus the index of the first threshold above distance plus 50. For
            // example, 300 m fails 50, 100 and 200, then 500 > 350 at index 3, giving 17.
            // Distances past the last threshold return 0.
            if ((dKey[i] - (distance + bufferSize)) > 0) {
                return (18 - i) + 2;
            }
        }
        return 0;
    }
}
