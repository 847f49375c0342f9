/*
 * WebView subclass that sets itself up the same way in every constructor. It installs its own
 * WebViewClient and WebChromeClient, applies fixed WebSettings, and registers a JsBridge object
 * under the name JsUtils. Page-finished, progress and bridge events are all passed to one optional
 * WebViewCallback. Each event handler reads the callback field when the event fires and checks it
 * for null, so a callback set after construction still receives later events, and events that
 * arrive earlier are simply not delivered.
 */
package com.zenlanex.ipexplore.app.view.tbsweb;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elvishew.xlog.XLog;
import com.zenlanex.netrequest.http.interceptors.RequestSigner;

public class X5WebView extends WebView {
    /**
     * Read by both clients and the JsBridge at event time; setWebViewCallBack can replace it, and
     * null turns off delivery.
     */
    private WebViewCallback callback;


    public X5WebView(Context context) {
        super(wrapContext(context));
        this.setWebViewClient(webViewClient);
        this.setWebChromeClient(chromeClient);
        initSettings();
    }

    /**
     * Must be static because it runs inside the super(...) argument list, where Java allows no
     * instance calls.
     */
    private  static  Context wrapContext(Context context) {
        // Android 6.0 以下使用独立的配置上下文
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context;
        }
        Configuration config = new Configuration();
        return context.createConfigurationContext(config);
    }

    /**
     * Field initializers run after super() returns but before the rest of the constructor body, so
     * this client and chromeClient already exist when the constructors install them.
     */
    private WebViewClient webViewClient = new WebViewClient(){

        @Override
        public void onPageFinished(WebView mWebView, String s) {
            super.onPageFinished(mWebView, s);
            XLog.d(s);
            if (callback!= null){
                // The title comes from the view at the time the page finishes, and the URL is the
                // one passed in by the WebView.
                callback.onPageFinished(mWebView.getTitle(),s);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // URLs beginning with http, which includes https, are loaded again in this same view
            // by an explicit loadUrl. Returning true tells the WebView not to load them itself as
            // well.
            if (url.startsWith("http")||(url.startsWith("https"))) {
                view.loadUrl(url);
                return true;
            }else if (url.startsWith("javascript")) {
                // For javascript: URLs the base class decides the result.
                return super.shouldOverrideUrlLoading(view, url);
            }   else {
                // Any other scheme returns false, so the WebView goes on loading it by itself.
                return false;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if (url.startsWith("http")||(url.startsWith("https"))) {
                view.loadUrl(url);
                return true;
            }else if (url.startsWith("javascript")) {
                return super.shouldOverrideUrlLoading(view, request);
            }   else {
                return false;
            }
        }
    };
    /**
     * Passes each progress value, from 0 to 100, on to the callback after the base class has
     * handled it.
     */
    private WebChromeClient chromeClient = new WebChromeClient(){
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (callback!= null){
                callback.onProgressChanged(newProgress);
            }
        }
    };

    @SuppressLint("SetJavaScriptEnabled")
    private void initSettings(){
        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        // The user agent from RequestSigner applies until setUserAgent replaces it.
        webSettings.setUserAgentString(RequestSigner.getUserAgent());
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // LOAD_NO_CACHE ignores cached copies, so every load goes to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSavePassword(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小

        // The page's JavaScript reaches the bridge as window.JsUtils, for example
        // JsUtils.showInfoFromJs(2).
        this.addJavascriptInterface(new JsBridge(), "JsUtils");
        // This replaces the ON_DEMAND value set earlier, so ON is the state that stays in effect.
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // Compatibility mode lets the WebView decide case by case whether to load insecure
        // subresources on a secure page.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    /**
     * Replaces the user agent set in initSettings; the new value applies to requests made after
     * this call.
     */
    public void setUserAgent(String userAgent){
        this.getSettings().setUserAgentString(userAgent);
    }

    public void setWebViewCallBack(WebViewCallback callback){
        this.callback = callback;
    }

    @SuppressLint("JavascriptInterface")
    public class JsBridge{
        @JavascriptInterface
        public void showInfoFromJs(int terminal){
            if (callback != null){
                callback.onInfoFromJs(terminal);
            }
        }
    }

    /**
     * Layout inflation from XML uses this constructor; it performs the same setup as the
     * one-argument form.
     */
    public X5WebView(Context context, AttributeSet attrs) {
        super(wrapContext(context), attrs);
        this.setWebViewClient(webViewClient);
        this.setWebChromeClient(chromeClient);
        initSettings();

    }

    public X5WebView(Context context, AttributeSet attrs,
                     int defStyle) {
        super(wrapContext(context), attrs, defStyle);
        this.setWebViewClient(webViewClient);
        this.setWebChromeClient(chromeClient);
        initSettings();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public X5WebView(Context context, AttributeSet attrs, int arg2, int arg3) {
        super(wrapContext(context), attrs, arg2, false);
        this.setWebViewClient(webViewClient);
        this.setWebChromeClient(chromeClient);
        initSettings();
    }
}
