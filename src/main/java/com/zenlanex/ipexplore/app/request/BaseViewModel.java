/*
 * Adds a keyed event bus and two setting-style events to the netrequest base view model.
 * observe(key) creates a new PublishSubject per call and files it under the key. dispatch(key,
 * data) pushes data to every subject filed under that key. The save methods wrap a value in a
 * KeyValueHolder and post it through settingEvent or optionEvent, which are the inherited success
 * and fail live data under other types.
 */
package com.zenlanex.ipexplore.app.request;

import android.app.Application;

import org.jetbrains.annotations.NotNull;

import com.zenlanex.ipexplore.app.model.ErrorStates;
import com.zenlanex.ipexplore.app.model.OptionItem;
import com.zenlanex.ipexplore.app.model.SettingData;
import com.zenlanex.netrequest.mvvm.basic.BaseRequestManager;
import com.zenlanex.netrequest.mvvm.model.KeyValueHolder;

import io.reactivex.Observable;
import io.reactivex.subjects.Subject;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

public abstract class BaseViewModel<T extends BaseRequestManager> extends com.zenlanex.netrequest.mvvm.BaseViewModel<T> {


    public BaseViewModel(@NotNull Application application) {
        super(application);
    }

    /**
     * The lists are CopyOnWriteArrayList, so dispatch can iterate while observers are added or
     * removed.
     */
    private ConcurrentHashMap<String, List<Subject<Object>>> subjects = new ConcurrentHashMap<>();

    /**
     * The screens observe successLiveData and failLiveData: these are the same two live data.
     */
    @SuppressWarnings("unchecked")
    public MutableLiveData<KeyValueHolder<SettingData>> settingEvent = (MutableLiveData) successLiveData;

    @SuppressWarnings("unchecked")
    public MutableLiveData<KeyValueHolder<OptionItem>> optionEvent = (MutableLiveData) failLiveData;

    /**
     * Removal matches the object that observe() returned; once a key's list empties, the key is
     * dropped.
     */
    public void removeObserver(String key, Observable observer) {
        List<Subject<Object>> observers = subjects.get(key);
        if (observers != null) {
            observers.remove(observer);
            if (observers.isEmpty()) {
                subjects.remove(key);
            }
        }
    }

    protected void dispatch(String key, Object data) {
        List<Subject<Object>> observers = subjects.get(key);
        // Data for a key nobody observes is dropped, and a PublishSubject gives nothing to
        // subscribers attached after onNext.
        if (observers != null && !observers.isEmpty()) {
            for (Subject<Object> o : observers) {
                o.onNext(data);
            }
        }
    }

    @NonNull
    public Observable observe(@NonNull String key) {
        List<Subject<Object>> observers = subjects.get(key);
        if (observers == null) {
            observers = new CopyOnWriteArrayList<>();
            subjects.put(key, observers);
        }
        Subject<Object> subject = PublishSubject.create();
        observers.add(subject);
        return subject;
    }

    public void saveKeyValue(String key,String value){
        KeyValueHolder<SettingData> data = new KeyValueHolder<>();
        SettingData settingData = new ErrorStates(value);
        settingData.setValue(value);
        data.setKey(key);
        data.setValue(settingData);
        // postValue works from any thread; LiveData delivers on the main thread, and rapid posts
        // may collapse into the last one.
        settingEvent.postValue(data);
    }

    public void saveFlag(String key,boolean checked){
        KeyValueHolder<OptionItem> data = new KeyValueHolder<>();
        OptionItem optionItem = new OptionItem();
        optionItem.setChecked(checked);
        data.setKey(key);
        data.setValue(optionItem);
        optionEvent.postValue(data);
    }

    public void saveFlagWithValue(String key,boolean checked,String text){
        KeyValueHolder<OptionItem> data = new KeyValueHolder<>();
        OptionItem optionItem = new OptionItem();
        optionItem.setChecked(checked);
        optionItem.setText(text);
        data.setKey(key);
        data.setValue(optionItem);
        optionEvent.postValue(data);
    }

}
