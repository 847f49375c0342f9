/*
 * Process-wide singleton that owns one SocketClient and drives it on a timer. start creates the
 * client, then after 1.8 s connects and begins a 15-second RxJava interval. Each tick runs on the
 * main thread and ends the interval once stop has cleared running or the user is no longer logged
 * in. A tick pings only when the stored user detail has its coupon flag set, and stop disconnects
 * the client and disposes the interval.
 */
package com.zenlanex.ipexplore.app.socket;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.zenlanex.ipexplore.app.utils.AppPrefs;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SocketManager {

    private static SocketManager instance;

    public static SocketManager getInstance() {
        if (instance == null) {
            instance = new SocketManager();
        }
        return instance;
    }

    private SocketClient client;

    /**
     * Read only when start first creates the client, so setListener must be called before that
     * first start to take effect.
     */
    private SocketClient.MessageListener listener;
    boolean running;
    private Disposable polling;

    public void setListener(SocketClient.MessageListener listener) {
        this.listener = listener;
    }

    @SuppressLint("CheckResult")
    public void start() {
        running = true;
        if (client == null) {
            // The client is reused across later start/stop cycles, so a listener set afterwards
            // never reaches it.
            client = new SocketClient(listener);
        }
        // new Handler() binds to the calling thread's Looper, so start must run on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(SocketManager.this::startPolling, 1800);
    }

    public void stop() {
        // Precondition: start must have run at least once, because client is created only there.
        client.disconnect();
        running = false;
        if (polling != null) {
            polling.dispose();
        }
    }

    // Connects now, then every 15 seconds while running and logged in
    private void startPolling() {
        // Disposing first keeps a repeated start from leaving two intervals ticking at once.
        if (polling != null) {
            polling.dispose();
        }
        client.sendPing();
        polling = Observable.interval(15, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
                .takeWhile(this::shouldContinue)
                .doOnNext(this::heartbeatIfNeeded)
                .subscribe();

    }

    /**
     * takeWhile ends the stream for good at the first false, so after a logout or stop, ticking
     * resumes only through another start.
     */
    private boolean shouldContinue(Long t) throws Exception {
        return running && AppPrefs.isLogin();
    }

    private void heartbeatIfNeeded(Long l) throws Exception {
        if (AppPrefs.getUserDetail().getApp_user_coupon()) {
            client.heartbeat();
        }
    }
}
