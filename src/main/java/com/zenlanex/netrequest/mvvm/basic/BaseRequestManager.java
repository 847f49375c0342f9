/*
 * Runs HTTP calls built with Retrofit one at a time from a deque and fans their results out to
 * listeners by string tag. enqueue turns a request object into a Flowable through
 * RequestAnnotations. It then runs the Flowable at once when its priority is negative, or
 * otherwise queues it, and calls processQueue, which starts the head only while no queued request
 * is running. The RequestObserver callback drops the wrapper from the deque on start. On success
 * or failure it hands the outcome to onTaskSuccess or dispatchError before advancing the queue,
 * and doFinally advances it as well. Listeners take PublishSubjects from observe and receive both
 * data and exceptions through onNext.
 */
package com.zenlanex.netrequest.mvvm.basic;

import android.annotation.SuppressLint;
import android.util.Log;

import callback.RequestCallback;

import com.zenlanex.netrequest.NetRequestConfig;
import com.zenlanex.netrequest.http.exception.RTBRequestException;
import com.zenlanex.netrequest.mvvm.model.RequestModel;
import com.zenlanex.netrequest.utils.StringUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;

import app.network.HttpApi;
import app.network.HttpClientHolder;

import app.request.RequestAnnotations;
import app.request.RequestWrapper;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import io.reactivex.annotations.NonNull;

/**
 * 请求管理类
 * 添加一个请求。入队，顺序执行。
 */
public abstract class BaseRequestManager {

    private ConcurrentLinkedDeque<RequestWrapper> requestQueue = new ConcurrentLinkedDeque<>();

    /**
     * The queued request that has been started and not yet finished, or null when none is running.
     */
    private volatile RequestWrapper currentRequest;

    /**
     * Per tag, the subjects returned by observe; the copy-on-write lists let dispatch iterate
     * while observe adds to them.
     */
    private ConcurrentHashMap<String, List<Subject<Object>>> observers = new ConcurrentHashMap<>();

    private Retrofit retrofit;

    private HttpApi apiService;

    /**
     * Highest queue priority seen so far by this manager; it only ever grows.
     */
    private int maxPriority = 0;

    public BaseRequestManager() {
        // Starts with the default base URL; buildRequest may replace retrofit and apiService for
        // each request.
        createRetrofit(NetRequestConfig.getBaseUrl());
    }

    private void createRetrofit(String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)// 基地址 要用 / 结尾
                .client(HttpClientHolder.getClient())
                // 添加支持ScalarsConverter
                .addConverterFactory(ScalarsConverterFactory.create())
                // 添加支持Rxjava2调用适配
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofit.create(HttpApi.class);
    }

    /**
     * Starts the head without removing it, once the queued request before it has ended. The end
     * of each request calls this again to move the queue forward.
     */
    @SuppressLint("CheckResult")
    private synchronized void processQueue() {
        try {
            // Runs only when the running slot is free. The head is peeked, not polled, and it
            // leaves the deque through the onStart callback.
            if (currentRequest == null && !requestQueue.isEmpty()) {
                RequestWrapper requestWrapper = requestQueue.peek();
                currentRequest = requestWrapper;
                Log.i("request", requestWrapper.tag + ">>");
                try {
                    executeRequest(requestWrapper);
                } catch (Exception e) {
                    // A request that fails to start is reported to its tag's listeners with code 0
                    // and the exception's message text, where a null message becomes "null". The
                    // slot is then freed and the queue is checked again.
                    Log.e("request", e.getMessage() + "");
                    RTBRequestException exception = new RTBRequestException(0, e.getMessage() + "");
                    dispatchError(requestWrapper.tag, exception);
                    currentRequest = null;
                    processQueue();
                }

            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 根据请求对象构建请求
     */
    private Flowable buildRequest(int method, Object req) {
        RequestModel requestModel;
        if (req != null) {
            requestModel = RequestAnnotations.toRequestModel(req);
            // A model base URL accepted by StringUtils.isUrl always rebuilds the client. A base
            // URL that is not a URL but differs from the current one fails the same isUrl test
            // again, so the default base URL from NetRequestConfig is restored.
            if (StringUtils.isUrl(requestModel.getBaseUrl())) {
                createRetrofit(requestModel.getBaseUrl());
            } else if (!requestModel.getBaseUrl().equals(retrofit.baseUrl().toString())) {
                if (StringUtils.isUrl(requestModel.getBaseUrl())) {
                    createRetrofit(requestModel.getBaseUrl());
                } else {
                    createRetrofit(NetRequestConfig.getBaseUrl());
                }
            }
        } else {
            return null;
        }
        Flowable observable;
        // Method codes: 1 sends a query with params, 3 posts the JSON body, and any other value
        // posts params as a form.
        switch (method) {
            case 1:
                observable = apiService.getQuery(requestModel.getPath(), requestModel.getParams());
                break;
            case 3:
                observable =
                        apiService.postJson(requestModel.getPath(), requestModel.getJsonBody());
                break;
            default:
                observable = apiService.postForm(requestModel.getPath(), requestModel.getParams());
                break;

        }
        return observable;
    }

    private void executeRequest(RequestWrapper requestWrapper) {
        // The wrapper's priority field, which comes from RequestAnnotations.getIndex, reaches
        // RequestObserver as its interceptorType and selects the response handler. The wrapper's
        // tag becomes the observer's url.
        RequestObserver requestObserver =
                new RequestObserver(requestWrapper.tag, requestWrapper.target,
                        requestWrapper.priority);
        requestObserver.setCallback(new RequestCallback() {
            @Override
            public void onStart() {
                // 请求开始，移出队首
                if (!requestQueue.isEmpty()) {
                    try {
                        requestQueue.remove(requestWrapper);
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onFailure(RTBRequestException exception) {
                dispatchError(requestWrapper.tag, exception);
                processQueue();
            }

            @Override
            public void onSuccess(Object source, Object data) {
                onTaskSuccess(requestWrapper.tag, data, source);
                processQueue();
            }
        });


        // 观察者线程和被观察者线程可不相同
        requestWrapper.observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // Frees the queue once the request ends, also when a handler calls no callback.
                .doFinally(() -> {
                    // Only the wrapper marked as running frees the slot, so the end of a directly
                    // executed request does not start the next queued one.
                    if (currentRequest == requestWrapper) {
                        currentRequest = null;
                        processQueue();
                    }
                })
                .subscribe(requestObserver);
    }

    public void removeObserver(String tag, Observable observer) {
        // Removes the given subject and then the whole tag entry, so any other subjects for the
        // same tag stop receiving as well.
        List<Subject<Object>> observers = this.observers.get(tag);
        if (observers != null) {
            observers.remove(observer);
            this.observers.remove(tag);
        }
    }

    /**
     * 处理数据，默认交给 onResult 分发
     *
     * @param tag    执行tag
     * @param entity 响应数据
     * @param target 请求对象
     */
    protected void onTaskSuccess(Object tag, Object entity, Object target) {
        onResult(tag, entity);
    }

    /**
     * 子类必须实现执行成功后的数据分发
     *
     * @param tag  判断首要标准
     * @param data 数据实体
     */
    protected abstract void onResult(Object tag, Object data);

    /**
     * 成功分发
     */
    protected void dispatchNext(String tag, Object data) {
        // Data for a tag with no listeners is dropped.
        List<Subject<Object>> observers = this.observers.get(tag);
        if (observers != null && !observers.isEmpty()) {
            for (Subject<Object> o : observers) {
                o.onNext(data);
            }
        }
    }

    /**
     * 错误分发
     */
    protected void dispatchError(String tag, RTBRequestException exception) {
        List<Subject<Object>> observers = this.observers.get(tag);
        if (observers != null && !observers.isEmpty()) {
            for (Subject<Object> o : observers) {
                // Errors travel through onNext rather than onError, so the subjects stay open for
                // later requests with the same tag.
                o.onNext(exception);
            }
        }
    }

    protected void dispatchErrorMessage(String tag, String message) {
        dispatchError(tag, new RTBRequestException(0, message));
    }

    @NonNull
    public Observable observe(@NonNull String tag) {
        List<Subject<Object>> list = observers.get(tag);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            observers.put(tag, list);
        }

        // Each call makes a new PublishSubject, which passes on only items dispatched after it is
        // subscribed.
        PublishSubject<Object> observer = PublishSubject.create();
        list.add(observer);

        return observer;
    }

    /**
     * 加入请求队列
     *
     * @param method 请求方式
     * @param req    请求对象
     * @param tag    话题标记
     */
    protected void enqueue(int method, Object req, String tag) {
        try {

            Flowable observable;
            observable = buildRequest(method, req);

            if (observable != null) {
                RequestWrapper requestWrapper = new RequestWrapper();
                requestWrapper.target = req;
                requestWrapper.tag = tag;
                requestWrapper.observable = observable;
                requestWrapper.priority = RequestAnnotations.getIndex(req);

                // Example with maxPriority 0: requests with priorities 0, 2, 1 and 2 arrive. 0
                // goes last, 2 raises the maximum and goes first, and 1 and the second 2 go last,
                // giving 2, 0, 1, 2 if none has started yet. Only a priority above every earlier
                // one jumps the queue.
                int currentPriority = RequestAnnotations.getPriority(req);
                // 小于0，仅执行
                if (currentPriority < 0) {
                    // Runs outside the queue without taking the running slot, so it can overlap a
                    // queued request.
                    executeRequest(requestWrapper);
                } else {
                    // 否则就加入队列了
                    if (maxPriority < currentPriority) {
                        maxPriority = currentPriority;
                        requestQueue.addFirst(requestWrapper);
                    } else {
                        requestQueue.addLast(requestWrapper);
                    }
                }
                processQueue();
            } else {
                processQueue();
            }

        } catch (Exception e) {
            // Any exception while building or queuing drops this request without notifying
            // listeners; the queue is still advanced.
            processQueue();
        }
    }
}
