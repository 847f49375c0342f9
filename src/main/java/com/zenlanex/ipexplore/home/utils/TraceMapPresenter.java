/*
 * Draws traceroute results from TraceRouteViewModel on a BaiduMapView. The constructor subscribes
 * to three LiveData streams bound to the activity's lifecycle. A checked "trace_domain_ip" option
 * and the start of loading both clear the map, and each new hop list becomes a marker trail. Each
 * hop gives at most one marker, placed at its first usable IP, with the hop's other public IPs
 * listed in the marker subtitle. The other public methods pass straight through to the map view.
 */
package com.zenlanex.ipexplore.home.utils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zenlanex.baidumap.BaiduMapView;
import com.zenlanex.baidumap.model.TitleIconEntity;
import com.zenlanex.ipexplore.app.model.OptionItem;
import com.zenlanex.ipexplore.trace.model.TraceEntity;
import com.zenlanex.ipexplore.trace.model.TraceIPEntity;
import com.zenlanex.ipexplore.trace.viewmodel.TraceRouteViewModel;
import com.zenlanex.netrequest.mvvm.model.KeyValueHolder;
import com.zenlanex.netrequest.utils.StringUtils;

import java.util.LinkedList;
import java.util.List;

public class TraceMapPresenter {
    private AppCompatActivity activity;
    private BaiduMapView mapView;
    private TraceRouteViewModel viewModel;

    public TraceMapPresenter(AppCompatActivity activity, BaiduMapView mapView) {
        this.mapView = mapView;
        this.activity = activity;
        // The view model is scoped to the activity, so this presenter shares its state with other
        // code that gets TraceRouteViewModel from the same activity.
        viewModel = new ViewModelProvider(activity).get(TraceRouteViewModel.class);
        viewModel.optionEvent.observe(activity, this::onDomainResult);
        viewModel.loading.observe(activity, this::onLoadingChanged);
        viewModel.traceRoutes.observe(activity, this::drawTraceRoute);
    }

    private void onDomainResult(KeyValueHolder keyValueHolder) {
        // The value is cast to OptionItem before the key is checked, so every event on this stream
        // must carry an OptionItem.
        OptionItem option = (OptionItem) keyValueHolder.getValue();
        if (keyValueHolder.getKey().equals("trace_domain_ip") && option.isChecked()) {
            mapView.reset(true);
        }
    }

    private void onLoadingChanged(Boolean isLoading) {
        if (isLoading) {
            mapView.reset(true);
        }
    }

    /**
     * A null list clears the map instead of drawing. A non-null list always ends in showTrail,
     * even when no marker qualifies.
     */
    private void drawTraceRoute(List<TraceEntity> traceEntities) {
        LinkedList<TitleIconEntity> traceIcons = new LinkedList<>();
        boolean hasTarget = false;
        if (traceEntities != null) {
            for (TraceEntity traceEntity : traceEntities) {
                String lat = "", lng = "";
                List<TraceIPEntity> ipEntities = traceEntity.getEntities();
                // A hop with a null list is skipped, so the rest of the route is still drawn.
                if (ipEntities == null) {
                    continue;
                }
                StringBuilder hopTrace = new StringBuilder();
                TraceIPEntity validTraceIP = null;
                // A hop with one IP uses it directly, public or not. Hops with several IPs keep
                // only those that pass IpUtils.isPublicIp.
                if (ipEntities.size() == 1) {
                    TraceIPEntity firstNetworkIP = ipEntities.get(0);
                    lat = firstNetworkIP.getLatitude();
                    lng = firstNetworkIP.getLongitude();
                    validTraceIP = firstNetworkIP;
                    String isp = "未知";
                    if (StringUtils.isNotEmpty(firstNetworkIP.getIsp())) {
                        isp = firstNetworkIP.getIsp();
                    }
                    hopTrace.append(String.format("跳数%s %s %s", traceEntity.getStep(), firstNetworkIP.getIp(), isp));
                } else {
                    for (TraceIPEntity ipEntity : ipEntities) {
                        if (IpUtils.isPublicIp(ipEntity.getIp())) {
                            // The first public IP sets the marker position and the first subtitle
                            // line. Later public IPs of the same hop are appended beneath it.
                            if (validTraceIP == null) {
                                lat = ipEntity.getLatitude();
                                lng = ipEntity.getLongitude();
                                String isp = "未知";
                                if (StringUtils.isNotEmpty(ipEntity.getIsp())) {
                                    isp = ipEntity.getIsp();
                                }
                                hopTrace.append(String.format("跳数%s %s %s", traceEntity.getStep(), ipEntity.getIp(), isp));
                                validTraceIP = ipEntity;
                            } else {
                                String isp = "未知";
                                if (StringUtils.isNotEmpty(ipEntity.getIsp())) {
                                    isp = ipEntity.getIsp();
                                }
                                // The subtitle is built as HTML markup, using <br> between lines
                                // and &emsp; for indentation.
                                hopTrace.append("<br>");
                                hopTrace.append(String.format("&emsp;&emsp;&emsp;%s %s", ipEntity.getIp(), isp));
                            }
                        }
                    }
                }
                if (validTraceIP != null) {
                    // A hop whose chosen IP has no coordinates draws nothing; otherwise lat and
                    // lng must parse as doubles.
                    if (StringUtils.isNotEmpty(lat) && StringUtils.isNotEmpty(lng)) {
                        String subTitle = hopTrace.toString();
                        TitleIconEntity mLocationEntity = new TitleIconEntity();
                        mLocationEntity.setStep(traceEntity.getStep());
                        mLocationEntity.setLatitude(Double.parseDouble(lat));
                        mLocationEntity.setLongitude(Double.parseDouble(lng));
                        mLocationEntity.setTitle(validTraceIP.getNetAddress());
                        mLocationEntity.setSubTitle(subTitle);
                        // A marker joins the trail only when both coordinates are non-zero and the
                        // address is not "局域网". The first one added is labelled as the starting
                        // hop.
                        if (Math.abs(mLocationEntity.getLongitude()) > 0 && Math.abs(mLocationEntity.getLatitude()) > 0 && !"局域网".equals(validTraceIP.getNetAddress())) {
                            if (traceIcons.size() == 0) {
                                mLocationEntity.setThirdTitle("起始路由");
                            } else {
                                mLocationEntity.setThirdTitle("");
                            }
                            traceIcons.add(mLocationEntity);
                        }
                        // This is a substring match on the whole subtitle. It runs even for hops
                        // left off the trail, so hasTarget can be true without a drawn marker. On
                        // an added marker this label replaces the start label.
                        if (subTitle.contains(viewModel.targetHost)) {
                            hasTarget = true;
                            mLocationEntity.setThirdTitle("目标路由");
                        }
                    }
                }
            }

            mapView.showTrail(traceIcons, hasTarget);
        } else {
            mapView.reset(true);
        }
    }

    public void clear() {
        mapView.reset(true);
    }

    public boolean isMapReady() {
        return mapView.isReady();
    }

    public void applyMapStyle(String styleId) {
        mapView.setMapStyle(styleId);
    }
}
