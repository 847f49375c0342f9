/*
 * Each query method builds a request object, copies its arguments into it and enqueues it with one
 * of the tag constants below. onResult, which overrides BaseRequestManager's hook, receives that
 * tag with a ResponseData, turns the data text into the tag's result type and sends it out with
 * dispatchNext. Any JSONException or RuntimeException while parsing becomes a single
 * dispatchErrorMessage under the same tag. Several methods share a tag, such as queryLocalHistory,
 * clearHistory and clearLocal on LOCAL_HISTORY, so observers cannot tell those sources apart. The
 * USER_INFO and UNREAD_NOTICE branches also write AppPrefs before dispatching.
 */
package com.zenlanex.ipexplore.home.responesty;

import com.alibaba.fastjson.JSON;
import com.zenlanex.baidumap.model.LatelyGeo;
import com.zenlanex.ipexplore.app.utils.AppPrefs;
import com.zenlanex.ipexplore.home.model.AnsData;
import com.zenlanex.ipexplore.home.model.DomainHistory;
import com.zenlanex.ipexplore.home.model.IpInfoEntity;
import com.zenlanex.ipexplore.home.model.IpLocationEntity;
import com.zenlanex.ipexplore.home.model.PortOPenData;
import com.zenlanex.ipexplore.home.model.ResponseData;
import com.zenlanex.ipexplore.home.model.TimeRangeBean;
import com.zenlanex.ipexplore.home.model.VersionBean;
import com.zenlanex.ipexplore.home.model.request.BatchGeo;
import com.zenlanex.ipexplore.home.model.request.DelAllHistoryIP;
import com.zenlanex.ipexplore.home.model.request.DeleteCollection;
import com.zenlanex.ipexplore.home.model.request.GetDistributionInfo;
import com.zenlanex.ipexplore.home.model.request.GetDomainHistory;
import com.zenlanex.ipexplore.home.model.request.GetHourData;
import com.zenlanex.ipexplore.home.model.request.GetIPInfo;
import com.zenlanex.ipexplore.home.model.request.GetIPTopWifi;
import com.zenlanex.ipexplore.home.model.request.GetIpDeviceGeo;
import com.zenlanex.ipexplore.home.model.request.GetIpHotPoint;
import com.zenlanex.ipexplore.home.model.request.GetIpInfoDetail;
import com.zenlanex.ipexplore.home.model.request.GetIpLatelyGeo;
import com.zenlanex.ipexplore.home.model.request.GetOpenPort;
import com.zenlanex.ipexplore.home.model.request.GetSearchHistory;
import com.zenlanex.ipexplore.home.model.request.GetUserInfo;
import com.zenlanex.ipexplore.home.model.request.LoginOut;
import com.zenlanex.ipexplore.home.model.request.UnReadNoticeCount;
import com.zenlanex.ipexplore.home.model.request.VersionCheck;
import com.zenlanex.ipexplore.login.model.request.IPv4;
import com.zenlanex.ipexplore.login.model.request.IPv6;
import com.zenlanex.ipexplore.user.model.IpEntity;
import com.zenlanex.ipexplore.user.utils.UserDetailParserKt;
import com.zenlanex.netrequest.mvvm.basic.BaseRequestManager;
import com.zenlanex.netrequest.mvvm.event.ObservedEvent;
import com.zenlanex.netrequest.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.buildinfo.BuildInfo;

/**
 * Requests of the home screen. Each result is parsed into the type HomeViewModel casts it to under
 * the same tag.
 */
public class HomeRequestApi extends BaseRequestManager {
    /**
     * Each string is both the tag passed to enqueue and a case label in onResult's switch, so
     * changing a value moves which parsing branch a reply takes; some equal the endpoint url of
     * their request class, but only the tag is compared.
     */
    @ObservedEvent
    public static final String USER_INFO = "user/get_user_info";
    @ObservedEvent
    public static final String IPV4 = "ipv4";
    @ObservedEvent
    public static final String IPV6 = "ipv6";
    @ObservedEvent
    public static final String GEO_INFO = "ip/ip_geo_info";
    @ObservedEvent
    public static final String BATCH_GEO = "ip/batch_geo";
    @ObservedEvent
    public static final String INFO_DETAIL = "ip/ip_info_detail";
    @ObservedEvent
    public static final String HOUR_DEVICE = "ip/get_hour_device_info";
    @ObservedEvent
    public static final String TOP_WIFI = "/ip/topWifi";
    @ObservedEvent
    public static final String HOT_POINT = "/ip/getIpHotPoint";
    @ObservedEvent
    public static final String LATELY_GEO = "/ip/ipLatelyGeo";
    @ObservedEvent
    public static final String DEVICE_GEO = "ip/getIpDeviceGeo";
    @ObservedEvent
    public static final String OPEN_PORT = "open_port";
    @ObservedEvent
    public static final String DOMAIN_HISTORY = "domainHistoryList";
    @ObservedEvent
    public static final String DISTRIBUTION = "distributionInfo";
    @ObservedEvent
    public static final String DELETE_COLLECTION = "delete_collection";
    @ObservedEvent
    public static final String LOCAL_HISTORY = "local_history";
    @ObservedEvent
    public static final String UNREAD_NOTICE = "unreadNoticeCount";
    @ObservedEvent
    public static final String VERSION_CHECK = "key_version_check";
    @ObservedEvent
    public static final String LOGIN_OUT = "login_out";

    /**
     * A null reply returns before the try, so nothing at all is dispatched for that tag, neither a
     * result nor an error.
     */
    @Override
    protected void onResult(Object tag, Object object) {
        ResponseData data = (ResponseData) object;
        if (data == null) {
            return;
        }
        // json may be null or empty; branches that check isNotEmpty fall back to empty values,
        // while those building a JSONObject directly throw on an empty body and end in the
        // parse-error dispatch.
        String json = data.getData();
        try {
            // A tag without a case matches nothing and dispatches nothing.
            switch (tag.toString()) {
                case USER_INFO:
                    JSONObject user = new JSONObject(json);
                    // The raw object is stored before parsing, so if parseUserDetail throws, the
                    // prefs already hold the new detail while observers get the parse error.
                    AppPrefs.setUserDetail(user.toString());
                    dispatchNext(USER_INFO, UserDetailParserKt.parseUserDetail(user));
                    break;
                case IPV4:
                case IPV6:
                case HOT_POINT:
                    // Raw text is forwarded unparsed; null becomes "" so these observers never
                    // receive null.
                    dispatchNext(tag.toString(), json == null ? "" : json);
                    break;
                case GEO_INFO:
                case BATCH_GEO:
                    // GEO_INFO and BATCH_GEO share one shape, a list of IpLocationEntity, empty
                    // when the body is empty.
                    dispatchNext(tag.toString(), listOf(json, IpLocationEntity.class));
                    break;
                case INFO_DETAIL:
                    JSONObject detail = new JSONObject(json);
                    IpInfoEntity info = new IpInfoEntity();
                    // optJSONObject yields null when a key is missing or not an object, so any of
                    // the three maps may be null on the entity.
                    info.setWeekDeviceMap(detail.optJSONObject("weekDeviceMap"));
                    info.setDeviceTypeMap(detail.optJSONObject("deviceTypeMap"));
                    info.setRouterBrandMap(detail.optJSONObject("routerBrandMap"));
                    dispatchNext(INFO_DETAIL, info);
                    break;
                case HOUR_DEVICE:
                case TOP_WIFI:
                    // An empty body becomes an empty JSONObject rather than an error; non-empty
                    // text that is not an object still throws into the catch.
                    dispatchNext(tag.toString(), StringUtils.isNotEmpty(json) ? new JSONObject(json) : new JSONObject());
                    break;
                case LATELY_GEO:
                    // With an ip the answer is one place (or "" when it has none); without, a list.
                    if (StringUtils.isNotEmpty(json) && json.trim().startsWith("[")) {
                        // The whole array is parsed before the loop, so a bad element fails before
                        // any dispatch; then each element is sent separately, e.g. an array of
                        // three places gives three LATELY_GEO events and an empty array gives
                        // none.
                        for (LatelyGeo geo : JSON.parseArray(json, LatelyGeo.class)) {
                            dispatchNext(LATELY_GEO, geo);
                        }
                    } else if (StringUtils.isNotEmpty(json) && json.trim().startsWith("{")) {
                        // Any other body, such as empty text, leaves the branch with no dispatch
                        // at all.
                        dispatchNext(LATELY_GEO, JSON.parseObject(json, LatelyGeo.class));
                    }
                    break;
                case DEVICE_GEO:
                    // fastjson's JSONArray implements List, so observers receive a List of untyped
                    // elements in both cases.
                    dispatchNext(DEVICE_GEO, StringUtils.isNotEmpty(json) ? JSON.parseArray(json) : new ArrayList<>());
                    break;
                case OPEN_PORT:
                    dispatchNext(OPEN_PORT, JSON.parseObject(json, PortOPenData.class));
                    break;
                case DOMAIN_HISTORY:
                    dispatchNext(DOMAIN_HISTORY, listOf(json, DomainHistory.class));
                    break;
                case DISTRIBUTION:
                    dispatchNext(DISTRIBUTION, JSON.parseObject(json, AnsData.class));
                    break;
                case DELETE_COLLECTION:
                    // The data field is ignored here; only the server's message text is forwarded.
                    dispatchNext(DELETE_COLLECTION, data.getMsg());
                    break;
                case LOCAL_HISTORY:
                    List<IpEntity> history = new ArrayList<>();
                    for (String ip : listOf(json, String.class)) {
                        IpEntity entity = new IpEntity();
                        entity.setIp(ip);
                        history.add(entity);
                    }
                    dispatchNext(LOCAL_HISTORY, history);
                    break;
                case UNREAD_NOTICE:
                    // The body is a bare integer, trimmed first, so " 3 " stores 3 and empty text
                    // stores 0; non-numeric text throws NumberFormatException into the catch and
                    // the stored count stays unchanged.
                    AppPrefs.setUnreadNoticeCount(StringUtils.isNotEmpty(json) ? Integer.parseInt(json.trim()) : 0);
                    // Observers get the boolean computed by AppPrefs from the stored count, not
                    // the count itself.
                    dispatchNext(UNREAD_NOTICE, AppPrefs.hasUnreadNotice());
                    break;
                case VERSION_CHECK:
                    JSONObject version = new JSONObject(json);
                    VersionBean bean = new VersionBean();
                    // Server keys map to differently named bean setters; optString gives "" and
                    // optInt gives 0 when a key is missing.
                    bean.setForce_update(version.optString("forceUpdate"));
                    bean.setVer_name(version.optString("verName"));
                    bean.setVer_url(version.optString("url"));
                    bean.setVerCode(version.optInt("verCode"));
                    bean.setDescription(version.optString("description"));
                    bean.setVer_size(version.optString("size"));
                    // Offered only when the server's code is above the installed one.
                    if (bean.getVerCode() > BuildInfo.versionCode) {
                        dispatchNext(VERSION_CHECK, bean);
                    } else {
                        // The up-to-date case travels on the error channel, so observers must
                        // treat this error message under VERSION_CHECK as a normal outcome.
                        dispatchErrorMessage(VERSION_CHECK, "已是最新版本");
                    }
                    break;
                case LOGIN_OUT:
                    // The reply body is ignored; an empty string just signals completion.
                    dispatchNext(LOGIN_OUT, "");
                    break;
            }
        } catch (JSONException | RuntimeException e) {
            dispatchErrorMessage(tag.toString(), "数据解析失败");
        }
    }

    /**
     * Never returns null: null or empty text, or a null parse result, gives a new empty list, e.g.
     * "" gives [] and ["a"] gives a one-element list; malformed text still throws.
     */
    private static <T> List<T> listOf(String json, Class<T> type) {
        List<T> list = StringUtils.isNotEmpty(json) ? JSON.parseArray(json, type) : null;
        return list == null ? new ArrayList<>() : list;
    }

    public void queryUserInfo() {
        enqueue(1, new GetUserInfo(), USER_INFO);
    }

    /**
     * The device's own addresses, each from its lookup host (a bare address in the body).
     */
    public void queryCurrentIp() {
        // Two independent requests under separate tags; onResult handles each reply on its own.
        enqueue(1, new IPv4(), IPV4);
        enqueue(1, new IPv6(), IPV6);
    }

    /**
     * A single ip goes into the request's ips field; the reply is handled as a list like
     * BATCH_GEO.
     */
    public void queryLatelyIp(String ip) {
        GetIPInfo request = new GetIPInfo();
        request.setIps(ip);
        enqueue(1, request, GEO_INFO);
    }

    public void batchGeo(List<String> ips) {
        BatchGeo request = new BatchGeo();
        // The whole list is sent in one request rather than one request per ip.
        request.setIps(ips);
        enqueue(2, request, BATCH_GEO);
    }

    public void queryIpInfo(String ip, TimeRangeBean range) {
        GetIpInfoDetail request = new GetIpInfoDetail();
        request.setIp(ip);
        // range must be non-null; its start and end are copied at call time, so later changes to
        // it do not affect this request.
        request.setStart(range.getStart());
        request.setEnd(range.getEnd());
        enqueue(1, request, INFO_DETAIL);
    }

    public void queryHourDevice(String ip, TimeRangeBean range) {
        GetHourData request = new GetHourData();
        request.setIp(ip);
        // Same range copying as queryIpInfo; the reply becomes a JSONObject, empty for an empty
        // body.
        request.setStart(range.getStart());
        request.setEnd(range.getEnd());
        enqueue(1, request, HOUR_DEVICE);
    }

    public void queryDeviceInfo(String ip, TimeRangeBean range) {
        GetIPTopWifi request = new GetIPTopWifi();
        request.setIp(ip);
        request.setStart(range.getStart());
        request.setEnd(range.getEnd());
        // This request goes under TOP_WIFI and shares its branch with HOUR_DEVICE.
        enqueue(1, request, TOP_WIFI);
    }

    public void queryHotGeo(String ip) {
        GetIpHotPoint request = new GetIpHotPoint();
        request.setIp(ip);
        // Shares HOT_POINT with queryHotPoint, so both replies reach the same observers as raw
        // text.
        enqueue(1, request, HOT_POINT);
    }

    /**
     * Without an ip the server answers for every address of the user's history.
     */
    public void queryHotPoint() {
        enqueue(1, new GetIpHotPoint(), HOT_POINT);
    }

    public void queryDeviceGeo(String ip) {
        GetIpDeviceGeo request = new GetIpDeviceGeo();
        request.setIp(ip);
        enqueue(1, request, DEVICE_GEO);
    }

    public void queryLatelyGeo(String ip) {
        GetIpLatelyGeo request = new GetIpLatelyGeo();
        request.setIp(ip);
        // With an ip set the reply takes the single-object branch of LATELY_GEO.
        enqueue(1, request, LATELY_GEO);
    }

    public void queryGeoList() {
        // The ip stays null; the reply is expected as an array and dispatched element by element.
        enqueue(1, new GetIpLatelyGeo(), LATELY_GEO);
    }

    public void queryOpenPort(String ip) {
        GetOpenPort request = new GetOpenPort();
        request.setIp(ip);
        enqueue(1, request, OPEN_PORT);
    }

    public void queryDomainHistory(String ip) {
        GetDomainHistory request = new GetDomainHistory();
        request.setIp(ip);
        enqueue(1, request, DOMAIN_HISTORY);
    }

    public void queryAsn(String ip) {
        GetDistributionInfo request = new GetDistributionInfo();
        request.setIp(ip);
        // Shares DISTRIBUTION with queryDistribution; both replies are parsed into AnsData.
        enqueue(1, request, DISTRIBUTION);
    }

    public void queryDistribution() {
        enqueue(1, new GetDistributionInfo(), DISTRIBUTION);
    }

    public void queryLocalHistory() {
        enqueue(1, new GetSearchHistory(), LOCAL_HISTORY);
    }

    public void clearHistory() {
        // The reply is handled by the LOCAL_HISTORY branch, so the list shown afterwards is
        // whatever array the server returns.
        enqueue(1, new DelAllHistoryIP(), LOCAL_HISTORY);
    }

    /**
     * Clears the recent-history chips without asking the server.
     */
    public void clearLocal() {
        // Dispatched directly, with no request and without going through onResult.
        dispatchNext(LOCAL_HISTORY, new ArrayList<IpEntity>());
    }

    public void deleteCollection(String ip) {
        DeleteCollection request = new DeleteCollection();
        request.setIp(ip);
        enqueue(2, request, DELETE_COLLECTION);
    }

    public void queryUnreadNotice() {
        enqueue(1, new UnReadNoticeCount(), UNREAD_NOTICE);
    }

    public void checkVersion() {
        enqueue(1, new VersionCheck(), VERSION_CHECK);
    }

    public void loginOut() {
        enqueue(2, new LoginOut(), LOGIN_OUT);
    }
}
