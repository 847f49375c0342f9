/*
 * A ViewModel with no state of its own; it issues no requests, so both request callbacks are
 * intentionally empty.
 */
package com.zenlanex.ipexplore.home.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.zenlanex.ipexplore.home.responesty.NullResponseHandler;
import com.zenlanex.netrequest.http.exception.RTBRequestException;
import com.zenlanex.netrequest.mvvm.BaseViewModel;

/**
 * OAID演示页面ViewModel: the page sends no requests.
 */
public class OaidViewModel extends BaseViewModel<NullResponseHandler> {

    public OaidViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Nothing here starts a request, so this callback has no work.
     */
    @Override
    public void onRequestSuccess(@NonNull String tag, Object data) {

    }

    @Override
    public void onRequestError(@NonNull String tag, @NonNull RTBRequestException error) {

    }
}
