/*
 * Shows one heat map at a time on a BaiduMap from JSON text, in two modes. showGpsHeatMap parses
 * weighted points and builds the layer on the caller's thread. showGeoHeatMap parses plain
 * coordinates on a background thread, then on the main thread swaps the layer in and animates the
 * camera to the points' bounds. Both show methods record the mode and raw data so refresh can
 * replay the last call, and removeHeatMap drops the old layer before a new one is stored in
 * heatMap.
 */
package com.zenlanex.baidumap.utils;

import android.graphics.Color;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Gradient;
import com.baidu.mapapi.map.HeatMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.WeightedLatLng;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.zenlanex.baidumap.model.HeartStatus;
import com.zenlanex.baidumap.model.HotHeartBean;
import com.zenlanex.baidumap.model.HotPoint;
import com.zenlanex.netrequest.utils.StringUtils;
import com.zenlanex.netrequest.utils.UiUtil;

import org.jetbrains.annotations.NotNull;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HeatMapController {

    private int[] colors = {
            Color.rgb(65, 105, 225),
            Color.rgb(102, 225, 0),
            Color.rgb(255, 0, 0)};

    private float[] ratios = {0.002f, 0.04f, 0.1f};

    /**
     * Each color pairs with the ratio at the same index: blue with 0.002, green with 0.04 and red
     * with 0.1.
     */
    Gradient gradient = new Gradient(colors, ratios);


    private HeatMap heatMap;
    private BaiduMap baiduMap;

    /**
     * Both show methods set status and lastData even for empty data; reset clears only lastData,
     * and refresh reads both.
     */
    private HeartStatus status;
    private String lastData;


    public HeatMapController(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }


    public void reset() {
        lastData = "";
        removeHeatMap();
    }

    public void showGpsHeatMap(String data) {
        status = HeartStatus.ST_GPS;
        lastData = data;
        // Empty data leaves the map untouched but still overwrites lastData, so refresh then does
        // nothing.
        if (StringUtils.isNotEmpty(data)) {

            List<HotPoint> hotPoints = JSON.parseArray(data, HotPoint.class);
            if (hotPoints.size() > 0) {
                List<WeightedLatLng> latLngs = new ArrayList<>();
                for (HotPoint hotPoint : hotPoints) {
                    // Each HotPoint's count becomes the point's weight.
                    WeightedLatLng weightedLatLng = new WeightedLatLng(new LatLng(hotPoint.getLat(), hotPoint.getLng()), hotPoint.getCount());
                    latLngs.add(weightedLatLng);
                }
                try {
                    // The new layer is built before the old one is removed, so a build failure
                    // leaves the previous heat map showing and the exception is only printed.
                    HeatMap map = new HeatMap.Builder()
                            .weightedData(latLngs)
                            .opacity(0.4)
                            .radius(18)
                            .gradient(gradient)
                            .build();
                    removeHeatMap();
                    heatMap = map;
                    baiduMap.addHeatMap(map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // An empty array clears the layer; when none is shown, the call throws
                // NullPointerException and the empty catch absorbs it.
                try {
                    heatMap.removeHeatMap();
                    heatMap = null;
                } catch (Exception e) {
                }
            }
        }
    }


    /**
     * Runs on the background scheduler and skips null entries; coord [116.4, 39.9] becomes
     * LatLng(39.9, 116.4). Emits the HeatMap first and then its bounds, and never completes; an
     * empty array emits nothing, and any parse exception ends in the empty onError.
     */
    private void buildGeoHeatMap(String data, ObservableEmitter<Object> emitter) throws Exception {
        List<HotHeartBean> hotHearts = JSON.parseArray(data, HotHeartBean.class);
        List<HotPoint> hotPoints = new ArrayList<>();
        List<LatLng> latLngPoly = new ArrayList<>();
        for (int i = 0; i < hotHearts.size(); i++) {
            HotHeartBean hotHeart = hotHearts.get(i);
            if (hotHeart != null) {
                List<Double> coord = hotHeart.getCoord();
                latLngPoly.add(new LatLng(coord.get(1), coord.get(0)));
            }

        }
        LatLngBounds.Builder boundsbuilder = new LatLngBounds.Builder();
        if (latLngPoly.size() > 0) {
            HeatMap map = new HeatMap.Builder()
                    .data(latLngPoly)
                    .gradient(gradient)
                    .build();
            emitter.onNext(map);
            boundsbuilder.include(latLngPoly);
            emitter.onNext(boundsbuilder.build());
        }

    }

    public void showGeoHeatMap(String data) {

        status = HeartStatus.ST_GEO;

        lastData = data;

        if (StringUtils.isNotEmpty(data)) {


            Observable.create(new ObservableOnSubscribe<Object>() {
                        @Override
                        public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                            buildGeoHeatMap(data, emitter);
                        }
                    })
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .safeSubscribe(new Observer<Object>() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(@NotNull Throwable e) {

                        }


                        @Override
                        public void onNext(@NotNull Object o) {
                            if (o instanceof HeatMap) {
                                removeHeatMap();
                                heatMap = (HeatMap) o;
                                baiduMap.addHeatMap((HeatMap) o);
                            } else if (o instanceof LatLngBounds) {

                                // Paddings in dp are 40 on the first three sides and 40 + 80 = 120
                                // on the last, each converted to pixels separately.
                                int pad = 40;
                                int pb = 80;
                                MapStatusUpdate update = MapStatusUpdateFactory.newLatLngBounds((LatLngBounds) o,
                                        UiUtil.dpToPxInt(pad),
                                        UiUtil.dpToPxInt(pad),
                                        UiUtil.dpToPxInt(pad),
                                        UiUtil.dpToPxInt(pb) + UiUtil.dpToPxInt(pad));

                                baiduMap.animateMapStatus(update);
                            }
                        }

                        @Override
                        public void onSubscribe(@NotNull Disposable d) {

                        }
                    });


        }
    }


    /**
     * Replays the last show call with its stored data and mode; after reset, or after an empty
     * show call, it does nothing.
     */
    public void refresh() {
        if (StringUtils.isNotEmpty(lastData)) {
            if (status == HeartStatus.ST_GEO) {
                showGeoHeatMap(lastData);
            } else if (status == HeartStatus.ST_GPS) {
                showGpsHeatMap(lastData);
            }
        }
    }


    /**
     * Clears the field whether or not a layer existed, so calling it twice is harmless.
     */
    public void removeHeatMap() {
        if (heatMap != null) {
            heatMap.removeHeatMap();

        }
        heatMap = null;
    }


}
