/*
 * Draws overlays on a BaiduMap: IP markers joined by a polyline, recent-location markers,
 * transparent circles with optional numbered markers, and polygon outlines parsed from a delimited
 * string. Polygon parsing runs on RxJava's single background scheduler. Each parsed polygon, and
 * the bounds accumulated so far, are emitted and applied to the map on the main thread, where the
 * loading view is hidden. drawIpGroups, showCircles and polygon loading each move the camera to
 * frame what they added. The loading view must be supplied through setLoadingView before
 * loadPolygons is called.
 */
package com.zenlanex.baidumap.utils;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.zenlanex.baidumap.R;
import com.zenlanex.baidumap.model.IPGroupBean;
import com.zenlanex.baidumap.model.LatelyGeo;
import com.zenlanex.baidumap.model.RTBLocationBean;
import com.zenlanex.netrequest.utils.StringUtils;
import com.zenlanex.netrequest.utils.UiUtil;

import org.jetbrains.annotations.NotNull;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapOverlayManager {
    private BaiduMap baiduMap;

    /**
     * Shown while polygons parse and hidden on emission or error; loadPolygons uses it directly,
     * so it must be set first.
     */
    private View loadingView;


    /**
     * Supplies the context for colour lookup and for inflating marker views.
     */
    private AppCompatActivity activity;

    public MapOverlayManager(AppCompatActivity context, BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
        activity = context;
    }

    /**
     * 根据给定的坐标绘制圆形。
     *
     * @param center   圆形中心点的经纬度坐标。
     * @param radius   圆形的半径。
     * @param index    圆形的索引，用于生成标记点视图。
     * @param isCircle 是否同时在中心点添加索引标记点。
     *                 此方法首先创建圆形的基本属性，然后根据isCircle标志决定是否添加标记点。
     *                 最后，将圆形添加到地图上。
     */
    private void drawCircle(LatLng center, int radius, int index, boolean isCircle) {
        if (center != null) {
            // 创建圆形的基本属性
            CircleOptions mCircle = new CircleOptions().center(center)
                    .radius(radius).
                    fillColor(Color.TRANSPARENT).stroke(new Stroke(5, ContextCompat.getColor(activity, R.color.ip_strok)));
            // showCircles passes true only when there are two or more circles, so a lone circle
            // gets no numbered marker.
            if (isCircle) {
                // 根据索引创建标记视图
                View markerView = MapViewHelper.createMarkerView(activity, index);

                // 将标记视图转换为BitmapDescriptor
                BitmapDescriptor markerBitmap = BitmapDescriptorFactory.fromView(markerView);

                // 创建标记点的属性
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(center) // 设置标记点的位置
                        .icon(markerBitmap); // 设置标记点的图标

                // 添加标记点到地图上
                baiduMap.addOverlay(markerOptions);
            }

            // 将圆形添加到地图上
            baiduMap.addOverlay(mCircle);
        }
    }

    /**
     * 按经度比较两个LatLng对象。
     *
     * @param it0 第一个LatLng对象。
     * @param it1 第二个LatLng对象。
     * @return 返回两个LatLng对象经度差（it1 - it0）的整数部分。
     */
    private static int compareLongitude(LatLng it0, LatLng it1) {
        // The longitude difference is cast to int, which truncates toward zero, so points less
        // than a degree apart compare as equal; e.g. 116.9 against 116.2 gives 0.
        return (int) (it1.longitude - it0.longitude);
    }

    /**
     * Called inside Observable.create on a background thread. Each polygon with at least three
     * parsed points is emitted as PolygonOptions, followed by bounds covering it and every earlier
     * valid polygon, because the same builder keeps accumulating.
     */
    private void emitPolygons(String polygons, boolean isBaiduType, ObservableEmitter emitter)
            throws Exception {
        // 多个多边形以“=”分隔，每个多边形的点之间以“;”分隔
        List<String> polys = new ArrayList<>();
        // Input such as "a,b;c,d;e,f=g,h;i,j;k,l" splits on '=' into polygons; without '=' the
        // whole string is one polygon.
        if (polygons.contains("=")) {
            polys.addAll(Arrays.asList(polygons.split("=")));
        } else {
            polys.add(polygons);
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (String poly : polys) {
            // A non-numeric coordinate makes parseLatLng throw NumberFormatException, which
            // reaches the observer's onError; polygons already emitted stay on the map.
            List<LatLng> pts = parseLatLngs(poly, ';', isBaiduType);
            // Fewer than three points cannot enclose an area, so such rings emit nothing, not even
            // bounds.
            if (pts.size() > 2) {
                PolygonOptions options = new PolygonOptions().points(pts)
                        .fillColor(Color.TRANSPARENT)
                        .stroke(new Stroke(5, ContextCompat.getColor(activity, R.color.ip_strok)));
                emitter.onNext(options);
                builder.include(pts);
                emitter.onNext(builder.build());
            }
        }
    }

    /**
     * Scans for the delimiter, parses the text before it, then drops that prefix and scans the
     * remainder again; the text after the last delimiter is parsed after the loop. Pieces that
     * parse to null are left out.
     */
    private ArrayList<LatLng> parseLatLngs(String source, char delimiter, boolean isBaiduType) {
        int i = 0;
        String region = "";
        ArrayList<LatLng> points = new ArrayList<>();

        for(int len = source.length(); i < len; i++) {
            if (source.charAt(i) == delimiter) {
                region =source.substring(0, i);
                LatLng point = this.parseLatLng(region, isBaiduType);
                if (point != null) {
                    points.add(point);
                }
                source = source.substring(i + 1, len);
                len = source.length();
                i = 0;
            }
        }
        // 解析最后一个分隔符之后剩余的部分
        LatLng tail = this.parseLatLng(source, isBaiduType);
        if (tail != null) {
            points.add(tail);
        }
        return points;
    }

    /**
     * Splits at the first comma, and both sides must be non-empty. A zero in either value yields
     * null, so such points are dropped by the caller. With isBaiduType false, "116.4,39.9" becomes
     * latitude 39.9, longitude 116.4.
     */
    private LatLng parseLatLng(String source, boolean isBaiduType) {
        LatLng result = null;
        if (StringUtils.isNotEmpty(source) && source.contains(",")) {
            String firstPart = source.substring(0, source.indexOf(","));
            String secondPart = source.substring(source.indexOf(",") + 1);
            if (StringUtils.isNotEmpty(firstPart) && StringUtils.isNotEmpty(secondPart)) {
                // Non-numeric text throws NumberFormatException to the caller instead of returning
                // null.
                double v1 = Double.parseDouble(firstPart);
                double v2 = Double.parseDouble(secondPart);
                if (v1 != 0.0 && v2 != 0.0) {
                    // isBaiduType 为 true 时按“纬度,经度”解析，否则按“经度,纬度”解析
                    result = isBaiduType ? new LatLng(v1, v2) : new LatLng(v2, v1);
                }
            }
        }
        return result;
    }
    /**
     * 在地图上添加一个标记点。
     *
     * @param location 标记点的经纬度位置。
     * @param index    标记点的索引值。
     * @param ip       标记点对应的IP地址。
     *                 此方法创建并设置一个标记点，包括标记点的位置、IP地址和索引值等附加信息，
     *                 并将其添加到地图上。
     */
    public void addIpMarker(final LatLng location, int index, String ip) {
        // 创建RTBLocationBean对象，用于存储标记点对应的地理位置信息以及索引值
        RTBLocationBean ipiplocation = new RTBLocationBean(location.latitude, location.longitude);
        ipiplocation.setIndex(index);
        // 加载并转换标记图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker);

        // 创建一个Bundle对象，用于存储标记点的附加信息
        Bundle bundle = new Bundle();
        // The bundle is attached to the marker as extra info. RouteOverlayManager tags its markers
        // with type "trace", so this "ip" value tells the two kinds apart.
        bundle.putString("type", "ip");
        bundle.putSerializable("ipiplocation", ipiplocation);
        bundle.putSerializable("ipip", ip);
        // 构建标记点的配置选项
        MarkerOptions option = new MarkerOptions()
                .extraInfo(bundle)// 设置标记点的附加信息
                .position(location)// 设置标记点的位置
                .zIndex(1000)
                .icon(bitmap);// 设置标记点的图标
        // 在地图上添加标记点
        baiduMap.addOverlay(option);

    }

    public void addLatelyMarker(LatelyGeo geo) {
        // A latitude or longitude of exactly 0 counts as missing, and nothing is drawn. The whole
        // LatelyGeo is attached under "data", with no "type" key.
        if (geo != null && Math.abs(geo.getLatitude()) > 0 && Math.abs(geo.getLongitude()) > 0) {
            LatLng marLatlng = new LatLng(geo.getLatitude(), geo.getLongitude());
            View markView = MapViewHelper.createGeoView(activity, geo);
            //获得图标
            BitmapDescriptor markerBitmap = BitmapDescriptorFactory.fromView(markView);

            //打包数据

            Bundle bundle = new Bundle();
            bundle.putSerializable("data", geo);
            //构建MarkerOption，用于在地图上添加Marker
            MarkerOptions markerOptions = new MarkerOptions().position(marLatlng).icon(markerBitmap).extraInfo(bundle);
            //在地图上添加Marker，并显示
            baiduMap.addOverlay(markerOptions);
        }
    }

    public double roundToTwoDecimals(double value) {
        // new BigDecimal(double) keeps the exact binary value, so a halfway case like 2.675,
        // stored slightly below, rounds to 2.67 rather than 2.68.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(2, RoundingMode.HALF_UP); // 这里设置保留两位小数
        return bd.doubleValue();
    }

    /**
     * 根据IP组的数据绘制地图上的位置和线条。
     *
     * @param data 包含IP组信息的列表，其中每个IP组包含索引、IP地址和位置信息。
     *             此方法会遍历IP组列表，解析位置数据，计算中心点，添加标记到地图上，并绘制线条连接各个中心点。
     */
    public void drawIpGroups(List<IPGroupBean> data) {
        // Null input draws nothing. Groups with empty or malformed locations are skipped, and if
        // no group yields a center the camera stays where it is.
        if (data == null) return;
        List<LatLng> sorts = new ArrayList<>();
        // 创建LatLngBounds构建器，用于计算所有标记点的边界，以便在地图上适当缩放。
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        // 遍历数据列表，处理每个IP组的数据。
        for (int index = 0; index < data.size(); index++) {
            IPGroupBean group = data.get(index);
            // 解析当前IP组的位置数据。
            String loca = group.getLocations();
            if (StringUtils.isNotEmpty(loca)) {
                try {
                    JSONArray jsonArray = new JSONArray(loca);
                    // 根据位置数据的数量，计算该组的中心点。
                    LatLng center = null;
                    // With several locations, the center is the midpoint of their bounding box
                    // rather than GeoUtils' spherical mean. Missing latitude or longitude keys
                    // give NaN from optDouble.
                    if (jsonArray.length() != 1) {
                        LatLngBounds.Builder builder1 = new LatLngBounds.Builder();
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(j);
                            double latitude = jsonObject.optDouble("latitude");
                            double longitude = jsonObject.optDouble("longitude");
                            builder1.include(new LatLng(latitude, longitude));
                        }
                        center = builder1.build().getCenter();
                    } else {
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        double latitude = jsonObject.optDouble("latitude");
                        double longitude = jsonObject.optDouble("longitude");
                        center = new LatLng(latitude, longitude);
                    }

                    // 将该组的中心点添加到总的边界构建器中。
                    builder.include(center);
                    String ip = group.getIp();
                    // 在地图上添加标记点。
                    addIpMarker(center, group.getIndex(), ip);
                    sorts.add(center);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // 如果有多个标记点，绘制线条连接它们。
        if (sorts.size() > 1) {
            // Sorting by longitude makes the line run across the centers from west to east.
            // List.sort needs API 24, so on older devices the line follows input order.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sorts.sort(MapOverlayManager::compareLongitude);
            }
            PolylineOptions ooPolyline = new PolylineOptions()
                    .lineDirectionCross180(PolylineOptions.LineDirectionCross180.FROM_EAST_TO_WEST)
                    .width(3).color(ContextCompat.getColor(activity, R.color.ip_strok)).points(sorts);
            baiduMap.addOverlay(ooPolyline);

            // 计算并设置地图的视角，以适当显示所有标记点。
            MapStatusUpdate factory = MapStatusUpdateFactory.newLatLngBounds(builder.build());
            baiduMap.animateMapStatus(factory);
        } else if (sorts.size() > 0) {
            MapStatusUpdate factory = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                    .target(sorts.get(0)).build());
            baiduMap.animateMapStatus(factory);
        }
    }



    /**
     * Does nothing for empty input. Schedulers.single runs on one shared thread, so repeated calls
     * are parsed one after another and never in parallel.
     */
    public void loadPolygons(String polygons, boolean isBaiduType) {
        if (StringUtils.isNotEmpty(polygons)) {
            try {
                loadingView.setVisibility(View.VISIBLE);
                // The lambda captures polygons and isBaiduType; emitter exceptions propagate into
                // onError.
                Observable.create(emitter -> emitPolygons(polygons, isBaiduType, emitter))
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .safeSubscribe(new Observer<Object>() {
                            @Override
                            public void onError(@NotNull Throwable e) {
                                loadingView.setVisibility(View.GONE);
                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onNext(@NotNull Object o) {
                                // Hidden on each emission, so the spinner disappears as soon as
                                // the first polygon or bounds arrives.
                                loadingView.setVisibility(View.GONE);
                                if (o instanceof PolygonOptions) {
                                    baiduMap.addOverlay((OverlayOptions) o);
                                } else if (o instanceof LatLngBounds) {
                                    MapStatusUpdate factory = MapStatusUpdateFactory.newLatLngBounds((LatLngBounds) o);
                                    baiduMap.animateMapStatus(factory);
                                }
                            }

                            @Override
                            public void onSubscribe(@NotNull Disposable d) {

                            }
                        });
            } catch (Exception e) {
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each array item supplies latitude, longitude and radius in metres; a missing radius reads as
     * 0. Circles are numbered by array position only when there are two or more.
     */
    public void showCircles(JSONArray array) {
        try {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            double latitude1, longitude1;
            int radius;
            boolean isMultiPoint = array.length() > 1;
            double drawRadius = 0.0;
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                latitude1 = item.optDouble("latitude");
                longitude1 = item.optDouble("longitude");
                radius = item.optInt("radius");
                LatLng point = new LatLng(latitude1, longitude1);
                builder.include(point);
                // Only the last item's radius survives the loop. It is used only for the
                // single-circle zoom below.
                drawRadius = radius;
                drawCircle(point, radius, i, isMultiPoint);
            }
            int toolbarHeight = UiUtil.dpToPxInt(90);
            int space = UiUtil.dpToPxInt(20);
            MapStatusUpdate factory;
            if (isMultiPoint) {
                // Fits all circle centers with 20 dp padding on the sides, 90 dp at the top for
                // the toolbar, and screenHeight / 2.5 at the bottom, keeping the circles in the
                // upper part of the screen.
                factory = MapStatusUpdateFactory.newLatLngBounds(builder.build(),
                        space,
                        toolbarHeight,
                        space,
                        (int) (UiUtil.screenHeight / 2.5));
            } else {
                // The zoom comes from the radius. For example, 1000 m: 1000 is not above 1050, but
                // 2000 is at index 5, so the zoom is 15.
                factory = MapStatusUpdateFactory.newLatLngZoom(builder.build().getCenter(),
                        GeoUtils.getZoomLevel(drawRadius));
            }
            baiduMap.animateMapStatus(factory);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be called before loadPolygons.
     */
    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }
}
