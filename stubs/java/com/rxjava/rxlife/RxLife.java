// Stand-in for RxLife (com.github.liujingxing.rxlife:rxlife-rxjava2, not served by Maven Central):
// ties an Observable chain to a LifecycleOwner, which disposes it when the owner is destroyed.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableConverter;

public final class RxLife {

    private RxLife() {
    }

    /** For {@code observable.as(RxLife.as(owner))}. */
    public static <T> ObservableConverter<T, ObservableLife<T>> as(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner);
    }
}
