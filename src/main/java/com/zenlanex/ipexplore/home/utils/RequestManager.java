/*
 * Builds and runs Retrofit requests that report back through a RequestCallback. Each call rebuilds
 * the Retrofit instance for the request's base URL, or the default from UrlConfig, and creates one
 * of two services: HttpApi for requests described by an annotated object, UrlApi for plain URL
 * fetches. The resulting Flowable is wrapped with a tag, target and priority, subscribed on the io
 * scheduler and observed on the Android main thread by a RequestObserver. The Retrofit and service
 * fields are shared and overwritten by every request.
 */
package com.zenlanex.ipexplore.home.utils;

import android.annotation.SuppressLint;

import com.zenlanex.ipexplore.app.model.UrlConfig;
import com.zenlanex.netrequest.mvvm.basic.RequestObserver;
import com.zenlanex.netrequest.mvvm.model.RequestModel;
import com.zenlanex.netrequest.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import callback.RequestCallback;

import app.network.HttpApi;
import app.network.HttpClientHolder;

import app.request.RequestAnnotations;
import app.request.RequestWrapper;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RequestManager {
    private static RequestManager instance;

    private Retrofit retrofit;

    /**
     * Service for plain URL fetches, replaced on each requestByUrl call.
     */
    private UrlApi plainApi;
    /**
     * Service for annotated-object requests, replaced on each requestByModel call.
     */
    private HttpApi modelApi;

    /**
     * Rebuilt on every request so that the base URL can differ per call; isModel decides which of
     * the two service fields is replaced.
     */
    private void initApi(String baseUrl, boolean isModel) {
        retrofit = new Retrofit.Builder()
                /* 设置OkHttpClient，如果不设置会提供一个默认的 */
                .client(HttpClientHolder.getClient())
                /* 设置baseUrl */
                .baseUrl(baseUrl)
                /* 添加String转换器 */
                .addConverterFactory(ScalarsConverterFactory.create())
                /* 添加RxJava转换器 */
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        if (isModel) {
            modelApi = retrofit.create(HttpApi.class);
        } else {
            plainApi = retrofit.create(UrlApi.class);
        }
    }


    /**
     * Returns null when obj is null, in which case requestByModel does nothing and the callback is
     * never called; otherwise obj's annotations give the base URL, path, params and body.
     */
    private Flowable buildModelRequest(int type, Object obj) {
        Flowable observable = null;
        if (obj != null) {
            RequestModel model = RequestAnnotations.toRequestModel(obj);
            if (StringUtils.isNotEmpty(model.getBaseUrl())) {
                //动态修改baseUrl
                initApi(model.getBaseUrl(), true);
            } else {
                //默认的baseUrl
                initApi(UrlConfig.resolveBaseUrl(), true);
            }
            // Type 1 sends params as a GET query, 3 posts the body as JSON, and 2 or any other
            // value posts params as a form.
            switch (type) {
                // GET
                case 1:
                    observable = modelApi.getQuery(model.getPath(), model.getParams());
                    break;
                // POST
                case 3:
                    observable = modelApi.postJson(model.getPath(), model.getBody());
                    break;
                //POST
                case 2:
                default:
                    observable = modelApi.postForm(model.getPath(), model.getParams());
                    break;
            }
        }
        return observable;
    }

    /**
     * An empty base URL falls back to the default from UrlConfig.
     */
    private Flowable buildStringRequest(int type, String baseUrl, String url) {
        Flowable observable = null;
        if (StringUtils.isNotEmpty(baseUrl)) {
            //动态修改baseUrl
            initApi(baseUrl, false);
        } else {
            //默认的baseUrl
            initApi(UrlConfig.resolveBaseUrl(), false);
        }
        // Every type, including 2, calls the same fetchUrl, so the method value does not change
        // the request here.
        switch (type) {
            // GET
            case 1:
                observable = plainApi.fetchUrl(url);
                break;
            //POST
            case 2:
            default:
                observable = plainApi.fetchUrl(url);
                break;
        }
        return observable;
    }

    /**
     * Creates the single shared instance on the first call.
     */
    public static RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    /**
     * possess becomes the request tag, and the priority is read from obj's annotations.
     */
    public void requestByModel(final int method, Object obj, final String possess, final RequestCallback callback) {
        Flowable baseObservable = buildModelRequest(method, obj);
        if (baseObservable != null) {
            RequestWrapper wrapper = new RequestWrapper();
            wrapper.target = obj;
            wrapper.tag = possess;
            wrapper.observable = baseObservable;
            wrapper.priority = RequestAnnotations.getIndex(obj);
            RequestObserver observer = new RequestObserver(wrapper.tag, wrapper.target, wrapper.priority);
            observer.setCallback(callback);
            // Network work and disposal run on the io scheduler, while the observer's callback
            // runs on the main thread.
            wrapper.observable
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }


    /**
     * @param method  请求方法 1-Get，2-POST，3-JSON
     */
    @SuppressLint("CheckResult")
    public void requestByUrl(final int method, String baseUrl, String url, final RequestCallback callback){

        //构建请求
        Flowable baseObservable = buildStringRequest(method, baseUrl, url);
        if (baseObservable != null) {
            RequestWrapper wrapper = new RequestWrapper();
            // Plain URL requests have no annotated object, so each gets a new Object as target,
            // the fixed tag requestKey and priority 1.
            wrapper.target = new Object();
            wrapper.tag = "requestKey";
            wrapper.observable = baseObservable;
            wrapper.priority = 1;
            RequestObserver observer = new RequestObserver(wrapper.tag, wrapper.target, wrapper.priority);
            observer.setCallback(callback);
            wrapper.observable
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }


}
