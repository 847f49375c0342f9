/*
 * Loads two paged record lists for a detail screen, one for an ip and one for a bas value, through
 * the MiaoboRateHandler presenter. loadIpRecords and loadBasRecords pass the value and its group
 * flag straight to the presenter, and onRequestSuccess routes each PageResult answer by tag to
 * ipRecords or basRecords. Failures are ignored, so a failed load leaves the last posted page in
 * place.
 */
package com.zenlanex.ipexplore.home.viewmodel;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;

import com.zenlanex.ipexplore.app.request.BaseViewModel;
import com.zenlanex.ipexplore.ip.responsty.MiaoboRateHandler;
import com.zenlanex.netrequest.http.exception.RTBRequestException;

import model.PageResult;

public class MaoboDetailViewModel extends BaseViewModel<MiaoboRateHandler> {

    public MutableLiveData<PageResult> ipRecords = new MediatorLiveData<>();
    public MutableLiveData<PageResult> basRecords = new MediatorLiveData<>();
    public MaoboDetailViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onRequestSuccess(@NonNull String apiTag, Object resultData) {
        // Tags other than the two below are dropped without posting anything.
        switch (apiTag){
            case "getMbRateDetailByIp":
                ipRecords.postValue((PageResult) resultData);
                break;
            case "getMbRateDetailByBas":
                basRecords.postValue((PageResult)resultData);
                break;
        }
    }

    public void loadIpRecords(String value, boolean isGroup) {
        presenter.requestIpDetail(value,isGroup);

    }

    public void loadBasRecords(String value, boolean isGroup) {
        presenter.requestBasDetail( value,isGroup);
    }

    @Override
    public void onRequestError(@NonNull String apiTag, @NonNull RTBRequestException request) {
    }
}
