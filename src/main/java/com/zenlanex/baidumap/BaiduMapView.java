/*
 * Wraps a Baidu map in a FrameLayout and offers methods that draw markers, circles, polygons, heat
 * maps and trails on it. initMap inflates the layout, configures the map, and hooks the host
 * activity's lifecycle so the MapView is resumed, paused and destroyed with it. The overlay
 * helpers are created lazily on first use and share the same BaiduMap. modelStatus gates the
 * heat-map and latest-location methods: they draw only while it is SINGER_MODEL, which loadMarkers
 * sets and setStatus can change. Marker taps are routed by a "type" string stored in each marker's
 * extra bundle.
 */
package com.zenlanex.baidumap;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.zenlanex.baidumap.model.IPGroupBean;
import com.zenlanex.baidumap.model.LatelyGeo;
import com.zenlanex.baidumap.model.MapModelsStatus;
import com.zenlanex.baidumap.model.RTBLocationBean;
import com.zenlanex.baidumap.model.TitleIconEntity;
import com.zenlanex.baidumap.utils.HeatMapController;
import com.zenlanex.baidumap.utils.MapOverlayManager;
import com.zenlanex.baidumap.utils.OnIpLocationListener;
import com.zenlanex.baidumap.utils.RouteOverlayManager;
import com.zenlanex.netrequest.utils.StringUtils;
import databinding.ActivityBaiduMapBinding;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class BaiduMapView extends FrameLayout {
    private ActivityBaiduMapBinding binding;
    private AppCompatActivity activity;
    private BaiduMap baiduMap;
    private MapOverlayManager markerManager;
    private RouteOverlayManager trailOverlay;
    private HeatMapController traceOverlay;
    private MapModelsStatus modelStatus;

    private OnIpLocationListener clickCallback;
    private BaiduMap.OnMarkerClickListener markerClickListener = marker -> onMarkerClick(marker);

    public BaiduMapView(@NonNull Context context) {
        super(context);
        initMap();
    }

    public BaiduMapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initMap();
    }

    public BaiduMapView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMap();
    }

    /**
     * Creates the marker manager on first need and hands it the loading view; it depends on
     * activity, baiduMap and binding, so it is only valid after initMap.
     */
    private void ensureMarkerManager() {
        if (markerManager==null) {
            markerManager = new MapOverlayManager(activity, baiduMap);
            markerManager.setLoadingView(binding.loadingView);
        }
    }

    private void initMap() {
        // The cast throws ClassCastException unless the view's context is itself an
        // AppCompatActivity.
        activity = (AppCompatActivity) getContext();
        // Passing this view as parent adds the inflated map layout inside this FrameLayout.
        binding = ActivityBaiduMapBinding.inflate(activity.getLayoutInflater(), this);

        baiduMap = binding.mapView.getMap();
        binding.mapView.showZoomControls(false);//隐藏缩放按钮
        baiduMap.getUiSettings().setDoubleClickZoomEnabled(false);// 禁止双击手势地图缩放
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                // Closes any open trail info window as soon as the map starts to move.
                if (trailOverlay!=null){
                    trailOverlay.hideInfoWindow();
                }
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

            }
        });

        // These three forwarded events are the only place the MapView's onResume, onPause and
        // onDestroy are called.
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                switch (event){
                    case ON_RESUME:
                        binding.mapView.onResume();
                        break;
                    case ON_PAUSE:
                        binding.mapView.onPause();
                        break;
                    case ON_DESTROY:
                        binding.mapView.onDestroy();
                        break;
                    default:
                        break;
                }
            }
        });
        baiduMap.setOnMarkerClickListener(markerClickListener);
    }

    /**
     * "ip" markers pass their serialized RTBLocationBean and IP string to the click callback.
     * "trace" markers open an info window at their entity's latitude and longitude. Markers
     * without a bundle or type do nothing.
     */
    private boolean onMarkerClick(Marker marker) {
        Bundle bd = marker.getExtraInfo();
        if (bd!=null){
            String type = bd.getString("type");
            if (StringUtils.isNotEmpty(type)){
                switch (type){
                    case "ip":
                        RTBLocationBean position = (RTBLocationBean) bd.getSerializable("ipiplocation");
                        String ip = bd.getString("ipip");
                        if (clickCallback!=null){
                            clickCallback.onIpClick(position, ip);
                        }
                        break;
                    case "trace":
                        TitleIconEntity model = (TitleIconEntity)bd.getSerializable("data");
                        if (trailOverlay!=null && model != null){
                            trailOverlay.showInfoWindowList(new LatLng(model.getLatitude(),
                                    model.getLongitude()), model.getInfoString());
                        }
                        break;
                    default:
                }
            }
        }
        // Returning true marks every marker click as handled, whatever its type.
        return true;
    }

    /**
     * Clears the trail overlay, all map overlays and the heat map; with del true it also recentres
     * the camera on a fixed point at zoom 13.
     */
    public void reset(boolean del) {
        if (trailOverlay != null) {
            trailOverlay.clear();
        }
        baiduMap.clear();
        if (traceOverlay != null) {
            traceOverlay.reset();
        }
        if (del) {
            LatLng ll = new LatLng(39.963175, 116.400244);
            MapStatusUpdate u = MapStatusUpdateFactory
                    .newMapStatus(new MapStatus.Builder().target(ll).zoom(13).build());
            baiduMap.setMapStatus(u);
        }
    }

    /**
     * Enters single mode and clears the map without moving the camera, then draws circles or
     * polygons. A non-empty JSON array in circles shows circles only. An empty string or "[]"
     * falls back to polygons. Malformed circle JSON is printed and nothing is drawn.
     */
    public void loadMarkers(String circles, String polygons, boolean isntShowCount) {
        modelStatus = MapModelsStatus.SINGER_MODEL;
        reset(false);
        ensureMarkerManager();
        if (StringUtils.isNotEmpty(circles)) {
            try {
                JSONArray area = new JSONArray(circles);
                if (area.length() > 0) {
                    markerManager.showCircles(area);
                }else {
                    markerManager.loadPolygons(polygons, isntShowCount);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            markerManager.loadPolygons(polygons, isntShowCount);
        }
    }

    /**
     * True exactly while the loading view is VISIBLE; any other visibility gives false.
     */
    public boolean isReady(){
        return binding.loadingView.getVisibility() == VISIBLE;
    }

    /**
     * Ignored outside single mode. The heat map is reset first so only this data set shows;
     * showRoute shares the same controller, so each call replaces the other's output.
     */
    public void showTrack(String data) {
        if (modelStatus == MapModelsStatus.SINGER_MODEL){
            if (traceOverlay == null) {
                traceOverlay = new HeatMapController(baiduMap);
            }
            traceOverlay.reset();
            traceOverlay.showGpsHeatMap(data);
        }
    }

    public void showRoute(String data) {
        if (modelStatus == MapModelsStatus.SINGER_MODEL){
            if (traceOverlay == null) {
                traceOverlay = new HeatMapController(baiduMap);
            }
            traceOverlay.reset();
            // Same controller as showTrack, but the data goes through the geo heat-map method
            // instead of the GPS one.
            traceOverlay.showGeoHeatMap(data);
        }
    }

    /**
     * Unlike the heat-map methods, this draws in any mode.
     */
    public void showIpGroups(List<IPGroupBean> groups){
        ensureMarkerManager();
        markerManager.drawIpGroups(groups);
    }

    /**
     * Adds the latest-location marker only in single mode; otherwise the call does nothing.
     */
    public void showLatelyGeo(LatelyGeo lately){
        if (modelStatus == MapModelsStatus.SINGER_MODEL){
            ensureMarkerManager();
            markerManager.addLatelyMarker(lately);
        }
    }

    /**
     * The trail manager is built lazily with this view's context and kept for later calls, for
     * info-window hiding and for reset.
     */
    public void showTrail(LinkedList<TitleIconEntity> model, boolean em) {
        if (trailOverlay == null) {
            trailOverlay = new RouteOverlayManager(getContext(), baiduMap);
        }
        trailOverlay.showEntities(model, em);
    }

    public void setClickCallback(OnIpLocationListener callback) {
        this.clickCallback = callback;
    }

    /**
     * A null or empty path turns custom styling off; otherwise the path is set before styling is
     * enabled.
     */
    public void setMapStyle(String path) {
        if (StringUtils.isNotEmpty(path)) {
            binding.mapView.setMapCustomStylePath(path);
            binding.mapView.setMapCustomStyleEnable(true);
        } else {
            binding.mapView.setMapCustomStyleEnable(false);
        }
    }

    /**
     * Changing the mode enables or disables showTrack, showRoute and showLatelyGeo without
     * redrawing what is already on the map.
     */
    public void setStatus(MapModelsStatus modelStatus) {
        this.modelStatus = modelStatus;
    }

    /**
     * Null or empty messages show no toast.
     */
    public void showMessage(String message) {
        if (StringUtils.isNotEmpty(message)) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
