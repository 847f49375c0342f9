/*
 * In-process event bus. Each observeKey call creates a new PublishSubject and adds it to the list
 * stored under the given key, and postToKey pushes an object to every subject in that list. The
 * class-based methods use the fully qualified class name as the key, so post(obj) reaches only
 * observers registered with exactly obj.getClass(); a subclass instance does not reach superclass
 * observers. Objects posted while a key has no observers are dropped. Observers remove themselves
 * by passing the exact Observable they received to unregisterKey.
 */
package com.zenlanex.netrequest.utils;

import android.util.Log;

import io.reactivex.annotations.NonNull;
import io.reactivex.Observable;
import io.reactivex.subjects.Subject;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class RxBus {
    /**
     * Each list is a CopyOnWriteArrayList, so postToKey can iterate over it while other threads
     * add or remove subjects.
     */
    private ConcurrentHashMap<Object, List<Subject>> subjects;

    private RxBus() {
        this.subjects = new ConcurrentHashMap<>();
    }

    @NonNull
    public static RxBus getDefault() {
        return SingletonHolder.instance;
    }

    public void post(@NonNull Object object) {
        this.postToKey(object.getClass().getName(), object);
    }

    public void postToKey(@NonNull Object object, @NonNull Object object2) {
        List<Subject> list = this.subjects.get(object);
        if (list == null) return;
        if (list.isEmpty()) return;
        Iterator<Subject> iterator = list.iterator();
        while (iterator.hasNext()) {
            Subject subject = iterator.next();
            Log.d("msg_chat", "onNext");
            subject.onNext(object2);
        }
    }

    @NonNull
    public <T> Observable<T> observeClass(@NonNull Class<T> class_) {
        return this.observeKey(class_.getName());
    }

    @NonNull
    public <T> Observable<T> observeKey(@NonNull Object object) {
        List<Subject> list = this.subjects.get(object);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            this.subjects.put(object, list);
        }
        // A PublishSubject delivers only the items posted after a subscriber attaches, so earlier
        // events are never replayed.
        PublishSubject<T> subject = PublishSubject.create();
        list.add(subject);
        return subject;
    }

    public <T> void unregisterClass(@NonNull Class<T> class_, @NonNull Observable b02) {
        this.unregisterKey(class_.getName(), b02);
    }

    public void unregisterKey(@NonNull Object object, @NonNull Observable b02) {
        List<Subject> list = this.subjects.get(object);
        if (list == null) return;
        // Removal matches the Observable object that observeKey returned. An Observable derived
        // from it, such as the result of map, matches nothing and is not removed.
        list.remove(b02);
        // An emptied list is dropped from the map, so later posts to the key return at the null
        // check.
        if (!list.isEmpty()) return;
        this.subjects.remove(object);
    }

    /**
     * The holder class is initialized on the first getDefault call, and JVM class initialization
     * creates exactly one RxBus.
     */
    private static class SingletonHolder {
        private static RxBus instance = new RxBus();
    }

}
