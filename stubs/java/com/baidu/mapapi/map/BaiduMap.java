// Stand-in for the Baidu map SDK's BaiduMap (not served by Maven Central; the real one renders
// natively): keeps the overlays, heat maps, info windows, status and listeners set on it, tells the
// status listener of every status change and the marker listener of taps on markers, and has its
// MapView draw them plainly.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    final List<Overlay> overlays = new ArrayList<>();
    final List<HeatMap> heatMaps = new ArrayList<>();
    final List<InfoWindow> infoWindows = new ArrayList<>();
    private MapStatus status = new MapStatus(new LatLng(0, 0), MapStatusUpdate.MIN_ZOOM);
    private OnMapStatusChangeListener statusListener;
    private OnMarkerClickListener markerClickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.statusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay(this);
        overlays.add(overlay);
        redraw();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        redraw();
    }

    public void addHeatMap(HeatMap heatMap) {
        heatMap.map = this;
        heatMaps.add(heatMap);
        redraw();
    }

    void removeHeatMap(HeatMap heatMap) {
        heatMaps.remove(heatMap);
        redraw();
    }

    /** Removes every overlay, heat map and info window. */
    public void clear() {
        overlays.clear();
        for (HeatMap heatMap : heatMaps) {
            heatMap.map = null;
        }
        heatMaps.clear();
        for (InfoWindow window : new ArrayList<>(infoWindows)) {
            hideInfoWindow(window);
        }
        redraw();
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    /** Moves at once; this plain map does not animate. */
    public void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    private void changeStatus(MapStatusUpdate update) {
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(status);
        }
        status = update.apply(status, view.getWidth(), view.getHeight());
        view.requestLayout();
        redraw();
        if (statusListener != null) {
            statusListener.onMapStatusChange(status);
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    public Projection getProjection() {
        return new Projection(status, view.getWidth(), view.getHeight());
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindows.add(window);
        view.addView(window.view);
    }

    public void hideInfoWindow(InfoWindow window) {
        if (infoWindows.remove(window)) {
            view.removeView(window.view);
        }
    }

    /** Hands a tapped marker to the marker listener. */
    void onMarkerTapped(Marker marker) {
        if (markerClickListener != null) {
            markerClickListener.onMarkerClick(marker);
        }
    }

    void redraw() {
        view.postInvalidate();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        /** With why the status changes; this plain map calls the one-argument form only. */
        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
