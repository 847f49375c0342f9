// Stand-in for the Baidu map SDK's MapStatusUpdate (not served by Maven Central): a change of the
// map status, worked out against the current status and the view's size when applied.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    static final float MIN_ZOOM = 4f;
    static final float MAX_ZOOM = 21f;

    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int[] padding;

    MapStatusUpdate(LatLng target, float zoom, LatLngBounds bounds, int[] padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    MapStatus apply(MapStatus current, int width, int height) {
        if (bounds == null) {
            return new MapStatus(target != null ? target : current.target,
                    Float.isNaN(zoom) ? current.zoom : clamp(zoom));
        }
        // Fits the box into the view less the padding, then moves the centre so that the box sits
        // in the middle of the padded area.
        double west = Projection.worldX(bounds.southwest.longitude, 0);
        double east = Projection.worldX(bounds.northeast.longitude, 0);
        double north = Projection.worldY(bounds.northeast.latitude, 0);
        double south = Projection.worldY(bounds.southwest.latitude, 0);
        double w = width - padding[0] - padding[2];
        double h = height - padding[1] - padding[3];
        float newZoom = current.zoom;
        if (w > 0 && h > 0 && (east - west > 0 || south - north > 0)) {
            double scale = Math.min(east - west > 0 ? w / (east - west) : Double.MAX_VALUE,
                    south - north > 0 ? h / (south - north) : Double.MAX_VALUE);
            newZoom = clamp((float) (Math.log(scale) / Math.log(2)));
        }
        double cx = (west + east) / 2 * Math.pow(2, newZoom) - (padding[0] - padding[2]) / 2.0;
        double cy = (north + south) / 2 * Math.pow(2, newZoom) - (padding[1] - padding[3]) / 2.0;
        return new MapStatus(Projection.fromWorld(cx, cy, newZoom), newZoom);
    }

    private static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
