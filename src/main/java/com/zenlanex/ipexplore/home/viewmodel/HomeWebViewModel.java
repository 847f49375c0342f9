/*
 * Keeps one LiveData of the page to show, fed only by handleIntent from the "web" extra; the view
 * observes it through pageState. No requests are sent, so both request callbacks are left empty.
 */
package com.zenlanex.ipexplore.home.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenlanex.ipexplore.app.model.NavTarget;
import com.zenlanex.ipexplore.home.responesty.NullResponseHandler;
import com.zenlanex.netrequest.http.exception.RTBRequestException;
import com.zenlanex.netrequest.mvvm.BaseViewModel;

/**
 * 网页页面ViewModel: the page to open comes from the "web" extra.
 */
public class HomeWebViewModel extends BaseViewModel<NullResponseHandler> {

    private final MutableLiveData<NavTarget> pageState = new MutableLiveData<>();

    public HomeWebViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<NavTarget> pageState() {
        return pageState;
    }

    /**
     * A missing "web" extra posts nothing.
     */
    public void handleIntent(Intent intent) {
        // The cast throws ClassCastException if the extra holds some other Serializable.
        NavTarget target = (NavTarget) intent.getSerializableExtra("web");
        if (target != null) {
            // postValue may be called from any thread; the value reaches observers later on the
            // main thread, and the latest one is kept for observers that subscribe after.
            pageState.postValue(target);
        }
    }

    @Override
    public void onRequestSuccess(@NonNull String tag, Object data) {

    }

    @Override
    public void onRequestError(@NonNull String tag, @NonNull RTBRequestException error) {

    }
}
