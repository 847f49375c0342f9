/*
 * Turns scanned text into a list of IPs for the IP input screen and reports how many a batch may
 * hold. parseIntent reads the "scanResult" extra and, only when it has text, posts IpUtils' split
 * of it to ipListResult; parseIps offers the same split directly. getMaxCount reads the batch size
 * from the stored user detail. Both request callbacks are empty, so any answer reaching this model
 * is ignored.
 */
package com.zenlanex.ipexplore.home.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;

import com.zenlanex.ipexplore.app.request.BaseViewModel;
import com.zenlanex.ipexplore.app.utils.AppPrefs;
import com.zenlanex.ipexplore.home.responesty.NullResponseHandler;
import com.zenlanex.ipexplore.home.utils.IpUtils;
import com.zenlanex.netrequest.http.exception.RTBRequestException;
import com.zenlanex.netrequest.utils.StringUtils;

import java.util.List;

/**
 * IP输入页面ViewModel
 */
public class IPInputViewModel extends BaseViewModel<NullResponseHandler> {

    public MutableLiveData<List<String>> ipListResult = new MutableLiveData<>();

    public IPInputViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onRequestError(@NonNull String s, @NonNull RTBRequestException request) {

    }

    @Override
    public void onRequestSuccess(@NonNull String s, Object resultData) {

    }

    public void parseIntent(Intent intent) {
        String ipText = intent.getStringExtra("scanResult");
        if (StringUtils.hasText(ipText)) {
            ipListResult.postValue(parseIps(ipText));
        }
    }
    public List<String> parseIps(String ipText) {
        return IpUtils.splitIps(ipText);
    }
    /**
     * 获取IP批量数量
     */
    public int getMaxCount(){
        return AppPrefs.getUserDetail().getBatchCount();
    }
}
