package com.zenlanex.ipexplore.home.viewmodel;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import b.h0_2;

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
    public MaoboDetailViewModel(@h0_2 Application application) {
        super(application);
    }

    @Override
    public void onRequestSuccess(@h0_2 String apiTag, Object resultData) {
        // Any other tag is ignored.
        switch (apiTag){
            case "getMbRateDetailByIp":
                ipRateLive.m((IpRateResult) resultData);
                break;
            case "getMbRateDetailByBas":
                basRateLive.m((IpRateResult)resultData);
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
    public void onRequestError(@h0_2 String apiTag, @h0_2 RTBRequestException request) {
    }
}
