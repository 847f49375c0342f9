/*
 * Runs the home screen: a map, an IP search field, a bottom sheet and a left drawer, all driven by
 * LiveData in HomeViewModel. onCreate sets up map, sensor and ad services before super.onCreate;
 * initView wires the widgets and then bindViewModel attaches every observer. initData registers a
 * network monitor into viewModel.networkState, whose changes trigger locating. IP input arrives
 * from the RxBus key "ipip_selectip", from the edit field and from map clicks, and ends in
 * viewModel.searchIp or selectIp. The results come back through geoInfo and groupVisible. Version
 * checks flow through b2, startApkDownload, downloadCallback and ApkInstaller, and install
 * permission results return through onActivityResult.
 */
package com.zenlanex.ipexplore.home.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import com.alibaba.fastjson.JSON;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenlanex.baidumap.model.IPGroupBean;
import com.zenlanex.baidumap.model.LatelyGeo;
import com.zenlanex.baidumap.model.MapModelsStatus;
import com.zenlanex.baidumap.utils.OnIpLocationListener;
import com.zenlanex.image.ImageLoader;
import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.BaseApplication;
import com.zenlanex.ipexplore.app.broadreciver.LoginOutReceiver;
import com.zenlanex.ipexplore.app.model.SettingData;
import com.zenlanex.ipexplore.app.model.UrlConfig;
import com.zenlanex.ipexplore.app.socket.SocketClient;
import com.zenlanex.ipexplore.app.socket.SocketManager;
import com.zenlanex.ipexplore.app.utils.DialogFactory;
import com.zenlanex.ipexplore.app.utils.AppPrefs;
import com.zenlanex.ipexplore.app.utils.IpReporter;
import com.zenlanex.ipexplore.app.utils.SensorHelper;
import com.zenlanex.ipexplore.app.view.BaseMvvmTitleActivity;
import com.zenlanex.ipexplore.app.view.BeeToolBar;
import com.zenlanex.ipexplore.app.view.ConfirmDialog;
import com.zenlanex.ipexplore.app.view.UpdateDialog;
import com.zenlanex.ipexplore.home.model.DeviceGeoData;
import com.zenlanex.ipexplore.home.model.DiscountMessage;
import com.zenlanex.ipexplore.home.model.IPCollectionEntity;
import com.zenlanex.ipexplore.home.model.IPGeoInfoBean;
import com.zenlanex.ipexplore.home.model.IpLocationEntity;
import com.zenlanex.ipexplore.home.model.IpLocationMap;
import com.zenlanex.ipexplore.home.model.MsgNoticeEntity;
import com.zenlanex.ipexplore.home.model.UserEntity;
import com.zenlanex.ipexplore.home.model.VersionBean;
import com.zenlanex.ipexplore.home.utils.ApkUpdater;
import com.zenlanex.ipexplore.home.utils.CustomStyleLoader;
import com.zenlanex.ipexplore.home.utils.ActivityNavigatorKt;
import com.zenlanex.ipexplore.home.utils.HomeActionDispatcher;
import com.zenlanex.ipexplore.home.utils.IpUtils;
import com.zenlanex.ipexplore.home.utils.MapLayerUtils;
import com.zenlanex.ipexplore.home.utils.NetworkStateMonitor;
import com.zenlanex.ipexplore.home.view.widget.DisCountNoticeDialog;
import com.zenlanex.ipexplore.home.view.widget.HomeConnectUsDailog;
import com.zenlanex.ipexplore.home.viewmodel.HomeViewModel;
import com.zenlanex.ipexplore.login.model.LoginOutReason;
import com.zenlanex.ipexplore.login.view.dialog.LoadingDialog;
import com.zenlanex.ipexplore.ocr.OcrCameraNavKt;
import com.zenlanex.ipexplore.user.utils.PageNavigator;
import com.zenlanex.ipexplore.user.utils.UserSessionKt;
import com.zenlanex.netrequest.mvvm.model.KeyValueHolder;
import com.zenlanex.netrequest.utils.RxBus;
import com.zenlanex.netrequest.utils.StringUtils;
import com.zenlanex.netrequest.utils.UiUtil;
import com.zenlanex.netrequest.utils.lisenter.StatusBarUtils;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import action.ActionRunner;

import ads.AdsManager;

import app.binding.ActivityMainBinding;

import callback.Callback;

import app.install.ApkInstaller;

import app.ext.NetworkKtKt;

import skin.support.SkinCompatManager;

public class HomeActivity extends BaseMvvmTitleActivity<HomeViewModel, ActivityMainBinding> {

    /**
     * Static, so the double-back timing is shared by every instance of this activity. Example: a
     * press at 0 ms stores 0, a press at 1500 ms finishes, and a press at 2500 ms only shows the
     * toast again and stores 2500.
     */
    private static long lastBackPressTime = 0;
    /**
     * Width in milliseconds of the double-back window that onKeyDown checks.
     */
    private static long backPressInterval = 2000;

    /**
     * Assigned in initView. adjustPeekHeight and showIpDetail dereference it, so their observers
     * must not fire before that assignment.
     */
    private BottomSheetBehavior bottomSheet;
    /**
     * Obtained when the field is initialised, subscribed in bindViewModel, and passed back with
     * the same key to unregisterKey in onDestroy.
     */
    private Observable<String> ipSelectSubject = RxBus.getDefault().observeKey("ipip_selectip");
    private UpdateDialog updateDialog;
    /**
     * Created on the first download request and reused after that, so downloadCallback stays bound
     * to a single updater.
     */
    private ApkUpdater apkDownloader;

    private void startApkDownload(String url) {
        if (apkDownloader == null) {
            apkDownloader = new ApkUpdater(this, downloadCallback);
        }
        // download(url) runs only when installIfDownloaded() returns false.
        if (!apkDownloader.installIfDownloaded()) {
            apkDownloader.download(url);
        }
    }

    /**
     * 互动吐槽回调
     */
    private Callback<Boolean> connectUsCallback = new Callback() {
        // Only onConfirm and onCancel carry behaviour here. Java implementations of this Kotlin
        // interface must still define every method, so the rest forward to Callback.DefaultImpls,
        // which holds the interface's default bodies.
        @Override
        public void onFailure(Object data, String reasion) {
            Callback.DefaultImpls.onFailure(this, data, reasion);
        }

        @Override
        public void onConfirm() {
            // Confirm leads to login only when the dialog's stored code is 411. For any other
            // code, confirming does nothing.
            if (HomeConnectUsDailog.Companion.getCode() == 411) {
                viewModel.toLogin();
            }
        }

        @Override
        public void onCancel() {
            // Cancel opens the account page whatever the code is.
            PageNavigator.startPage(HomeActivity.this, PageNavigator.Page.ACCOUNT);
        }

        @Override
        public void onSuccess(Object data) {
            Callback.DefaultImpls.onSuccess(this, data);
        }

        @Override
        public void onChecked(Object data, boolean checked) {
            Callback.DefaultImpls.onChecked(this, data, checked);
        }

        @Override
        public void onError(int code) {
            Callback.DefaultImpls.onError(this, code);
        }

        @Override
        public void onSelected(int position) {
            Callback.DefaultImpls.onSelected(this, position);
        }

        @Override
        public void onItemSelected(Object data, int position) {
            Callback.DefaultImpls.onItemSelected(this, data, position);
        }
    };

    /**
     * 更新下载回调
     */
    private ApkUpdater.ApkUpdateListener downloadCallback = new ApkUpdater.ApkUpdateListener() {
        // Waits one second on the main thread before installing. RxLife ties the timer to this
        // activity, so it is disposed if the activity goes away first.
        @Override
        public void onReadyToInstall() {
            // 确保在主线程执行
            Observable.timer(1, TimeUnit.SECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(RxLife.as(HomeActivity.this))
                    .subscribe(delay -> installDownloadedApk(delay));
        }

        @Override
        public void onDownloaded(String localFile) {
            // The installer is created on first use, with showInstallPermissionDialog as its
            // permission hook. Both a direct download and the delayed path through
            // installDownloadedApk end here.
            if (updateInstaller == null) {
                updateInstaller = new ApkInstaller(HomeActivity.this, this::showInstallPermissionDialog);
            }
            updateInstaller.install(localFile);
        }

        @Override
        public void onCancelled() {
            // A cancelled download asks for the version again. If versionInfo emits, b2 shows the
            // update dialog again.
            viewModel.checkVersion();
        }

        private void installDownloadedApk(Long delay) throws Exception {
            // Builds a fixed path, "ipexplore.apk" in the app's external files directory, and
            // hands it to onDownloaded as if the download had just finished.
            String apkPath = getExternalFilesDir("").getAbsolutePath() + File.separator + "ipexplore.apk";
            onDownloaded(apkPath);
        }

        private void showInstallPermissionDialog() {
            // Built once and cached in permissionDialog. The dialog cannot be dismissed by
            // touching outside it.
            if (permissionDialog == null) {
                permissionDialog = DialogFactory.newDialogBuilder()
                        .create(HomeActivity.this)
                        .setMessageHtml("IP实验室即将获取应用安装权限，获取您的授权之后，将自动安装新版本，是否开始安装？")
                        .setHeaderText("安装更新提示")
                        .setConfirmText("立即开始")
                        .setOutsideCancelable(false)
                        .setCallback(new Callback() {
                            @Override
                            public void onConfirm() {
                                // Confirm asks the installer for install permission. The result
                                // comes back through onActivityResult, which forwards it to
                                // updateInstaller.
                                updateInstaller.requestInstallPermission();
                            }

                            @Override
                            public void onSuccess(Object data) {
                                Callback.DefaultImpls.onSuccess(this, data);
                            }

                            @Override
                            public void onChecked(Object data, boolean checked) {
                                Callback.DefaultImpls.onChecked(this, data, checked);
                            }

                            @Override
                            public void onFailure(Object data, String reasion) {
                                Callback.DefaultImpls.onFailure(this, data, reasion);
                            }

                            @Override
                            public void onError(int code) {
                                Callback.DefaultImpls.onError(this, code);
                            }

                            @Override
                            public void onSelected(int position) {
                                Callback.DefaultImpls.onSelected(this, position);
                            }

                            @Override
                            public void onItemSelected(Object data, int position) {
                                Callback.DefaultImpls.onItemSelected(this, data, position);
                            }

                            @Override
                            public void onCancel() {
                                Callback.DefaultImpls.onCancel(this);
                            }
                        })
                        .getDialog();
            }
            // The isShowing check keeps repeated permission requests from showing the dialog
            // twice.
            if (!permissionDialog.isShowing())
                permissionDialog.show();
        }
    };

    private ApkInstaller updateInstaller;

    private LoadingDialog loginDialog;


    @Override
    protected void initView() {
        // Initialises the tracking SDK singleton from its remote configuration and turns on its
        // logging.
        cn.com.mma.mobile.tracking.api.Countly.sharedInstance().init(getApplicationContext(), "https://trace.example/sdkconfig.xml");
        cn.com.mma.mobile.tracking.api.Countly.sharedInstance().setLogState(true);
        // Registers the no-op emptyAction as the ActionRunner action.
        ActionRunner.setAction(HomeActivity::emptyAction);

        // Passes viewModel.connectUs and connectUsCallback to the connect-us dialog, so the
        // dialog's confirm and cancel buttons reach the handlers above.
        HomeConnectUsDailog.Companion.show(viewModel.connectUs, this, connectUsCallback);
        ((FrameLayout.LayoutParams) binding.viewToolbar.getLayoutParams()).topMargin = StatusBarUtils.getStatusBarHeight(this) + UiUtil.dpToPxInt(10);
        // onStart shows this dialog when AppPrefs.isLowEnable() is false.
        loginDialog = new LoadingDialog(this);
        // The loading page starts in its loading state. initData also posts true to
        // viewModel.loading.
        binding.loadingPage.showLoading();
        // Marker clicks on the map reach locationCallback, which selects the clicked IP.
        binding.mapView.setClickCallback(locationCallback);

        // The bottom sheet content binds to the same view model and uses this activity as
        // lifecycle owner.
        binding.bottomSheetView.bindViewModel(viewModel, this);

        // The behaviour object is kept in a field so peek height and collapsing can be controlled
        // later. Both callback methods below are empty.
        bottomSheet = BottomSheetBehavior.from(binding.bottomSheet);
        bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull @org.jetbrains.annotations.NotNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull @org.jetbrains.annotations.NotNull View bottomSheet, float slideOffset) {

            }
        });
        //底部菜单展示
        binding.avatarView.setOnClickListener(this::expandSheet);

        //当前ip
        binding.ipEditText.setOnClickListener(this::onIpClick);
        // Focus is disabled so a tap on the field fires onIpClick rather than opening the
        // keyboard. The text is set only by showCurrentIp.
        binding.ipEditText.setFocusable(false);
        binding.ipEditText.setFocusableInTouchMode(false);
        binding.ivScan.setOnClickListener(this::onScanClick);
        binding.ipEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                // The clear button shows only for non-empty text that differs from the
                // R.string.ip_current placeholder. The placeholder and empty text both hide it.
                if (StringUtils.isNotEmpty(input) && !getString(R.string.ip_current).equals(input)) {
                    binding.clearButton.setVisibility(View.VISIBLE);
                } else {
                    binding.clearButton.setVisibility(View.GONE);
                }
            }
        });
        // The last two observers are registered here, and bindViewModel adds the rest.
        binding.clearButton.setOnClickListener(this::onClearClick);
        viewModel.mapMessage.observe(this, message -> showMapMessage(message));
        viewModel.selectedLocation.observe(this, location -> handleSelectLocation(location));
        bindViewModel();
    }

    private void onClearClick(View view) {
        // Returns without doing anything while mapView.isReady() reports true. The same guard
        // opens onScanClick, onIpClick and requestLocation, and expandSheet proceeds only when the
        // check is false.
        if (binding.mapView.isReady()) return;
        // Resets the map, empties the search text and locates again, so the field goes back to the
        // device's own IP.
        binding.mapView.reset(true);
        viewModel.searchText.postValue("");
        viewModel.locate();
    }

    private void onScanClick(View view) {
        if (binding.mapView.isReady()) return;
        UserEntity userDetail = AppPrefs.getUserDetail();
        // Either the IP-scan permission or the scan-login permission is enough to open the OCR
        // camera.
        if (userDetail.getIpScanEnable() || userDetail.getScanLoginEnable()) {
            OcrCameraNavKt.openOcrCamera(this);
        } else {
            showToast("没有扫描相关权限，请联系管理员开通");
        }
    }

    private void onIpClick(View view) {
        if (binding.mapView.isReady()) return;
        String ip = binding.ipEditText.getText().toString().trim();
        // When the field shows the placeholder, the real IP is taken from viewModel.currentIp
        // before the detail page opens.
        if (getString(R.string.ip_current).equals(ip))
            ip = viewModel.currentIp.getValue().toString();
        ActivityNavigatorKt.openIpDetail(this, ip);
    }

    private void showMapMessage(String message) {
        binding.mapView.showMessage(message);
    }

    private void handleSelectLocation(String location) {
        // The selected key is cleared first. Only locationCallback sets it, from a map click.
        viewModel.selectedKey = "";
        if ("#-1".equals(location)) {
            IPGeoInfoBean geoInfo = viewModel.geoInfo.getValue();
            if (geoInfo == null) {
                geoInfo = new IPGeoInfoBean();
            }
            // Nulling current makes showIpDetail skip marker loading when geoInfo fires. Posting
            // true to groupVisible redraws the IP groups.
            geoInfo.setCurrent(null);
            viewModel.geoInfo.postValue(geoInfo);
            viewModel.groupVisible.postValue(Boolean.TRUE);
        } else {
            String[] parts = location.split("#");
            viewModel.selectIp(parts[0]);
        }
    }

    @Override
    public boolean shouldShowToolBar(@org.jetbrains.annotations.NotNull BeeToolBar toolBar) {
        // The base toolbar is hidden. initView instead sets viewToolbar's top margin to the status
        // bar height plus 10dp.
        return false;
    }

    @SuppressLint("CheckResult")
    private void bindViewModel() {
        // Socket messages go to handleDiscountNotice through socketListener.
        SocketManager.getInstance().setListener(socketListener);
        viewModel.mapStyle.observe(this, delegate -> applyTheme(delegate));
        viewModel.currentIp.observe(this, content -> handleIpChange(content));
        viewModel.userInfo.observe(this, userDetail -> showUserInfo(userDetail));
        viewModel.groupVisible.observe(this, show -> showIpGroups(show));
        viewModel.geoInfo.observe(this, geoInfo -> showIpDetail(geoInfo));
        viewModel.peekHeight.observe(this, size -> adjustPeekHeight(size));
        viewModel.loginEvent.observe(this, login -> handleLoginEvent(login));
        // Each version result goes to b2, which shows the update dialog.
        viewModel.versionInfo.observe(this, versionBean -> b2(versionBean));
        viewModel.latelyGeo.observe(this, latelyGeoEntity -> showLatelyGeo(latelyGeoEntity));
        // The returned Disposable is dropped, which is why CheckResult is suppressed. onDestroy
        // calls unregisterKey for this subject.
        ipSelectSubject.subscribe(ipText -> handleIpInput(ipText));
        viewModel.searchText.observe(this, ipText -> showCurrentIp(ipText));
        viewModel.deviceGeo.observe(this, geoData -> showTrace(geoData));
        viewModel.hotPointLive.observe(this, data -> binding.mapView.showTrack(data));
        // NetworkStateMonitor, registered in initData, feeds networkState. Each change may start
        // locating through requestLocation.
        viewModel.networkState.observe(this, status -> requestLocation(status));
        HomeActionDispatcher dispatcher = new HomeActionDispatcher();
        // A single dispatcher is created here, and the logout listener passes it each logout
        // reason.
        LoginOutReceiver.setListener(reason -> handleLogout(dispatcher, reason));
    }

    private void handleLogout(HomeActionDispatcher dispatcher, String reason) {
        dispatcher.dispatchAction(this, reason);
    }

    private void applyTheme(String url) {
        // Three cases decide the style. A non-empty value other than "defult" is copied as a
        // custom style. "defult" leaves the path empty. An empty value uses a fixed style id only
        // when eye mode is on.
        String styleUrl = "";
        if (StringUtils.isNotEmpty(url)) {
            if (!"defult".equals(url)) {
                styleUrl = CustomStyleLoader.copyStyleFile(this, url);
            }
        } else if (AppPrefs.isEyeOpen()) {
            styleUrl = CustomStyleLoader.copyStyleFile(this, "f32636c1994e6bd326f53858277deba8");
        }
        // The special layer selects the "night" skin with a dark status bar. Otherwise the default
        // skin and a light status bar are used.
        if (MapLayerUtils.isSpecialLayerSelected()) {
            StatusBarUtils.setDarkMode(this);
            SkinCompatManager.getInstance().loadSkin("night",1);
        } else {
            StatusBarUtils.setLightMode(this);
            SkinCompatManager.getInstance().loadSkin("",1);

        }
        binding.mapView.setMapStyle(styleUrl);
        // Re-posting the current latelyGeo makes showLatelyGeo redraw it on the restyled map.
        LatelyGeo geo = viewModel.latelyGeo.getValue();
        if (geo != null)
            viewModel.latelyGeo.postValue(geo);
    }

    private void handleIpChange(String ip) {
        // Runs only when the field does not already hold an IP, so a searched IP is not replaced.
        // A value that is not an IP is shown as a toast message.
        if (!StringUtils.isIp(binding.ipEditText.getText().toString().trim())) {
            viewModel.searchText.postValue(getString(R.string.ip_current));
            if (StringUtils.isIp(ip))
                viewModel.searchIp(ip);
            else
                showToast(ip);
        }
    }

    private void handleDiscountNotice(Object data) {
        // Coupons go through a2, which checks the user's coupon flag. Message notices open a
        // dialog. Other payload types are ignored.
        if (data instanceof DiscountMessage) {//优惠券
            a2(((DiscountMessage) data).getImageUrl());
        } else if (data instanceof MsgNoticeEntity) {//消息
            DisCountNoticeDialog.showNotice(this, (MsgNoticeEntity) data);
        }
    }

    private void b2(VersionBean versionBean) {
        // Force update is accepted as either "1" or "true".
        boolean isForce = "1".equals(versionBean.getForce_update()) || "true".equals(versionBean.getForce_update());
        // The dialog is created only on the first call. Later versionInfo values reuse the dialog
        // built from the first VersionBean.
        if (updateDialog == null)
            updateDialog = UpdateDialog.create(this, versionBean.getVer_name(), versionBean.getDescription(), versionBean.getVer_url(), isForce, new Callback<String>() {
                @Override
                public void onSuccess(String url) {
                    // The update dialog's success callback delivers the download URL.
                    startApkDownload(url);
                }

                @Override
                public void onChecked(String data, boolean checked) {
                    Callback.DefaultImpls.onChecked(this, data, checked);
                }

                @Override
                public void onFailure(String data, String reasion) {
                    Callback.DefaultImpls.onFailure(this, data, reasion);
                }

                @Override
                public void onError(int code) {
                    Callback.DefaultImpls.onError(this, code);
                }

                @Override
                public void onConfirm() {
                    Callback.DefaultImpls.onConfirm(this);
                }

                @Override
                public void onSelected(int position) {
                    Callback.DefaultImpls.onSelected(this, position);
                }

                @Override
                public void onItemSelected(Object data, int position) {
                    Callback.DefaultImpls.onItemSelected(this, data, position);
                }

                @Override
                public void onCancel() {
                    Callback.DefaultImpls.onCancel(this);
                }
            });
        if (!updateDialog.isShowing())
            updateDialog.show();
    }

    private void handleLoginEvent(KeyValueHolder event) {
        // The value is cast to SettingData before the key is checked. The "login_out" key logs out
        // with a NORMAL reason, and any other key shows the setting's value.
        SettingData settingData = (SettingData) event.getValue();
        if ("login_out".equals(event.getKey())) {
            UserSessionKt.logout(this, LoginOutReason.NORMAL);
        } else {
            showToast(settingData.getValue());
        }
    }


    private void showLatelyGeo(LatelyGeo geo) {
        binding.mapView.showLatelyGeo(geo);
    }


    private void handleIpInput(String ipText) throws Exception {
        // The drawer is hidden and fromSearch is set before searching, so the view model can tell
        // that this search came from user input.
        viewModel.searchText.postValue(ipText);
        binding.viewLeftDraw.hide();
        viewModel.fromSearch = true;
        // A '/' means two addresses. They are split and passed as a String[] to the overload of
        // searchIp that takes an array.
        if (ipText.contains("/")) {//2个ip
            String[] twoIp = (String[]) IpUtils.splitIps(ipText).toArray(new String[0]);
            viewModel.searchIp(twoIp);
        } else if (IpUtils.isIp(ipText) || IpUtils.isDomain(ipText)) {//单个ip或域名
            viewModel.searchIp(ipText);
        } else {
            showToast(ipText);
        }
    }

    private void showCurrentIp(String ipText) {
        binding.ipEditText.setText(ipText);
    }

    private void showTrace(DeviceGeoData geoData) {
        // An empty trace list produces a toast. Otherwise the entity list is serialised to JSON
        // for the map's route drawing.
        if (geoData.entity.isEmpty()) {
            showToast("暂无更多轨迹信息");
        } else {
            binding.mapView.showRoute(JSON.toJSONString(geoData.entity));
        }
    }

    private void requestLocation(Boolean show) {
        if (binding.mapView.isReady()) return;
        // The Boolean argument is ignored. Locating starts only when the network is connected and
        // no locate call is in progress.
        if (NetworkKtKt.isConnected(this) && !viewModel.isLocating())
            viewModel.locate();
    }

    /**
     * 位置点击回调
     */
    private OnIpLocationListener locationCallback = (result, ipText) -> {
        // Builds the selection key from the clicked IP and the marker's index before selecting.
        // handleSelectLocation is the path that clears it.
        viewModel.selectedKey = viewModel.buildIndexKey(ipText, result.getIndex());
        viewModel.selectIp(ipText);
    };


    private void adjustPeekHeight(Double content) {
        // Adds 10dp, converted to pixels, and truncates. Example: 300.7 plus 30 px at density 3
        // gives 330. The second argument animates the change.
        int dp = (int) (content + UiUtil.dpToPxInt(10));
        bottomSheet.setPeekHeight(dp, true);
    }

    private void showIpDetail(IPGeoInfoBean ipGeoInfoBean) {
        // Skipped when current is null, which handleSelectLocation sets for the "#-1" case.
        if (ipGeoInfoBean.getCurrent() != null) {
            IpLocationEntity entity = ipGeoInfoBean.getCurrent();
            String loactions = entity.getLoactions();
            IpLocationMap map = entity.getMap();
            String border = "";
            boolean isChinaBorder = false;
            // Without map data the border is an empty string and the China-border flag is false.
            if (map != null) {
                border = map.getBorderGeo();
                isChinaBorder = map.isChinaBorder();
            }
            // Switches the map to single-IP mode, draws the markers, collapses the sheet and then
            // loads the details for that IP.
            binding.mapView.setStatus(MapModelsStatus.SINGER_MODEL);
            binding.mapView.loadMarkers(loactions, border, isChinaBorder);
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            viewModel.loadIpDetail(entity.getIp());
        }
    }

    private void showIpGroups(Boolean show) {
        // The Boolean is ignored. The map always switches to group mode and resets, and groups are
        // drawn only when location data exists.
        binding.mapView.setStatus(MapModelsStatus.GROUP_MODEL);
        binding.mapView.reset(false);
        if (!viewModel.isIpLocationEmpty()) {
            List<IpLocationEntity> entities = viewModel.getIpLocationList();
            List<IPGroupBean> tmp = new ArrayList<>();
            IPGroupBean groupBean;
            // Copies ip, index and locations from each entity into a map-layer IPGroupBean.
            for (IpLocationEntity entity : entities) {
                groupBean = new IPGroupBean();
                groupBean.setIp(entity.getIp());
                groupBean.setIndex(entity.getIndex());
                groupBean.setLocations(entity.getLoactions());
                tmp.add(groupBean);
            }
            binding.mapView.showIpGroups(tmp);
        }
    }

    private void showUserInfo(UserEntity userDetail) {
        // The avatar URL is the base URL followed directly by the user's avatar path, with the
        // default ring as both placeholder and error image.
        ImageLoader.builder()
                .setView(binding.avatarView)
                .setPlaceholderResId(R.drawable.defult_ring)
                .setErrorResId(R.drawable.defult_ring)
                .setImageView(binding.avatarView)
                .build()
                .loadImageFade(String.format("%s%s", UrlConfig.getBaseUrl(), userDetail.getUserAvater()));
        String mapModel = AppPrefs.getMapStyleId();
        // Posting the saved style id triggers applyTheme whenever user info arrives.
        viewModel.mapStyle.postValue(mapModel);

    }

    private void expandSheet(View v) {
        // Opens the left drawer, not the bottom sheet held in bottomSheet.
        if (!binding.mapView.isReady())
            binding.viewLeftDraw.setState(BottomSheetBehavior.STATE_EXPANDED);
    }


    @Override
    protected void initData() {
        // Posts true to viewModel.loading before any data request.
        showLoading2();
        IpReporter.postApiLog("open_app");
        // The monitor writes into viewModel.networkState, which bindViewModel routes to
        // requestLocation.
        NetworkStateMonitor.getInstance().register(this, viewModel.networkState);
        if (!NetworkKtKt.isConnected(this))
            showToast("网络错误");
    }


    /**
     * No-op body registered with ActionRunner in initView.
     */
    private static void emptyAction() {
    }

    private void showLoading2() {
        viewModel.loading.postValue(true);
    }

    @Override
    protected ActivityMainBinding createBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        // Request 201 with RESULT_OK marks the IP as collected, with the "desc" extra or an empty
        // string when there is no Intent. The view model is updated and the collection LiveData is
        // posted.
        if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            String desc = data != null ? data.getStringExtra("desc") : "";
            viewModel.updateCollection(true, desc);
            viewModel.collection.postValue(new IPCollectionEntity(true, desc));
        }

        // Every result is also forwarded to the installer, so the install permission grant can
        // continue the update.
        if (updateInstaller != null) {
            updateInstaller.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 接受消息
     */
    private SocketClient.MessageListener socketListener = this::handleDiscountNotice;

    /**
     * The coupon image is shown only when the user's app_user_coupon flag is true.
     */
    public void a2(String url) {
        boolean isShowMessage = AppPrefs.getUserDetail().getApp_user_coupon();
        if (isShowMessage) {//发放了优惠券
            DisCountNoticeDialog.showImageNotice(this, url);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // User info is reloaded on every resume. Through showUserInfo this also re-posts the map
        // style.
        viewModel.loadUserInfo();
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // The skin-aware delegate lets SkinCompatManager swap the "night" and default skins in
        // applyTheme.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    protected void onCreate(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // The stored trace start point is cleared, and the map, sensor and ad services are set up
        // before super.onCreate runs.
        AppPrefs.setTracePointStart("");//情况绘制轨迹的数据
        BaseApplication.mapManager.initUmeng();
        BaseApplication.mapManager.initBaiduMap();
        SensorHelper.getInstance(this);
        BaseApplication.mapManager.initBaiduMap();
        AdsManager.getInstance().init(this, UrlConfig.getDapUrl());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start reports the IP, checks for a new version and loads notices.
        IpReporter.reportIp(this);
        viewModel.checkVersion();//判断是否有新版本
        viewModel.loadNotice();
        // The loading dialog shows when AppPrefs.isLowEnable() is false.
        if (!AppPrefs.isLowEnable())
            loginDialog.showDialog();
        // The socket runs between onStart and onStop.
        SocketManager.getInstance().start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hot type "2" is cleared when the activity is destroyed. Other values are kept.
        if ("2".equals(AppPrefs.getHotTypeId())) {
            AppPrefs.setHotTypeId("");
        }
        //取消订阅
        RxBus.getDefault().unregisterKey("ipip_selectip", ipSelectSubject);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second back press within backPressInterval finishes the activity. Otherwise the
            // time is stored and a hint is shown. Back is always consumed here.
            if (System.currentTimeMillis() - lastBackPressTime < backPressInterval) {
                finish();
            } else {
                lastBackPressTime = System.currentTimeMillis();
                // 显示提示消息
                showToast(getString(R.string.exit_message));
            }
            return true; // 表示事件已被处理
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the socket started in onStart, so notices only arrive while the activity is
        // visible.
        SocketManager.getInstance().stop();
    }


    /**
     * Filled on first use by showInstallPermissionDialog and reused after that.
     */
    private ConfirmDialog permissionDialog;
}
