/*
 * Runs a traceroute to a domain or IP and publishes the hops it finds. startTrace routes the
 * input: a domain is first resolved, filtered to the selected point item's address family, and its
 * addresses are posted to ipAddresses; an IP is traced directly. traceIp picks one of two engines.
 * If the selected point item produced a WebSocket URL, the presenter's socket streams hops;
 * otherwise a local ICMP traceroute feeds hops through traceCallback. In both cases each hop is
 * handed to the presenter through updateLastHop, and the replies are merged by step into
 * traceResults, published, and checked for completion, which clears the "trace_domain_ip" flag.
 */
package com.zenlanex.ipexplore.trace.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Handler;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;

import com.elvishew.xlog.XLog;
import com.zenlanex.ipexplore.app.request.BaseViewModel;
import com.zenlanex.ipexplore.home.utils.IpUtils;
import com.zenlanex.ipexplore.trace.model.TraceEntity;
import com.zenlanex.ipexplore.trace.model.TraceIPEntity;
import com.zenlanex.ipexplore.trace.model.TracePointItemEntity;
import com.zenlanex.ipexplore.trace.responsty.TraceRouteService;
import com.zenlanex.netrequest.http.exception.RTBRequestException;
import com.zenlanex.netrequest.utils.StringUtils;
import com.pelmeren.traceroute.TraceRoute;
import com.pelmeren.traceroute.TraceRouteCallback;
import com.pelmeren.traceroute.TraceRouteResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import defaults.DefaultPointItemFactory;

public class TraceRouteViewModel extends BaseViewModel<TraceRouteService> {

    /**
     * Addresses found for the last domain; emptied at the start of each startTrace.
     */
    public MutableLiveData<List<String>> ipAddresses = new MutableLiveData<>();
    public MutableLiveData<List<TraceEntity>> traceRoutes = new MediatorLiveData<>();
    /**
     * Selected probe point; its type decides which address family resolveDomain keeps, and
     * setPointItem derives wsUrl from it.
     */
    private TracePointItemEntity pointItem;
    public MutableLiveData<Boolean> loading = new MediatorLiveData<>();
    /**
     * Raw hops gathered from the socket or from local traceroute output; updateLastHop forwards
     * the last entry.
     */
    private List<TraceEntity> hops = new ArrayList<>();
    /**
     * Cleared by every setLoading call, so traceDomain must assign it after calling setLoading.
     */
    public String currentDomain = "";
    /**
     * Target of the running trace: sent to the socket once it connects, and a hop whose IP equals
     * it ends the trace.
     */
    public String targetHost = "";

    public TraceRouteViewModel(@NonNull Application application) {
        super(application);
    }

    public TracePointItemEntity getPointItem() {
        if (pointItem == null) {
            pointItem = DefaultPointItemFactory.create();
        }
        return pointItem;
    }

    /**
     * Keeps only addresses matching the point item's type: "ipv6" keeps Inet6Address results,
     * "ipv4" keeps Inet4Address ones, and any other type keeps none. The emitted list can
     * therefore be empty even when DNS succeeds. A lookup failure emits an error string instead.
     */
    private void resolveDomain(String domain, ObservableEmitter<Object> emitter) throws Exception {
        List<String> hosts = new ArrayList<>();
        try {
            InetAddress[] addrs = InetAddress.getAllByName(domain);
            String type = getPointItem().getType();
            if (addrs != null && addrs.length > 0) {
                for (int i = 0; i < addrs.length; i++) {
                    InetAddress inetAddress = addrs[i];
                    if ("ipv6".equals(type)) {
                        if (inetAddress instanceof Inet6Address) {
                            hosts.add(((Inet6Address) inetAddress).getHostAddress());
                        }
                    }
                    if ("ipv4".equals(type)) {
                        if (inetAddress instanceof Inet4Address) {
                            hosts.add(((Inet4Address) inetAddress).getHostAddress());
                        }
                    }
                }
            }
            emitter.onNext(hosts);
        } catch (Exception e) {
            emitter.onNext("host解析异常，请检查");
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    public void traceDomain(String search) {
        // setLoading clears currentDomain and resetTrace drops the previous hops and results, both
        // before currentDomain is set to the new search.
        setLoading(false);
        resetTrace("");
        currentDomain = search;
        // Resolution runs on the single-thread scheduler and the outcome is handled on the main
        // thread.
        Observable.create(emitter -> resolveDomain(search, emitter))
                .observeOn(AndroidSchedulers
                        .mainThread())
                .subscribeOn(Schedulers
                        .single())
                .subscribe(val -> onResolved(val));
    }

    /**
     * A list is published even when empty; the error string instead clears the trace flag and
     * stores the message under the same key.
     */
    private void onResolved(Object addresses) throws Exception {
        if (addresses instanceof List) {
            ipAddresses.postValue(((List<String>) addresses));
        } else {
            saveFlag("trace_domain_ip", false);
            saveKeyValue("trace_domain_ip", String.valueOf(addresses));
        }
    }

    /**
     * traceIp checks whether this is empty to choose between the socket and the local ICMP
     * traceroute.
     */
    private String wsUrl = "";

    public void setPointItem(TracePointItemEntity pointItem) {
        this.pointItem = pointItem;
        if (pointItem != null && StringUtils.isNotEmpty(pointItem.getIp())) {
            wsUrl = String.format("ws://%s", pointItem.getDomain());
        } else {
            wsUrl = "";
        }
    }

    /**
     * Besides posting the loading state, this always clears currentDomain.
     */
    public void setLoading(boolean xx) {
        currentDomain = "";
        loading.postValue(xx);
    }

    @SuppressLint("CheckResult")
    public void traceIp(String ip, boolean inner) {
        if (!inner) {
            setLoading(false);
        }
        resetTrace(ip);
        if (StringUtils.isNotEmpty(wsUrl)) {
            presenter.openSocket(wsUrl);
        } else {
            TraceRoute instance = TraceRoute.INSTANCE;
            instance.setCallback(traceCallback);
            instance.traceRouteICMP(ip, true);
        }
    }

    /**
     * Empties both hop lists and the error count, records the new target, and posts null so
     * observers drop the previous route.
     */
    public void resetTrace(String localIp) {
        hops.clear();
        traceResults.clear();
        errorCount = 0;
        targetHost = localIp;
        traceRoutes.postValue(null);
    }

    /**
     * Hands the newest hop to the presenter; does nothing while no hops exist or the last one is
     * null. The reply arrives in onRequestSuccess as "ip/traceRoute".
     */
    private void updateLastHop() {
        if (hops.size() > 0) {
            TraceEntity entity = hops.get(hops.size() - 1);
            if (entity != null) {
                presenter.startTraceRoute(entity);
            }
        }
    }

    /**
     * 开始追踪某域名或IP
     */
    public void startTrace(String search) {
        // The flag is raised for every attempt and cleared later by a completion check or a
        // resolution error; empty input only stores a message.
        saveFlag("trace_domain_ip", true);
        ipAddresses.postValue(new ArrayList<>());
        if (StringUtils.isNotEmpty(search)) {
            if (IpUtils.isIp(search)) {
                traceIp(search, false);
            } else {
                traceDomain(search);
            }
        } else {
            saveKeyValue("trace_domain_ip", "请输入一个正确的域名或者IP");
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        try {
            // A failure while closing the socket is printed and does not interrupt clearing.
            presenter.closeSocket();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hop results from the presenter, merged to one per step and kept sorted by step.
     */
    private List<TraceEntity> traceResults = new ArrayList<>();
    private int errorCount = 0;
    /**
     * 追踪结果达到该跳数后结束追踪
     */
    private static final int ERROR_MAX_COUNT = 30;

    /**
     * The trace counts as complete in two cases: 30 or more steps have results, or any recorded IP
     * of any step equals targetHost. Either case clears the "trace_domain_ip" flag. The break
     * leaves only the inner loop, so later steps are still scanned.
     */
    private void checkTraceComplete() {
        if (traceResults.size() >= ERROR_MAX_COUNT) {
            saveFlag("trace_domain_ip", false);
        } else {
            for (TraceEntity item : traceResults) {
                List<TraceIPEntity> entity = item.getEntities();
                if (entity != null) {
                    for (TraceIPEntity ipEntity : entity) {
                        if (ipEntity.getIp().equals(targetHost)) {
                            saveFlag("trace_domain_ip", false);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts traceResults by reference, then re-checks completion.
     */
    private void publishResults() {
        traceRoutes.postValue(traceResults);
        checkTraceComplete();
    }

    @Override
    public void onRequestError(@NonNull String path, @NonNull RTBRequestException exception) {
        // A failed hop lookup is counted and still triggers a completion check, so a trace already
        // at its limit or target ends.
        if ("ip/traceRoute".equals(path)) {
            errorCount++;
            checkTraceComplete();
        }
    }

    @Override
    public void onRequestSuccess(@NonNull String path, Object data) {
        switch (path) {
            case "ip/traceRoute":
                // A reply replaces any stored result with the same step and is otherwise appended.
                // For example, with steps [1,3] stored, a reply for step 3 replaces the old entry
                // and a reply for step 2 is appended; sorting then gives [1,2,3].
                TraceEntity traceEntity = (TraceEntity) data;
                boolean find = false;
                if (traceResults.size() == 0) {
                    traceResults.add(traceEntity);
                } else {
                    for (int i = 0; i < traceResults.size(); i++) {
                        TraceEntity traceResult = traceResults.get(i);
                        if (traceEntity.getStep() == traceResult.getStep()) {
                            traceResults.set(i, traceEntity);
                            find = true;
                        }
                    }
                    if (!find) {
                        traceResults.add(traceEntity);
                    }
                }
                // Orders results by ascending step.
                Collections.sort(traceResults, new Comparator<TraceEntity >() {
                    @Override
                    public int compare(TraceEntity o1, TraceEntity o2) {
                        return o1.getStep() - o2.getStep();
                    }
                });
                XLog.d("xxss" + traceResults.size());
                // Publishing waits three seconds. new Handler() binds to the calling thread's
                // Looper, so this must run on a thread that has one. Each reply schedules its own
                // publish of the same list.
                new Handler().postDelayed(() -> {
                    publishResults();
                }, 3000);
                break;
            // "success" means the socket connected, so the target is sent. "finish" forwards the
            // last hop again. A TraceEntity is a new hop, appended and forwarded at once.
            case "socket":
                XLog.d("sock" + com.alibaba.fastjson.JSON.toJSONString(data));
                if (data instanceof String) {
                    String dataStr = (String) data;
                    if ("success".equals(dataStr)) {
                        presenter.sendMessage(targetHost);
                    }
                    if ("finish".equals(dataStr)) {
                        updateLastHop();
                    }
                }
                if (data instanceof TraceEntity) {
                    TraceEntity tmp = (TraceEntity) data;
                    hops.add(tmp);
                    updateLastHop();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Turns local ICMP traceroute output into hops. A hop is forwarded when the next one begins,
     * so onSuccess forwards the final hop itself; both end callbacks re-check completion.
     */
    TraceRouteCallback traceCallback = new TraceRouteCallback() {
        @Override
        public void onFailed(int i, @NonNull String msg) {
            checkTraceComplete();
        }

        @Override
        public void onSuccess(@NonNull TraceRouteResult traceRouteResult) {
            XLog.d("TraceRoutesurress");

            updateLastHop();
            checkTraceComplete();
        }

        @Override
        public void onUpdate(@NonNull String message) {
            // Lines mentioning "traceroute" are skipped. A line that parses as an integer starts a
            // new hop: the previous last hop is forwarded first, then the new step is appended.
            // Any other line is detail for the last hop.
            if (!message.contains("traceroute")) {
                try {
                    TraceEntity step = new TraceEntity();
                    int i = Integer.parseInt(message.trim());
                    updateLastHop();
                    step.setStep(i);
                    hops.add(step);
                } catch (Exception e) {
                    if (hops.size() > 0) {
                        TraceEntity last = hops.get(hops.size() - 1);
                        if (last != null) {
                            if (message.contains("*")) {
                            }
                            if (StringUtils.isNotEmpty(message)) {
                                // A line ending in "ms" is taken as the time of the last IP
                                // already recorded for the hop; if the hop has none, nothing is
                                // timed.
                                if (message.endsWith("ms")) {
                                    TraceIPEntity tmp = last.getLast();
                                    if (tmp != null) {
                                        tmp.setTime(message);
                                    }
                                    last.setLast(tmp);
                                }
                                // A line containing "*" is stored whole as the IP text.
                                if (message.contains("*")) {
                                    TraceIPEntity _3xing = new TraceIPEntity();
                                    _3xing.setIp(message);
                                    last.addIP(_3xing);
                                }
                                if (message.contains("(") && message.contains(")")) {
                                    int start = message.indexOf("(");
                                    int end = message.indexOf(")");
                                    String ipStr = message.substring(start + 1, end);
                                    TraceIPEntity ip = new TraceIPEntity();
                                    ip.setIp(ipStr);
                                    last.addIP(ip);
                                }
                            }
                        }
                    }
                }
            }
        }
    };
}
