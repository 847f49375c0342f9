/*
 * Decides which IP protocols a user-entered target supports and offers only the trace services
 * usable with them. checkTarget fills the shared protocols set in one of two ways: directly from
 * an IP literal, or for a domain from a DNS lookup run off the main thread. It then posts a
 * success or error entity to checkResult. loadServices requests the server list, and
 * onRequestSuccess prunes each service's point items against that same protocols set, so the list
 * reflects whichever check ran last. A generation counter discards lookups that a newer check has
 * overtaken.
 */
package com.zenlanex.ipexplore.trace.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;

import com.elvishew.xlog.XLog;
import com.zenlanex.ipexplore.app.request.BaseViewModel;
import com.zenlanex.ipexplore.home.utils.IpUtils;
import com.zenlanex.ipexplore.trace.model.TraceCheckEntity;
import com.zenlanex.ipexplore.trace.model.TracePointEntity;
import com.zenlanex.ipexplore.trace.model.TracePointItemEntity;
import com.zenlanex.ipexplore.trace.responsty.TraceCheckService;
import com.zenlanex.netrequest.http.exception.RTBRequestException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import defaults.DefaultPointItemFactory;

public class TraceCheckViewModel extends BaseViewModel<TraceCheckService> {

    /**
     * Receives one entity per check, from either the synchronous IP path or the asynchronous DNS
     * path; postValue lets either path set it from any thread.
     */
    public MutableLiveData<TraceCheckEntity> checkResult = new MediatorLiveData<>();

    /**
     * Holds "ipv4" and/or "ipv6" for the current target; emptied at the start of every checkTarget
     * call and read when filtering services.
     */
    public Set<String> protocols = new HashSet<>();
    /**
     * Incremented by each checkTarget call; a DNS lookup remembers the value it started with and
     * its result is dropped if a newer check has changed it since.
     */
    private int checkGeneration;
    public MutableLiveData<List<TracePointEntity>> serviceList = new MediatorLiveData<>();

    public TraceCheckViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Does a blocking lookup of all addresses for the host and keeps the IPv6 and IPv4 ones as
     * text, in the order returned, then emits that list. An empty list is emitted if nothing
     * usable comes back; if the lookup throws, an error string is emitted instead.
     */
    private static void resolveAddresses(String host, ObservableEmitter<Object> emitter) throws Exception {
        List<String> hosts = new ArrayList<>();
        try {
            InetAddress[] addrs = InetAddress.getAllByName(host);
            if (addrs != null && addrs.length > 0) {
                for (int i = 0; i < addrs.length; i++) {
                    InetAddress inetAddress = addrs[i];
                    if (inetAddress instanceof Inet6Address) {
                        hosts.add(((Inet6Address) inetAddress).getHostAddress());
                    }
                    if (inetAddress instanceof Inet4Address) {
                        hosts.add(((Inet4Address) inetAddress).getHostAddress());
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
    private void resolveHost(String host, boolean manual) {
        // Captured before the async work so the callback can tell whether checkTarget ran again
        // meanwhile; e.g. checking target a then target b moves the counter from 1 to 2, so a's
        // late result compares 1 with 2 and is ignored.
        final int generation = checkGeneration;
        // The lookup runs on the single-thread scheduler, so lookups execute one at a time off the
        // main thread, and results are delivered on the main thread.
        Observable.create(emitter -> {
            resolveAddresses(host, emitter);
        })
                .observeOn(AndroidSchedulers
                        .mainThread())
                .subscribeOn(Schedulers
                        .single())
                .subscribe(val -> {
                    if (generation == checkGeneration) {
                        handleResolveResult(manual, val);
                    }
                });
    }

    /**
     * A non-empty list adds one tag per address family that IpUtils recognises and reports success
     * with the accumulated set. Because protocols is a set, ten IPv4 addresses still add a single
     * "ipv4". An empty list and the error string from resolveAddresses both yield the same error
     * entity.
     */
    private void handleResolveResult(boolean manual, Object val) throws Exception {
        if (val instanceof List) {
            List list = (List) val;
            if (list.size() > 0) {
                for (String str : (List<String>) list) {
                    if (IpUtils.isIpv6(str)) {
                        protocols.add("ipv6");
                    }
                    if (IpUtils.isIpv4(str)) {
                        protocols.add("ipv4");
                    }
                }
                XLog.d("ssss" + com.alibaba.fastjson.JSON.toJSONString(list));
                TraceCheckEntity tmp = TraceCheckEntity.buildResult(manual, protocols);
                checkResult.postValue(tmp);;
            } else {
                TraceCheckEntity tmp = TraceCheckEntity.buildError(manual, "没有解析到该域名下的ip");
                checkResult.postValue(tmp);
            }
        } else {
            TraceCheckEntity tmp = TraceCheckEntity.buildError(manual, "没有解析到该域名下的ip");
            checkResult.postValue(tmp);
        }
    }

    /**
     * Records a true flag for the request path before asking the presenter for the server list;
     * the reply is handled under the same path string.
     */
    public void loadServices() {
        saveFlag("/api/getTraceServices", true);
        presenter.requestTraceServers();
    }

    /**
     * True only if some element equals val exactly, case-sensitively; a null or empty set gives
     * false, so with no protocols detected every type counts as unsupported.
     */
    public boolean containsType(Set<String> types, String val) {
        boolean contains = false;
        if (types != null && types.size() > 0) {
            for (Iterator<String> iterator = types.iterator(); iterator.hasNext(); ) {
                String next = iterator.next();
                if (next.equals(val)) {
                    contains = true;
                    break;
                }
            }
        }
        return contains;
    }

    private boolean isNotSupported(TracePointItemEntity pointItem) {
        return !containsType(protocols, pointItem.getType());
    }

    /**
     * A null list counts the same as an empty one, so such a service is removed.
     */
    private static boolean hasNoPointItems(TracePointEntity item) {
        return item.getPointItemEntities() == null || item.getPointItemEntities().size() < 1;
    }

    @Override
    public void onRequestSuccess(@NonNull String path, Object data) {
        // Works in two passes that change the lists in place before posting. First, each service
        // loses the point items whose type is not in protocols. Then services left with none are
        // removed. With protocols {ipv4}, a service offering ipv4 and ipv6 items keeps only the
        // ipv4 one, and a service offering only ipv6 disappears.
        switch (path) {
            case "/api/getTraceServices":
                List<TracePointEntity> data2 = (List<TracePointEntity>) data;
                for (TracePointEntity it : data2) {
                    List<TracePointItemEntity> pointItemEntities = it.getPointItemEntities();
                    if (pointItemEntities != null) {
                        pointItemEntities.removeIf(pointItem -> isNotSupported(pointItem));
                    }
                }
                data2.removeIf(item -> hasNoPointItems(item));
                serviceList.postValue(data2);
                break;
            default:
                break;
        }
    }

    /**
     * Clears protocols and bumps the generation first, so an earlier lookup can neither add to nor
     * report into this check. An IP literal is classified synchronously, a domain is resolved
     * asynchronously, and anything else posts an input error. isLocalIp becomes the manual flag of
     * the result entity.
     */
    public void checkTarget(String search, boolean isLocalIp) {
        protocols.clear();
        checkGeneration++;
        if (IpUtils.isIp(search)) {
            if (IpUtils.isIpv4(search)) {
                protocols.add("ipv4");
            }
            if (IpUtils.isIpv6(search)) {
                protocols.add("ipv6");
            }
            TraceCheckEntity tmp = TraceCheckEntity.buildResult(isLocalIp, protocols);
            checkResult.postValue(tmp);
        } else if(IpUtils.isDomain(search)) {
            resolveHost(search, isLocalIp);
        } else {
            TraceCheckEntity tmp = TraceCheckEntity.buildError(isLocalIp, "请输入合法的IPv4，IPv6或域名");
            checkResult.postValue(tmp);
        }
    }

    /**
     * Built by DefaultPointItemFactory on the first getDefaultPointItem call and reused
     * afterwards; because it is public it can also be assigned directly, and then the factory is
     * not used.
     */
    public TracePointItemEntity defaultPointItem;

    public TracePointItemEntity getDefaultPointItem() {
        if (defaultPointItem == null) {
            defaultPointItem = DefaultPointItemFactory.create();
        }
        return defaultPointItem;
    }

    @Override
    public void onRequestError(@NonNull String path, @NonNull RTBRequestException exception) {
        // Only the service-list path is handled: its error message is stored under the path key,
        // and other paths are ignored.
        switch (path) {
            case "/api/getTraceServices":
                saveKeyValue(path, exception.getMessage());
                break;
            default:
                break;
        }
    }
}
