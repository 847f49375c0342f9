package com.zenlanex.ipexplore.home.viewmodel;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;

import com.zenlanex.ipexplore.app.request.BaseViewModel;
import com.zenlanex.ipexplore.ip.responsty.MiaoboRateHandler;
import com.zenlanex.netrequest.http.exception.RTBRequestException;

import rate.IpRateResult;

/**
 * Holds rate details in two LiveData fields, one per lookup kind. Results arrive by api tag.
 */
public class MaoboDetailViewModel extends BaseViewModel<MiaoboRateHandler> {

    public MutableLiveData<IpRateResult> ipRateLive = new MediatorLiveData<>();
    public MutableLiveData<IpRateResult> basRateLive = new MediatorLiveData<>();
    public MaoboDetailViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onRequestSuccess(@NonNull String apiTag, Object resultData) {
        // Any other tag is ignored.
        switch (apiTag){
            case "getMbRateDetailByIp":
                ipRateLive.postValue((IpRateResult) resultData);
                break;
            case "getMbRateDetailByBas":
                basRateLive.postValue((IpRateResult)resultData);
                break;
        }
    }

    public void loadRateByIp(String value, boolean isGroup) {
        api.requestBasDetail(value,isGroup);

    }

    public void loadRateByBas(String value, boolean isGroup) {
        api.requestIpDetail( value,isGroup);
    }

    /**
     * Errors are dropped, so neither LiveData changes on failure.
     */
    @Override
    public void onRequestError(@NonNull String apiTag, @NonNull RTBRequestException request) {
    }
}
