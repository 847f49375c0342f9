/*
 * Turns a request manager's per-tag event streams into success and error callbacks for subclasses.
 * The constructor obtains the manager from TypeUtils.resolveTypeArgument. bindLifecycle then
 * stores the lifecycle owner and subscribes once for each String value held in a manager field
 * marked ObservedEvent, using that value as the tag. Each subscription is bound to the owner
 * through RxLife and remembered by tag, so clearSubscriptions can hand it back to the manager.
 */
package com.zenlanex.netrequest.mvvm;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;

import com.zenlanex.netrequest.http.exception.RTBRequestException;
import com.zenlanex.netrequest.mvvm.basic.BaseRequestManager;
import com.zenlanex.netrequest.mvvm.basic.TypeUtils;
import com.zenlanex.netrequest.mvvm.event.ObservedEvent;
import com.zenlanex.netrequest.mvvm.model.KeyValueHolder;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public abstract class BaseViewModel<RP extends BaseRequestManager> extends AndroidViewModel {

    /**
     * 成功回调的容器
     */
    public MutableLiveData<KeyValueHolder> successLiveData = new MutableLiveData<>();
    /**
     * 错误回调的容器
     */
    public MutableLiveData<KeyValueHolder> failLiveData = new MutableLiveData<>();

    protected RP presenter;

    protected LifecycleOwner lifecycleOwner;

    public BaseViewModel(@NonNull @NotNull Application application) {
        super(application);
        // Unchecked cast of the type argument resolved at index 0; every other method here
        // dereferences presenter.
        presenter = (RP) TypeUtils.resolveTypeArgument(this, 0);
    }

    /**
     * Keyed by tag, so subscribing to the same tag again overwrites the stored stream, and
     * clearSubscriptions then removes only the latest one.
     */
    private final Map<String, Observable<Object>> subscriptions = new ConcurrentHashMap<>();

    /**
     * The manager sends errors through onNext as well, so the runtime type decides the path. A
     * plain exception is wrapped using String.valueOf of its message, so an IOException with a
     * null message arrives as RTBRequestException("null").
     */
    private void dispatchResult(String tag, Object result) throws Exception {
        if (result instanceof Exception) {
            if (result instanceof RTBRequestException) {
                onRequestError(tag, (RTBRequestException) result);
            } else {
                onRequestError(tag, new RTBRequestException(String.valueOf(((Exception) result).getMessage())));
            }

        } else {
            onRequestSuccess(tag, result);
        }
    }

    public void bindLifecycle(LifecycleOwner owner) {
        lifecycleOwner = owner;
        // lifecycleOwner must be set before any subscribe2 call, because each subscription is
        // bound to it through RxLife.
        Class<?> clazz =
                presenter.getClass();
        // Only fields declared on the runtime class itself are scanned; fields that reflection
        // refuses to read are printed and skipped.
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            if (field.isAnnotationPresent(ObservedEvent.class)) {
                try {
                    Object obj = field.get(presenter);
                    if (obj instanceof String) {
                        subscribe2(obj.toString());
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 执行请求回调的success状态分发
     *
     * @param tag  通知标记
     * @param data 数据
     */
    public abstract void onRequestSuccess(@NonNull @NotNull String tag, Object data);

    /**
     * 执行请求回调的error状态分发
     *
     * @param tag   通知标记
     * @param error 错误信息语句
     */
    public abstract void onRequestError(@NonNull @NotNull String tag, @NonNull @NotNull RTBRequestException error);

    /**
     * 删除所有已注册的订阅
     */
    public void clearSubscriptions() {
        if (!subscriptions.isEmpty()) {
            try {
                // The first exception from removeObserver ends the loop and is swallowed.
                for (Map.Entry<String, Observable<Object>> next : subscriptions.entrySet()) {
                    String key = next.getKey();
                    Observable<Object> value = next.getValue();
                    presenter.removeObserver(key, value);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 注册监听
     */
    @SuppressLint("CheckResult")
    protected void subscribe2(String tag) {
        Observable<Object> subscribe = presenter.observe(tag);

        subscriptions.put(tag, subscribe);

        ((com.rxjava.rxlife.ObservableLife) subscribe.as(RxLife.as(lifecycleOwner))).subscribe(result -> dispatchResult(tag, result));
    }
}
