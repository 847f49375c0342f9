/*
 * Draws a traced route on a BaiduMap as titled markers joined by dotted, arrow-textured segments,
 * and frames the camera on it. showEntities is the entry point. It merges each batch into the held
 * entity list by title, adds a marker for every new entity, and links consecutive items with a
 * segment at most once per step. On the final batch it redraws the last marker as the target.
 * Markers bounce one second after they are added. The entity list, marker map and drawn-step map
 * persist across calls until clear() resets them. showInfoWindowList can also pop up a string list
 * over a point.
 */
package com.zenlanex.baidumap.utils;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.animation.Transformation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.track.TraceOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.zenlanex.baidumap.StringListAdapter;
import com.zenlanex.baidumap.model.TitleIconEntity;
import com.zenlanex.netrequest.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import databinding.ListPopupBinding;
import databinding.TitleInfoBinding;

public class RouteOverlayManager {

    private BaiduMap baiduMap;
    /**
     * A single texture is reused by every dotted segment; index 0 in drawDottedRoute's texture
     * list refers to it.
     */
    private BitmapDescriptor arrowIcon =
            BitmapDescriptorFactory.fromAsset("Icon_road_green_arrow.png");

    TraceOptions traceOptions;
    Context context;

    public RouteOverlayManager(Context context, BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
        this.context = context;
    }

    /**
     * The info window currently on screen, or null; at most one is held.
     */
    private InfoWindow infoWindow;


    /**
     * Entities in arrival order, unique by title. The last one is treated as the route's target,
     * and all of them drive zoomToFit.
     */
    private final LinkedList<TitleIconEntity> entities = new LinkedList<>();
    /**
     * Maps entity titles to their markers so the target marker can be found, removed and redrawn.
     * As a WeakHashMap, an entry can drop once its title string is no longer strongly referenced.
     */
    private final WeakHashMap<String, Marker> markers = new WeakHashMap<>();


    /**
     * Steps whose incoming segment has been drawn, mapped to "true". showEntities checks it so
     * later batches do not add the same segment again.
     */
    private final Map<Integer, String> routeDrawn = new HashMap<>();

    private Point offsetPoint(Point point, int oldAngle, int angle, int distance) {
        // 将 (distance, 0) 按换算后的角度旋转，再平移到 point
        double newAngle = (360 - oldAngle - angle) % 360;
        // Example: oldAngle 30 and angle 60 give (360-30-60)%360 = 270, and rotating (distance, 0)
        // by 270 yields (0, distance).
        Point offsetPoint = new Point(distance, 0);

        return addPoints(point, rotatePoint(offsetPoint, newAngle));
    }

    private Point addPoints(Point point1, Point point2) {
        double resultX = point2.x + point1.x;
        double resultY = point2.y + point1.y;
        Point newPoint = new Point();
        // Math.round returns a long and /100 is integer division, so each sum ends up as a whole
        // number; e.g. 12.7 → 1270 / 100 = 12.
        newPoint.x = (int) (Math.round(resultX * 100) / 100);
        newPoint.y = (int) (Math.round(resultY * 100) / 100);
        return newPoint;
    }

    private Point rotatePoint(Point point, double angle) {
        double angleRadians = angle * Math.PI / 180;  // Convert angle to radians
        // This is a clockwise rotation in standard axes, which appears counter-clockwise on screen
        // where y grows downward; e.g. (10, 0) at 90° becomes (0, -10).
        double resultX = point.x * Math.cos(angleRadians) + point.y * Math.sin(angleRadians);
        double resultY = -point.x * Math.sin(angleRadians) + point.y * Math.cos(angleRadians);
        Point newPoint = new Point();
        newPoint.x = (int) (Math.round(resultX * 100) / 100);
        newPoint.y = (int) (Math.round(resultY * 100) / 100);
        return newPoint;
    }

    private void addTitleMarker(TitleIconEntity entity, boolean lastOne) {
        if (entity != null) {
            //定义Maker坐标点
            LatLng origin = toLatLng(entity);
            //打包数据
            Bundle bundle = new Bundle();
            bundle.putString("type", "trace");
            bundle.putSerializable("data", entity);

            // The marker sits 20 screen pixels below the entity's true position. The projection
            // uses the current camera, so the geographic size of that offset depends on zoom.
            Point screenPoint = baiduMap.getProjection().toScreenLocation(origin);
            LatLng adjustedOrigin = baiduMap.getProjection().fromScreenLocation(new Point(screenPoint.x, screenPoint.y + 20));

            // A last-batch entity without a third title gets the default label 中间路由, written into
            // the entity itself.
            if (lastOne && !StringUtils.isNotEmpty(entity.getThirdTitle())) {
                entity.setThirdTitle("中间路由");
            }
            View markView = createInfoView(entity.getThirdTitle());
            BitmapDescriptor endBitmap = BitmapDescriptorFactory.fromView(markView);

            MarkerOptions endMarkerOptions = new MarkerOptions().extraInfo(bundle).position(adjustedOrigin).icon(endBitmap).zIndex(5);//坐标位置
            // 在地图上添加 Marker，并显示
            Marker marker = (Marker) baiduMap.addOverlay(endMarkerOptions);
            // Keyed by title so showEntities can later remove this marker and redraw it with the
            // target label.
            markers.put(entity.getTitle(), marker);
            RouteOverlayManager overlayManager = this;
            // 延迟播放该 Marker 的跳动动画
            new Handler(Looper.getMainLooper()).postDelayed(() -> overlayManager.playAnimation(marker, origin), 1000);
        }
    }


    private void drawDottedRoute(LatLng origin, LatLng destination, int step) {
        // Segments under 1000 m are skipped and their step is not recorded, so every later batch
        // checks them again.
        if (DistanceUtil.getDistance(origin, destination) < 1000) return;
        List<LatLng> points = new ArrayList<>();
        points.add(origin);
        points.add(destination);
        PolylineOptions.LineDirectionCross180 direction = PolylineOptions.LineDirectionCross180.FROM_EAST_TO_WEST;
        // When both ends have negative longitude, or the line starts west of the prime meridian
        // and ends east of it, a crossing of 180° goes west to east; otherwise it goes east to
        // west.
        if ((destination.longitude < 0 && origin.longitude < 0)
                || (origin.longitude < 0 && destination.longitude > 0)) {
            direction = PolylineOptions.LineDirectionCross180.FROM_WEST_TO_EAST;
        }
        List<BitmapDescriptor> drawableList = new ArrayList<>();
        drawableList.add(arrowIcon);
        List<Integer> indexList = new ArrayList<>();
        indexList.add(0);
        PolylineOptions polylineOptions = new PolylineOptions()
                .width(18)
                .points(points)
                .lineDirectionCross180(direction)
                .dottedLine(true)
                .customTextureList(drawableList)
                .textureIndex(indexList);
        // Recorded before the overlay is added, so a later batch will not draw this step again.
        routeDrawn.put(step, "true");
        baiduMap.addOverlay(polylineOptions);
    }

    private LatLng toLatLng(TitleIconEntity entity) {
        return new LatLng(entity.getLatitude(), entity.getLongitude());
    }


    private Animation createBounceAnimation(LatLng origin) {
        // 标记点在屏幕中的位置
        Point startPoint = baiduMap.getProjection().toScreenLocation(origin);
        // 标记点上方100像素处的位置
        LatLng startLatLng = baiduMap.getProjection().fromScreenLocation(new Point(startPoint.x, startPoint.y - 100));
        // 动画
        Transformation transformation = new Transformation(origin, startLatLng, origin);
        // The marker moves up 100 screen pixels and back within 500 ms; with RESTART and a repeat
        // count of 1, it plays once more.
        transformation.setDuration(500);
        transformation.setRepeatMode(Animation.RepeatMode.RESTART);
        transformation.setRepeatCount(1);
        transformation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onAnimationEnd() {
            }

            @Override
            public void onAnimationCancel() {
            }

            @Override
            public void onAnimationRepeat() {
            }
        });
        return transformation;
    }


    /**
     * 检查并更新实体列表。
     * 如果在列表中找到具有相同标题的实体，则更新该实体的信息并返回true；
     * 如果未找到匹配的实体，则返回false。
     *
     * @param entity 需要更新的实体，其标题用于在列表中查找匹配的实体。
     * @return boolean 如果找到并成功更新了实体，则返回true；否则返回false。
     */
    private boolean updateExisting(TitleIconEntity entity) {
        // 初始化标志变量，用于记录是否找到了匹配的实体
        boolean found = false;

        // 遍历实体列表
        for (int i = 0; i < entities.size(); i++) {
            // 获取当前索引位置的实体
            TitleIconEntity e = entities.get(i);
            // 检查当前实体的标题是否与要更新的实体的标题相匹配
            if (e.getTitle().equals(entity.getTitle())) {
                // 更新实体信息
                e.setInfoString(entity.getSubTitle());
                // 将更新后的实体放回列表中
                entities.set(i, e);
                // 更新找到标志为true
                found = true;
                // 找到匹配项后，退出循环
                break;
            }
        }

        // 返回是否找到匹配项的结果
        return found;
    }

    private void playAnimation(Marker marker, LatLng origin) {
        // 设置一个动画
        Animation anim = createBounceAnimation(origin);
        // The animation is built from the current projection, so it is created at play time, after
        // the one-second delay.
        marker.setAnimation(anim);
        marker.startAnimation();
    }


    /**
     * 根据entities中的位置点自动调整地图的缩放级别。
     * 此方法会根据点的数量和点之间的距离来决定最终的缩放级别。
     */
    private void zoomToFit() {
        // The distance-based zoom needs at least two entities. A single entity gets zoom 10
        // centered on it, and an empty list leaves the camera alone.
        if (this.entities.size() > 1) {
            // 获取最后一个位置点的信息
            TitleIconEntity last = this.entities.get(this.entities.size() - 1);
            // The largest measured gap picks the zoom, plus one level, centered on the last point.
            // For example, a 3000 m gap reaches 5000 > 3050 at index 6, so 14 + 1 = 15.
            double distance = 0.0;

            // 处理位置点数量大于2的情况
            if (this.entities.size() > 2) {
                // 遍历所有点计算相邻两点间的最大距离
                for (int i = 0; i < this.entities.size(); i++) {
                    TitleIconEntity current = this.entities.get(i);
                    LatLng start = new LatLng(current.getLatitude(), current.getLongitude());
                    // Because of i > 1, the gap between the first and second points is never
                    // measured; with points A, B, C only B–C counts.
                    if (i > 1) { // 跳过前两个点
                        double d0 = DistanceUtil.getDistance(start, this.toLatLng(this.entities.get(i - 1)));
                        if (Math.abs(d0) > distance) {
                            distance = d0; // 更新距离为当前两点间的距离
                        }
                    }
                }
            } else {
                // 处理只有两个位置点的情况
                distance = DistanceUtil.getDistance(this.toLatLng(this.entities.get(0)), this.toLatLng(last));
            }

            // 以最后一个点为中心，使用计算出的缩放级别更新地图状态
            this.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(this.toLatLng(last), GeoUtils.getZoomLevel(Double.valueOf(distance)) + 1));
        } else if (this.entities.size() == 1) {
            // This is the same fixed zoom that showEntities uses for a one-item batch.
            this.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(this.toLatLng(this.entities.get(0)), 10));
        }
    }


    /**
     * 创建一个信息视图。
     *
     * @return 返回一个视图对象，该对象可以用于显示自定义的信息卡视图。
     */
    private View createInfoView(String info) {
        // 通过视图绑定创建布局
        TitleInfoBinding binding = TitleInfoBinding.inflate(LayoutInflater.from(context));
        // An empty or null label hides the text view; otherwise the text is shown after
        // StringUtils.toDisplayText.
        if (StringUtils.isNotEmpty(info)) {
            binding.textView.setText(StringUtils.toDisplayText(info));
            binding.textView.setVisibility(View.VISIBLE);
        } else {
            binding.textView.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }


    public void hideInfoWindow() {
        // Nulling the field lets showInfoWindowList and clear check whether a window is still
        // open.
        if (infoWindow != null) {
            baiduMap.hideInfoWindow(infoWindow);
            infoWindow = null;
        }
    }

    /**
     * Forgets the held entities, drawn steps and marker references and hides any info window.
     * Overlays already added to the map are not removed here.
     */
    public void clear() {
        entities.clear();
        routeDrawn.clear();
        markers.clear();
        if (infoWindow != null) {
            baiduMap.hideInfoWindow(infoWindow);
            infoWindow = null;
        }
    }

    public void showEntities(LinkedList<TitleIconEntity> list, boolean last) {
        Set<LatLng> sorts = new LinkedHashSet<>();
        for (int i = 0; i < list.size(); i++) {
            TitleIconEntity entity = list.get(i);
            // An entity whose title is already held only has its info string refreshed; a new one
            // is stored and gets a marker.
            if (!updateExisting(entity)) {
                entity.setInfoString(entity.getSubTitle());
                entities.add(entity);
                addTitleMarker(entity, last);
                LatLng point = toLatLng(entity);
                sorts.add(point);
            }
            String drawn = routeDrawn.get(entity.getStep());
            // From the second item on, a segment runs from the previous item in this batch to this
            // one unless its step is already marked. The first item of a batch is not linked to
            // the previous batch.
            if (i >= 1 && !"true".equals(drawn)) {
                TitleIconEntity entity1 = list.get(i - 1);
                //定义Maker坐标点
                LatLng origin = new LatLng(entity.getLatitude(), entity.getLongitude());
                LatLng lastPoint = new LatLng(entity1.getLatitude(), entity1.getLongitude());
                drawDottedRoute(lastPoint, origin, entity.getStep());
            }
        }

        if (!entities.isEmpty()) {
            TitleIconEntity entity = entities.getLast();
            // On the final batch, the last held entity's marker is removed and redrawn with the
            // label 目标路由.
            if (last) {
                Marker targetMarker = markers.get(entity.getTitle());
                if (targetMarker != null) {
                    targetMarker.remove();
                }
                entity.setThirdTitle("目标路由");
                //删除原来的marker,重新绘制
                addTitleMarker(entity, true);
            }
        }
        // A one-item batch centers on that item at zoom 10, however many entities are held; larger
        // batches frame the whole held list through zoomToFit.
        if (list.size() == 1) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(toLatLng(list.get(0)), 10));
        } else {
            zoomToFit();
        }
    }


    public void showInfoWindowList(LatLng latLng,
                                   List<String> dataList) {
        // Any previous window is hidden first, so infoWindow always refers to the one on screen.
        hideInfoWindow();
        // 获取自定义弹框的布局并设置数据
        ListPopupBinding binding = ListPopupBinding.inflate(LayoutInflater.from(context));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        StringListAdapter adapter = new StringListAdapter();
        adapter.setItems(dataList);
        binding.recyclerView.setAdapter(adapter);
        //在Marker上方显示自定义弹框
        infoWindow = new InfoWindow(binding.getRoot(), latLng, -120);
        baiduMap.showInfoWindow(infoWindow);
    }
}
