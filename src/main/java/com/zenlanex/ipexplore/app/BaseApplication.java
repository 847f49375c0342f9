/*
 * Runs once when the process starts and sets up app-wide state before any screen opens. It
 * installs the crash handler and screen info, then configures the NetRequest client: a header
 * interceptor, response handlers keyed 1 and 2, an error handler keyed 0, and the base URL. It
 * then sets the Album image loader, map SDK pre-initialisation, the default pull-to-refresh header
 * and footer, and the skin inflaters. Last come the native library and, from API 29, the OAID. The
 * steps write to singletons and static settings, so later code reads them, and each takes effect
 * only for work started after its call.
 */
package com.zenlanex.ipexplore.app;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDexApplication;

import com.zenlanex.album.Album;
import com.zenlanex.album.AlbumConfig;
import com.zenlanex.baidumap.SdkInitHelper;
import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.model.UrlConfig;
import com.zenlanex.ipexplore.app.request.ApiResponseHandler;
import com.zenlanex.ipexplore.app.request.ErrorHandler;
import com.zenlanex.ipexplore.app.request.HeaderInterceptor;
import com.zenlanex.ipexplore.app.request.HomeResponseHandler;
import com.zenlanex.ipexplore.app.request.ImageLoader;
import com.zenlanex.ipexplore.app.utils.CrashHandler;
import com.zenlanex.netrequest.NetRequestConfig;
import com.zenlanex.netrequest.catchs.TokenStore;
import com.zenlanex.netrequest.utils.UiUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import oaid.OaidHelper;

public class BaseApplication extends MultiDexApplication {
    /**
     * Static and created when the class loads, so other code reaches the same helper through
     * BaseApplication.mapManager; onCreate only calls its preInitUmeng step.
     */
    public static SdkInitHelper mapManager = new SdkInitHelper();

    @Override
    public void onCreate() {
        super.onCreate();
        CrashHandler.getInstance().init(this);
        UiUtil.initScreenInfo(this);
        // 初始化NetRequest框架
        NetRequestConfig.getInstance()
                .setInterceptor(new HeaderInterceptor())
                .addResponseHandler(1, new ApiResponseHandler())
                .addResponseHandler(2, new HomeResponseHandler())
                .addErrorHandler(0, new ErrorHandler())
                .setDebug(true)
                .setContext(this)
                .setTag("request")
                .setBaseUrl(UrlConfig.resolveBaseUrl());
        // 初始化图片加载框架
        Album.initialize(
                AlbumConfig.newBuilder(this)
                        .setAlbumLoader(new ImageLoader())
                        .build());

        //预初始化百度地图
        mapManager.preInitUmeng();

        // Must stay before any SmartRefreshLayout is created, since the defaults it registers are
        // static and only layouts built afterwards pick them up.
        initSmartRefresh();

        // Adds inflaters for appcompat, material, constraint and card views so those widgets can
        // be skinned; status bar colour and window background skinning are switched off.
        skin.support.SkinCompatManager.withoutActivity(this)
                .addInflater(new skin.support.app.SkinAppCompatViewInflater())
                .addInflater(new skin.support.design.app.SkinMaterialViewInflater())
                .addInflater(new skin.support.constraint.app.SkinConstraintViewInflater())
                .addInflater(new skin.support.app.SkinCardViewInflater())
                .setSkinStatusBarColorEnable(false)
                .setSkinWindowBackgroundEnable(false)
                .loadSkin();
        // If the library is missing, UnsatisfiedLinkError leaves onCreate and startup fails after
        // everything above has run.
        System.loadLibrary("msaoaidsec");
        // Stored for TokenStore.getOaid (sent with the IP log); read as OaidDemoAcitvity does, from
        // Android 10 on.
        if (Build.VERSION.SDK_INT > 28) {
            // On API 28 and below nothing here calls TokenStore.setOaid.
            new OaidHelper(TokenStore::setOaid).init(this);
        }
    }
    /**
     * 全局刷新控件统一配置
     */
    private void initSmartRefresh() {
        // Each default is a method reference that SmartRefreshLayout calls with the layout's own
        // context when that layout needs it.
        SmartRefreshLayout.setDefaultRefreshInitializer(BaseApplication::initRefreshLayout);
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(BaseApplication::createRefreshHeader);
        SmartRefreshLayout.setDefaultRefreshFooterCreator(BaseApplication::createRefreshFooter);
        // These are public static strings, so the assignments change the labels of every
        // ClassicsHeader and ClassicsFooter shown after this point.
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉刷新";
        ClassicsHeader.REFRESH_HEADER_RELEASE = "释放刷新";
        ClassicsFooter.REFRESH_FOOTER_PULLING = "上拉加载更多";
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "已经到头了";
        ClassicsFooter.REFRESH_FOOTER_RELEASE = "释放加载";
    }

    private static void initRefreshLayout(Context context, RefreshLayout refreshLayout) {
        // White is passed as the primary colour and c_757575 as the accent colour, for every
        // layout through the default initializer.
        refreshLayout.setPrimaryColorsId(R.color.white, R.color.c_757575);
    }

    private static RefreshHeader createRefreshHeader(Context context, RefreshLayout refreshLayout) {
        ClassicsHeader header = new ClassicsHeader(context);
        header.setDrawableSize(22);
        header.setTextSizeTitle(14);
        header.setTextSizeTime(12);
        // The explicit white background matches the primary colour set in initRefreshLayout.
        header.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        return header;
    }

    /**
     * Same setup as the header, but without the setTextSizeTime(12) call.
     */
    private static RefreshFooter createRefreshFooter(Context context, RefreshLayout refreshLayout) {
        ClassicsFooter foot = new ClassicsFooter(context);
        foot.setDrawableSize(22);
        foot.setTextSizeTitle(14);
        foot.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        return foot;
    }
}
