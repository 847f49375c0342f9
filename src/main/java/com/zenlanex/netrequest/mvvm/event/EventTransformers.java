/*
 * Supplies reusable RxJava transformers, one for Flowable and one for Observable, that subscribe
 * upstream on the io scheduler and deliver items on the Android main thread. The Observable one
 * also disposes upstream on io. Applying them with compose keeps the thread switch in one place.
 */
package com.zenlanex.netrequest.mvvm.event;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class EventTransformers {

    /**
     * 对于flowable有效的转换模板
     *
     * @param <T> 泛型type
     * @return 返回一个实例
     */
    public static <T> FlowableTransformer<T, T> flowableIoToMain() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                // observeOn switches only the steps after it, so code chained after compose runs
                // on the main thread.
                return upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 对于observable有效的转换模板
     *
     * @param <T> 泛型type
     * @return 返回一个实例
     */
    public static <T> ObservableTransformer<T, T> observableIoToMain(final int emitterType) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
