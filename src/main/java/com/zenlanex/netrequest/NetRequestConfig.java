/*
 * Keeps the network layer's settings in static fields that are read through static getters:
 * application context and tag, base URL, debug flag, a RequestBuilderProvider and two handler
 * tables keyed by int id. The nested Builder writes each setting into those statics as soon as its
 * method is called, with no build step, so a chain like newBuilder().init(context).setBaseUrl(url)
 * takes effect call by call. Many getters and builder methods only forward to another member under
 * a different name. Readers that need the context or tag must run after init or setContext.
 */
package com.zenlanex.netrequest;

import android.content.Context;

import com.zenlanex.netrequest.http.interceptors.BaseCallbackHandler;
import com.zenlanex.netrequest.http.interceptors.BaseResponseHandler;
import com.zenlanex.netrequest.http.interceptors.RequestBuilderProvider;
import com.zenlanex.netrequest.log.FileLogger;

import java.util.HashMap;
import java.util.WeakHashMap;

/**
 * @Description: 网络请求配置参数
 */
public class NetRequestConfig {
    private static Context appContext;

    private static RequestBuilderProvider cookieHolder;

    private static HashMap<Integer, BaseResponseHandler> requestInterceptors = new HashMap<>();
    private static HashMap<Integer, BaseCallbackHandler> responseInterceptors = new HashMap<>();

    private static String baseUrl;


    private static boolean debugMode;

    private static String appTag;

    /**
     * Computed once, when the class is initialised, from whatever appTag holds at that moment.
     * Later init or setContext calls that change appTag do not update it.
     */
    public final static String LOGIN_OUT_ACTION = appTag + "ACTION_LOGIN_OUT";

    public final static String loginOutAction = LOGIN_OUT_ACTION;



    /**
     * Each call returns a fresh Builder, but every builder writes the same static fields, so there
     * is one configuration per process and the last write wins.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static Builder getInstance() {
        return newBuilder();
    }

    public static String getAppTag() {
        return appTag;
    }

    public static BaseCallbackHandler getResponseInterceptor(int id) {
        return responseInterceptors.get(id);
    }

    public static RequestBuilderProvider getCookieHolder() {
        return cookieHolder;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Returns the handler stored by addRequestInterceptor or addResponseHandler for this id, or
     * null when none was added; getResponseHandler reads the same table.
     */
    public static BaseResponseHandler getRequestInterceptor(int id) {
        return requestInterceptors.get(id);
    }

    public static BaseResponseHandler getResponseHandler(int id) {
        return getRequestInterceptor(id);
    }

    /**
     * Reads the table filled by addResponseInterceptor and addErrorHandler, and returns null for
     * an unknown id.
     */
    public static BaseCallbackHandler getCallbackHandler(int id) {
        return getResponseInterceptor(id);
    }

    /**
     * getContext, getAppContext and getmConetxt all return the same field, which stays null until
     * init or setContext has run.
     */
    public static Context getContext() {
        return appContext;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Context getmConetxt() {
        return appContext;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    protected static void setContext(Context context) {
        appContext = context;
    }


    public static class Builder {
        private WeakHashMap<String, Object> cache;

        /**
         * A second handler under the same id replaces the first, since the table is a HashMap.
         */
        public Builder addResponseInterceptor(int id, BaseCallbackHandler responseHandler) {
            responseInterceptors.put(id, responseHandler);
            return this;
        }

        public Builder addRequestInterceptor(int id, BaseResponseHandler requestHandler) {
            requestInterceptors.put(id, requestHandler);
            return this;
        }

        /**
         * Must run before PrefsStore or StoragePaths are first used, because both read getContext
         * and getAppTag. For the package com.zenlanex.ipexplore the tag is
         * "atbAsiacom.zenlanex.ipexplore".
         */
        public Builder init(Context context) {
            setContext(context);
            appTag = "atbAsia" + context.getPackageName();
            return this;
        }

        /**
         * The tag only goes to a new FileLogger's writeLog call. Nothing is kept in this
         * configuration, so getAppTag is unaffected.
         */
        public Builder setLogTag(String tags) {
            FileLogger fileLogger = new FileLogger();
            fileLogger.writeLog(tags);
            return this;
        }

        public Builder setCookieHolder(RequestBuilderProvider cookieHolder) {
            NetRequestConfig.cookieHolder = cookieHolder;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            NetRequestConfig.baseUrl = baseUrl;
            return this;
        }

        public Builder setDebugMode(boolean isdebug){
            NetRequestConfig.debugMode = isdebug;
            return this;
        }

        public Builder setInterceptor(RequestBuilderProvider provider) {
            return setCookieHolder(provider);
        }

        public Builder addResponseHandler(int id, BaseResponseHandler handler) {
            return addRequestInterceptor(id, handler);
        }

        public Builder addErrorHandler(int id, BaseCallbackHandler handler) {
            return addResponseInterceptor(id, handler);
        }

        public Builder setDebug(boolean isdebug) {
            return setDebugMode(isdebug);
        }

        /**
         * Does what init does; init itself calls this through its setContext(context) line.
         */
        public Builder setContext(Context context) {
            NetRequestConfig.setContext(context);
            appTag = "atbAsia" + context.getPackageName();
            return this;
        }

        public Builder setTag(String tag) {
            return setLogTag(tag);
        }

    }
}
