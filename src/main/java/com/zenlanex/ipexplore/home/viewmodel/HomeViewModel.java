/*
 * Holds the home screen's state as LiveData and turns screen actions into calls on the
 * HomeRequestApi presenter, whose answers return through onRequestSuccess and onRequestError keyed
 * by an api tag and are posted to the matching LiveData. A look-up starts in searchIp or locate:
 * one ip goes to queryLatelyIp and an ip/ip_geo_info answer becomes geoInfoLive's current entry,
 * while a batch answer fills ipLocationMap keyed ip#index and clears the current entry until
 * selectIp picks one. loadIpDetail fans out the detail, hourly device and feature-gated queries
 * and ends in loadGeoByMode, which picks the map layer from AppPrefs' hot type and the user's
 * rights. Flags and values are written under the same tag names, for example ip/getIpDeviceGeo set
 * true before its query and false on either answer. Many public fields are aliases of the same
 * LiveData objects, so posting through one reaches observers of all.
 */
package com.zenlanex.ipexplore.home.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;

import com.zenlanex.baidumap.model.LatelyGeo;
import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.model.OptionItem;
import com.zenlanex.ipexplore.app.model.SettingData;
import com.zenlanex.ipexplore.app.request.BaseViewModel;
import com.zenlanex.ipexplore.app.utils.AppPrefs;
import com.zenlanex.ipexplore.app.utils.FeatureSwitch;
import com.zenlanex.ipexplore.app.utils.IpReporter;
import com.zenlanex.ipexplore.home.model.AnsData;
import com.zenlanex.ipexplore.home.model.ConnectDialogBean;
import com.zenlanex.ipexplore.home.model.DeviceGeoData;
import com.zenlanex.ipexplore.home.model.DomainHistory;
import com.zenlanex.ipexplore.home.model.IPCollectionEntity;
import com.zenlanex.ipexplore.home.model.IPGeoInfoBean;
import com.zenlanex.ipexplore.home.model.IpInfoEntity;
import com.zenlanex.ipexplore.home.model.IpLocationEntity;
import com.zenlanex.ipexplore.home.model.PortOPenData;
import com.zenlanex.ipexplore.home.model.TimeRangeBean;
import com.zenlanex.ipexplore.home.model.UserEntity;
import com.zenlanex.ipexplore.home.model.VersionBean;
import com.zenlanex.ipexplore.home.responesty.HomeRequestApi;
import com.zenlanex.ipexplore.home.utils.DateUtils;
import com.zenlanex.ipexplore.home.utils.IpUtils;
import com.zenlanex.ipexplore.user.model.IpEntity;
import com.zenlanex.netrequest.http.exception.RTBRequestException;
import com.zenlanex.netrequest.mvvm.model.KeyValueHolder;
import com.zenlanex.netrequest.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HomeViewModel extends BaseViewModel<HomeRequestApi> {
    public MutableLiveData<UserEntity> userLiveData = new MutableLiveData<>();
    public MutableLiveData<String> ipv4Live = new MutableLiveData<>();
    public MutableLiveData<String> ipv6Live = new MutableLiveData<>();
    public MutableLiveData<Boolean> unreadFlagLive = new MediatorLiveData<>();
    /**
     * ip定位结果，key为ip+#+index，类似：111.111.111.111.111#1
     */
    private Map<String, IpLocationEntity> ipLocationMap = new HashMap<>();
    public MutableLiveData<IPGeoInfoBean> geoInfoLive = new MutableLiveData<>();
    public MutableLiveData<String> ipHintLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> batchGeoDoneLive = new MutableLiveData<>();
    public MutableLiveData<IPCollectionEntity> collectionLive = new MutableLiveData<>();
    public MutableLiveData<IpInfoEntity> ipInfoLive = new MutableLiveData<>();
    public MutableLiveData<VersionBean> versionLive = new MutableLiveData<>();
    public MutableLiveData<String> connectTypeLive = new MutableLiveData<>();
    public MutableLiveData<JSONObject> hourDeviceInfoLive = new MutableLiveData<>();
    public MutableLiveData<JSONObject> topWifiLive = new MutableLiveData<>();
    public MutableLiveData<ConnectDialogBean> connectDialogLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> skipNextRefreshLive = new MutableLiveData<>();
    public MutableLiveData<DeviceGeoData> deviceGeoLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingLive = new MutableLiveData<>();
    public MutableLiveData<LatelyGeo> latelyGeoLive = new MutableLiveData<>();
    public MutableLiveData<PortOPenData> openPortLive = new MutableLiveData<>();
    public MutableLiveData<Double> rateValueLive = new MutableLiveData<>();
    public MutableLiveData<List<DomainHistory>> domainHistoryLive = new MutableLiveData<>();
    public MutableLiveData<List<IpEntity>> localHistoryLive = new MutableLiveData<>();
    public MutableLiveData<String> hotPointLive = new MutableLiveData<>();
    public MutableLiveData<String> errorTextLive = new MediatorLiveData<>();
    public MutableLiveData<AnsData> distributionLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> unreadNoticeLive = new MediatorLiveData<>();

    public String lastQueryIp = "";
    /**
     * Consumed by the next loadGeoByMode call, which resets it to false and returns without
     * querying, so one set skips exactly one layer refresh.
     */
    public boolean skipNextRefresh = false;
    /**
     * Created lazily by getDefaultTimeRange and overwritten in place by setTimeRange; every dated
     * query in this class reads it through getDefaultTimeRange.
     */
    private TimeRangeBean timeRange;

    /**
     * The inherited presenter typed as HomeRequestApi; the answers to its requests are handled by
     * tag in onRequestSuccess and onRequestError below.
     */
    private final HomeRequestApi api = presenter;

    // The names the home screen and its widgets read; several are the same LiveData as above.
    public MutableLiveData<IPGeoInfoBean> geoInfo = geoInfoLive;
    public MutableLiveData<IPGeoInfoBean> ipGeoInfo = geoInfoLive;
    public MutableLiveData<String> currentIp = ipv4Live;
    public MutableLiveData<String> ipv6Ip = ipv6Live;
    public MutableLiveData<UserEntity> userInfo = userLiveData;
    public MutableLiveData<UserEntity> userEntity = userLiveData;
    public MutableLiveData<VersionBean> versionInfo = versionLive;
    public MutableLiveData<LatelyGeo> latelyGeo = latelyGeoLive;
    public MutableLiveData<DeviceGeoData> deviceGeo = deviceGeoLive;
    public MutableLiveData<IPCollectionEntity> collection = collectionLive;
    public MutableLiveData<IPCollectionEntity> collectionResult = collectionLive;
    public MutableLiveData<Boolean> loading = loadingLive;
    public MutableLiveData<ConnectDialogBean> connectUs = connectDialogLive;
    public MutableLiveData<Boolean> groupVisible = batchGeoDoneLive;
    public MutableLiveData<Boolean> historyLoaded = batchGeoDoneLive;
    public MutableLiveData<List<IpEntity>> localHistoryList = localHistoryLive;
    public MutableLiveData<IpInfoEntity> ipInfo = ipInfoLive;
    public MutableLiveData<JSONObject> hourDeviceData = hourDeviceInfoLive;
    public MutableLiveData<List<DomainHistory>> domainHistories = domainHistoryLive;
    public MutableLiveData<AnsData> asnData = distributionLive;
    public MutableLiveData<PortOPenData> portDataLiveData = openPortLive;
    public MutableLiveData<String> mapMessage = errorTextLive;
    /**
     * loginEvent and keyValueEvent are the same object as the inherited settingEvent, and
     * apiResponse and requestResult the same as optionEvent.
     */
    public MutableLiveData<KeyValueHolder<SettingData>> loginEvent = settingEvent;
    public MutableLiveData<KeyValueHolder<SettingData>> keyValueEvent = settingEvent;
    public MutableLiveData<KeyValueHolder<OptionItem>> apiResponse = optionEvent;
    public MutableLiveData<KeyValueHolder<OptionItem>> requestResult = optionEvent;
    /**
     * Unlike the aliases around them, errorState and loadingState are separate LiveData objects.
     */
    public MutableLiveData<KeyValueHolder<?>> errorState = new MutableLiveData<>();
    public MutableLiveData<KeyValueHolder<?>> loadingState = new MutableLiveData<>();
    /** The text of the IP field. */
    public MutableLiveData<String> searchText = new MutableLiveData<>();
    public MutableLiveData<String> searchIpInput = searchText;
    public MutableLiveData<String> inputTextLiveData = searchText;
    /** ip#index of the entry picked in the group list, or "#-1" for the whole group. */
    public MutableLiveData<String> selectedLocation = new MutableLiveData<>();
    public MutableLiveData<String> selectedIpData = selectedLocation;
    /** Height of the result card or the analytics sheet, for the sheet's peek height. */
    public MutableLiveData<Double> measuredHeight = new MutableLiveData<>();
    public MutableLiveData<Double> peekHeight = measuredHeight;
    public MutableLiveData<Double> bottomSheetHeight = measuredHeight;
    public MutableLiveData<Boolean> hideState = new MutableLiveData<>();
    public MutableLiveData<Boolean> hideDomain = hideState;
    public MutableLiveData<Boolean> hideLiveData = hideState;
    public MutableLiveData<Boolean> networkState = new MutableLiveData<>();
    public MutableLiveData<String> mapStyle = new MutableLiveData<>();
    public MutableLiveData<String> mapType = mapStyle;
    public MutableLiveData<Boolean> loginLiveData = new MutableLiveData<>();
    /** Set when the shown look-up came from the input rather than from locating. */
    public boolean fromSearch = false;
    /** ip#index of the map marker tapped last; "" when the pick came from elsewhere. */
    public String selectedKey = "";
    /** ip#index the history chips should move to on the next geo result. */
    public String pendingHistoryKey = "";
    /**
     * True from locate until the ipv4 answer or failure arrives; read through isLocating.
     */
    private boolean locating = false;

    public HomeViewModel(@org.jetbrains.annotations.NotNull Application application) {
        super(application);
    }

    private Context getContext() {
        return getApplication();
    }

    private void clearLocalData() {
        api.clearLocal();
    }

    public void loadGeoByMode() {
        if (skipNextRefresh) {
            skipNextRefresh = false;
            return;
        }
        // hotType is read before the default below is written, so the call that first writes "1"
        // still sees the old value and queries nothing: with hot-map rights and no stored type,
        // this call stores "1" and returns, and only the next call queries the hot layer.
        String hotType = AppPrefs.getHotTypeId();
        String ip = getCurrentIp();

        // Users with hot-map rights and no stored type get type "1" as their default.
        if (AppPrefs.getUserDetail().getUserHotMap() && !StringUtils.hasText(AppPrefs.getHotTypeId())) {
            AppPrefs.setHotTypeId("1");
        }
        // Without a shown ip (getCurrentIp gives "" before any result and after a batch answer) no
        // layer is requested.
        if (StringUtils.hasText(ip)) {
            // Type "1" is the hot layer and needs getUserHotMap, type "2" the device layer and
            // needs getUserActivityEnable; a stored type the user lacks rights for is cleared
            // instead of queried.
            if ("1".equals(hotType)) {
                if (AppPrefs.getUserDetail().getUserHotMap()) {
                    api.queryHotGeo(ip);
                } else {
                    AppPrefs.setHotTypeId("");
                }

            } else if ("2".equals(hotType)) {
                if (AppPrefs.getUserDetail().getUserActivityEnable()) {
                    // The flag is set before the request and set back to false by both the success
                    // and the error branch for this tag.
                    saveFlag("ip/getIpDeviceGeo", true);
                    api.queryDeviceGeo(ip);
                } else {
                    AppPrefs.setHotTypeId("");
                }

            }
        }
    }

    /**
     * 加载IP详细数据
     */
    public void loadIpDetail(String ip) {
        // Writes 60 under ipv4 here; searchIp writes 30, and the detail, geo, batch and failure
        // branches write 100.
        saveFlagWithValue("ipv4", true, "60");
        // Resets the detail and top-wifi flags to false before re-querying; onRequestError sets
        // them to true with the failure message.
        requestFlag("ip/ip_info_detail", false, null);
        requestFlag("/ip/topWifi", false, null);
        // Detail and hourly device data both use the shared time range, 90 days back from its
        // creation by default.
        api.queryIpInfo(ip, getDefaultTimeRange());
        loadHourDeviceInfo(ip);
        // Local data is cleared only when the connection label says the shown ip is the device's
        // own network.
        if (isCurrentNetworkIp()) {
            clearLocalData();
        }
        // Each remaining query depends on its own switch in the stored user detail.
        UserEntity entity = AppPrefs.getUserDetail();
        if(entity.getLastedlocation()){
            api.queryLatelyGeo(ip);
        }
        if(entity.getHasIpPort()){
            api.queryOpenPort(ip);
        }

        if (entity.getHasDomian()) {
            requestFlag("domainHistoryList", true, null);
            api.queryDomainHistory(ip);
        }
        if (entity.getShowAsn()) {
            api.queryAsn(ip);
        }
        if (entity.getTopicWifiEnable()) {
            loadDeviceInfo(ip);
        }

        // Device type "2" is turned into hot type "1" before loadGeoByMode, so a newly detailed ip
        // starts on the hot layer, which is queried only with hot-map rights.
        if ("2".equals(AppPrefs.getHotTypeId())) {
            AppPrefs.setHotTypeId("1");
        }
        loadGeoByMode();
    }

    public void clearAllHistory() {
        api.clearHistory();
    }

    public TimeRangeBean getDefaultTimeRange() {
        // Built once and then returned as the same object, so its dates stay those of the first
        // call until setTimeRange overwrites them.
        if (timeRange == null) {
            timeRange = new TimeRangeBean();
            //默认最近90天
            Date date = new Date();
            Date _90 = DateUtils.minusDays(date, 90);
            timeRange.setTimeRange(DateUtils.formatDate(_90, "yyyy-MM-dd"), DateUtils.formatDate(date, "yyyy-MM-dd"), "近90天");
        }
        return timeRange;
    }

    public void loadLocalHistory() {

        api.queryLocalHistory();
    }

    public void loadHotPoint() {
        api.queryHotPoint();
    }

    public boolean isCurrentNetworkIp() {
        // locate posts this label with postValue, so a check made right after locate on the same
        // thread can still read the previous label.
        String s = connectTypeLive.getValue();
        return getContext().getString(R.string.ip_current).equals(s);
    }

    public boolean hasIpLocations() {
        return !ipLocationMap.isEmpty();
    }

    public void loadLatelyGeo() {
        api.queryGeoList();
    }

    public boolean isIpLocationEmpty() {
        return ipLocationMap.isEmpty();
    }

    /**
     * 获取IP定位信息列表
     */
    public List<IpLocationEntity> getIpLocationList() {
        List<IpLocationEntity> list = new ArrayList<>();
        for (Map.Entry<String, IpLocationEntity> entry : ipLocationMap.entrySet()) {
            String key = entry.getKey();
            IpLocationEntity value = entry.getValue();
            String[] split = key.split("#");
            if (split.length == 2) {
                value.setIndex(Integer.parseInt(split[1]));
            }
            list.add(value);
        }
        return list;
    }

    public void loadDistribution() {
        api.queryDistribution();
    }

    public void loadHourDeviceInfo(String ip) {
        // With the feature switch off the hourly device flag is set before the query; with it on
        // the flag is left untouched.
        if (!FeatureSwitch.isEnabled()) {
            saveFlagWithValue("ip/get_hour_device_info", true, null);
        }
        api.queryHourDevice(ip, getDefaultTimeRange());
    }

    public void loadCurrentIpSearch() {
        // Only for that fixed connection label is the device's own address queried again;
        // otherwise the shown ip, or "" when IpUtils rejects it, is posted to ipv6Live.
        if ("当前连接网络的IP".equals(connectTypeLive.getValue().toString())) {
            api.queryCurrentIp();
        } else {
            String currentIp = getCurrentIp();
            if (!IpUtils.isValidIp(currentIp)) {
                currentIp = "";
            }
            ipv6Live.postValue(currentIp);
        }
    }

    public void updateCollection(boolean flag, String desc) {
        // Edits the shown entry's map object in place and reposts the same bean so observers see
        // the new flag and desc; nothing is posted when the current entry or its map is null.
        IPGeoInfoBean IPGeoInfoBean = geoInfoLive.getValue();
        if (IPGeoInfoBean.getCurrent() != null) {
            IpLocationEntity currentIpLoc = IPGeoInfoBean.getCurrent();
            if (currentIpLoc != null && currentIpLoc.getMap() != null) {
                currentIpLoc.getMap().setCollection(flag);
                currentIpLoc.getMap().setDesc(desc);
                IPGeoInfoBean.setCurrent(currentIpLoc);
                geoInfoLive.postValue(IPGeoInfoBean);
            }
        }
    }

    /**
     * 设置时间范围
     */
    public void setTimeRange(String begin, String end, String timeTag) {
        // With no shown ip the new range is only stored and applies to the next look-up; otherwise
        // loadIpDetail reruns at once for the shown ip.
        if (timeRange == null) timeRange = new TimeRangeBean();
        timeRange.setTimeRange(begin, end, timeTag);
        IPGeoInfoBean value = geoInfoLive.getValue();
        if (value != null && value.getCurrent() != null) {
            loadIpDetail(value.getCurrent().getIp());
        }
    }

    public void requestFlag(String key, boolean flag, String value) {
        saveFlagWithValue(key, flag, value);
    }

    /**
     * 查询IP
     */
    public void searchIp(String... ips) {
        IpReporter.postApiLog("ip_search");
        saveFlagWithValue("ipv4", true, "30");
        // 清除缓存
        ipLocationMap.clear();
        // Two or more ips go out as one batch request answered under ip/batch_geo; a single ip
        // goes to queryLatelyIp, and at least one ip is required because ips[0] is read.
        if (ips.length > 1) {
            // 多个ip查询
            api.batchGeo(Arrays.asList(ips));
        } else {
            // 单个IP
            loadLatelyIp(ips[0]);
        }
    }

    public void loadUserInfo() {
        api.queryUserInfo();
    }

    @Override
    public void onRequestError(@NonNull @org.jetbrains.annotations.NotNull String apiTag, @NonNull @org.jetbrains.annotations.NotNull RTBRequestException request) {
        int code = request.code;
        // Codes 411 and 422 are handled before any tag, whatever request failed: they post the
        // subscription dialog with the code and server message, choose the confirm label by code,
        // and write 100 under ipv4.
        if (code == 411 || code == 422) {
            ConnectDialogBean bean = new ConnectDialogBean();
            bean.setContent(String.valueOf(request.getMessage()));
            bean.setTxtCancel("订阅续费");
            bean.setCode(request.code);
            bean.setTxtConfrim(request.code == 422 ? "明日再查" : "降基础版");
            connectDialogLive.postValue(bean);
            saveFlagWithValue("ipv4", true, "100");
            return;
        }
        switch (apiTag) {
            // An ipv6 failure only clears the shown IPv6 text.
            case "ipv6":
                ipv6Live.postValue("");
                break;
            case "ipv4":
                // No break here: an ipv4 failure clears locating and then gets the same
                // flag-and-message handling as detail and geo failures.
                locating = false;
            case "ip/ip_info_detail":
            case "ip/ip_geo_info":
                requestFlag(apiTag, true, String.valueOf(request.getMessage()));
                saveFlagWithValue("ipv4", true, "100");
                break;
            case "key_version_check":
                break;
            case "/ip/topWifi":
                requestFlag("/ip/topWifi", true, String.valueOf(request.getMessage()));
                break;
            case "unreadNoticeCount":
                unreadNoticeLive.postValue(true);
                break;
            // A device-layer failure clears the flag set in loadGeoByMode and stores the message.
            case "ip/getIpDeviceGeo":
                saveFlag("ip/getIpDeviceGeo", false);
                saveKeyValue(apiTag, String.valueOf(request.getMessage()));
                break;
            // Any other tag stores the failure message under its own tag.
            default:
                saveKeyValue(apiTag, String.valueOf(request.getMessage()));
        }
    }

    @Override
    public void onRequestSuccess(@NonNull @org.jetbrains.annotations.NotNull String apiTag, Object resultData) {
        switch (apiTag) {
            case "user/get_user_info":
                UserEntity user = (UserEntity) resultData;
                userLiveData.postValue(user);
                break;
            case "ipv4":
                // Locating ends here; the address goes to ipv4Live, which the screen also reads as
                // currentIp.
                locating = false;
                String ipv4 = (String) resultData;
                ipv4Live.postValue(ipv4);
                break;
            case "/ip/getIpHotPoint":
                hotPointLive.postValue((String) resultData);
                break;
            case "ipv6":
                String ipv6 = (String) resultData;
                ipv6Live.postValue(ipv6);
                break;
            case "/ip/topWifi":
                topWifiLive.postValue((JSONObject) resultData);
                break;
            case "unreadNoticeCount":
                unreadNoticeLive.postValue(true);
                break;
            case "/ip/ipLatelyGeo":
                latelyGeoLive.postValue((LatelyGeo) resultData);
                break;
            case "ip/ip_info_detail": // IP详情信息
                saveFlagWithValue("ipv4", true, "100");
                IpInfoEntity detailEntity = (IpInfoEntity) resultData;
                ipInfoLive.postValue(detailEntity);
                break;

            case "ip/ip_geo_info": // IP定位信息
                saveFlagWithValue("ipv4", true, "100");
                // Only the first entry of the answer becomes the shown one; an empty answer stores
                // a no-result message under this tag.
                List<IpLocationEntity> geoInfoList = (List<IpLocationEntity>) resultData;
                if (geoInfoList.size() > 0) {
                    IpLocationEntity item = geoInfoList.get(0);
                    // The posted bean is reused when present; a new one is made only when none has
                    // been posted yet.
                    IPGeoInfoBean IPGeoInfoBean = geoInfoLive.getValue();
                    if (IPGeoInfoBean == null) {
                        IPGeoInfoBean = new IPGeoInfoBean();
                    }
                    IPGeoInfoBean.setCurrent(item);
                    geoInfoLive.postValue(IPGeoInfoBean);
                } else {
                    saveKeyValue(apiTag, "未查询到结果");
                }
                break;
            case "ip/batch_geo": // 批量IP定位信息
                saveFlagWithValue("ipv4", true, "100");
                IPGeoInfoBean IPGeoInfoBean = geoInfoLive.getValue();
                if (IPGeoInfoBean == null) {
                    IPGeoInfoBean = new IPGeoInfoBean();
                }
                // A batch answer clears the shown entry, so getCurrentIp returns "" until selectIp
                // picks one.
                IPGeoInfoBean.setCurrent(null);
                List<IpLocationEntity> currentIpLoc = (List<IpLocationEntity>) resultData;
                if (currentIpLoc.size() > 0) {
                    for (int i = 0; i < currentIpLoc.size(); i++) {
                        IpLocationEntity item = currentIpLoc.get(i);
                        String key = buildIndexKey(item.getIp(), item.getIndex());
                        ipLocationMap.put(key, item);
                    }
                    geoInfoLive.postValue(IPGeoInfoBean);
                    batchGeoDoneLive.postValue(true);
                } else {
                    // An empty batch reports under ip/ip_geo_info rather than its own tag, so it
                    // reaches the same handling as an empty single look-up.
                    saveKeyValue("ip/ip_geo_info", "未查询到结果");
                }
                break;
            case "delete_collection": // 删除收藏
                // A delete clears the flag and desc on the shown entry, then posts a not-collected
                // entity with an empty desc.
                updateCollection(false, null);
                IPCollectionEntity entity = new IPCollectionEntity(false, "");
                collectionLive.postValue(entity);
                break;
            case "ip/get_hour_device_info":
                hourDeviceInfoLive.postValue((JSONObject) resultData);
                break;
            case "open_port":
                openPortLive.postValue((PortOPenData) resultData);
                break;
            case "local_history"://本地数据
                localHistoryLive.postValue((List<IpEntity>) resultData);
                break;
            case "ip/getIpDeviceGeo":
                DeviceGeoData deviceGeoData = new DeviceGeoData();
                // Marked as a hot map and holding the answer's raw list; the flag set in
                // loadGeoByMode is cleared after posting.
                deviceGeoData.isHotMap = true;
                deviceGeoData.entity = (List) resultData;
                deviceGeoLive.postValue(deviceGeoData);
                com.elvishew.xlog.XLog.d(apiTag + "getIpDeviceGeo");
                saveFlag("ip/getIpDeviceGeo", false);
                break;
            case "key_version_check":
                versionLive.postValue((VersionBean) resultData);
                break;
            case "login_out":
                // Logout success is reported as the key value loginout under this tag, which is
                // how toLogin's result reaches the screen.
                saveKeyValue(apiTag, "loginout");
                break;
            case "distributionInfo":
                AnsData ansData = (AnsData) resultData;
                distributionLive.postValue(ansData);
                break;

            case "domainHistoryList":
                List<DomainHistory> list = (List<DomainHistory>) resultData;
                domainHistoryLive.postValue(list);
                break;
        }
    }

    /**
     * 加载设备信息
     */
    public void loadDeviceInfo(String ip) {
        api.queryDeviceInfo(ip, getDefaultTimeRange());
    }

    public String buildIndexKey(String ip, int index) {
        return String.format("%s#%s", ip, index);
    }

    public void loadLatelyIp(String text) {
        api.queryLatelyIp(text);
    }

    /**
     * 获取当前IP
     */
    public String getCurrentIp() {
        // Returns "" when nothing is shown yet or after a batch answer cleared the current entry.
        IPGeoInfoBean value = geoInfoLive.getValue();
        if (value != null && value.getCurrent() != null) {
            return value.getCurrent().getIp();
        }
        return "";
    }

    /**
     * 获取IP定位信息
     */
    public IpLocationEntity getIpLocation(String ip, int index) {
        // Returns null when the last group holds no entry under that ip and index.
        return ipLocationMap.get(buildIndexKey(ip, index));
    }

    /**
     * Finds the device's own addresses; the IPv4 answer arrives on currentIp and is looked up.
     */
    public void locate() {
        // The flag and the connection label are set before the request so isLocating and
        // isCurrentNetworkIp describe the self look-up while it runs.
        locating = true;
        fromSearch = false;
        connectTypeLive.postValue(getContext().getString(R.string.ip_current));
        api.queryCurrentIp();
    }

    public boolean isLocating() {
        return locating;
    }

    /**
     * Shows the entry of the last group look-up picked on the map (by selectedKey) or in the list
     * (the first entry of that ip).
     */
    public void selectIp(String ip) {
        // selectedKey wins when it names a stored entry; otherwise the first entry with this ip in
        // map iteration order is taken, so with one ip at several indexes the pick is not fixed.
        IpLocationEntity entity = StringUtils.hasText(selectedKey) ? ipLocationMap.get(selectedKey) : null;
        if (entity == null) {
            for (IpLocationEntity item : getIpLocationList()) {
                if (item.getIp().equals(ip)) {
                    entity = item;
                    break;
                }
            }
        }
        // An ip that is not in the last group leaves the screen unchanged.
        if (entity == null) {
            return;
        }
        // Records the chosen key for the history chips, then posts the ip to the input field and
        // the entry as current.
        pendingHistoryKey = buildIndexKey(entity.getIp(), entity.getIndex());
        IPGeoInfoBean bean = geoInfoLive.getValue();
        if (bean == null) {
            bean = new IPGeoInfoBean();
        }
        bean.setCurrent(entity);
        searchText.postValue(entity.getIp());
        geoInfoLive.postValue(bean);
    }

    public void toggleCollection(String ip) {
        // Sends the delete request; the delete_collection success branch then clears the flag on
        // the shown entry.
        api.deleteCollection(ip);
    }

    public void resetGeoState() {
        requestFlag("ip/ip_geo_info", false, null);
    }

    public void queryIp(String source, String text) {
        // Posts the text to the input field before searching it as a single ip.
        searchText.postValue(text);
        searchIp(text);
    }

    public boolean isHistoryLoading() {
        // True whenever the group map is empty, which includes the state right after searchIp
        // clears it.
        return ipLocationMap.isEmpty();
    }

    public List<IpLocationEntity> getLocalHistoryGroups() {
        return getIpLocationList();
    }

    public boolean hasPendingHistory() {
        return StringUtils.hasText(pendingHistoryKey);
    }

    public String buildHistoryKey(String ip, int index) {
        return buildIndexKey(ip, index);
    }

    public String formatIpLocation(String ip, int index) {
        return buildIndexKey(ip, index);
    }

    public void checkVersion() {
        api.checkVersion();
    }

    public void loadNotice() {
        api.queryUnreadNotice();
    }

    public void toLogin() {
        api.loginOut();
    }

    public boolean isLoggedIn() {
        return AppPrefs.isLogin();
    }

    /**
     * Returns the shared range object itself, so changes made to it affect every later dated
     * query.
     */
    public TimeRangeBean getTimeRange() {
        return getDefaultTimeRange();
    }

    public TimeRangeBean currentInfo() {
        return getDefaultTimeRange();
    }

    public void queryTimeRange(String begin, String end, String timeTag) {
        setTimeRange(begin, end, timeTag);
    }

    public void switchIpType(String key, boolean flag, String value) {
        saveFlagWithValue(key, flag, value);
    }

    /**
     * Redraws the geo layer the user chose (AppPrefs' hot type) for the shown ip.
     */
    public void reload() {
        loadGeoByMode();
    }

    public String getCurrentValue() {
        return getCurrentIp();
    }

    public void loadValue(String ip) {
        // Queries the hot layer directly, skipping loadGeoByMode's type and rights checks and the
        // skipNextRefresh flag.
        api.queryHotGeo(ip);
    }
}
