/*
 * Loads coupon lists for two separate consumers and exposes each result through its own LiveData,
 * chosen by request key: "coupon/list/2" feeds secondaryCouponResult and "coupon/list" feeds
 * couponResult.
 */
package com.zenlanex.ipexplore.user.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.MediatorLiveData;

import androidx.annotation.NonNull;

import com.zenlanex.ipexplore.app.request.BaseViewModel;
import com.zenlanex.ipexplore.user.model.DiscountResult;
import com.zenlanex.ipexplore.user.responesty.CouponListPresenter;
import com.zenlanex.netrequest.http.exception.RTBRequestException;

public class DiscountViewModel extends BaseViewModel<CouponListPresenter> {
    public MutableLiveData<DiscountResult> secondaryCouponResult = new MediatorLiveData<>();
    public MutableLiveData<DiscountResult> couponResult = new MediatorLiveData<>();

    public DiscountViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onRequestError(@NonNull String key, @NonNull RTBRequestException e) {
        switch (key) {
            case "coupon/list/2":
                // On failure an empty DiscountResult is posted, so observers receive an empty
                // result rather than nothing.
                secondaryCouponResult.postValue(new DiscountResult());
                break;
            case "coupon/list":
                couponResult.postValue(new DiscountResult());
                break;
        }
    }

    @Override
    public void onRequestSuccess(@NonNull String key, Object data) {
        switch (key) {
            case "coupon/list/2":
                secondaryCouponResult.postValue((DiscountResult) data);
                break;
            case "coupon/list":
                couponResult.postValue((DiscountResult) data);
                break;
        }
    }

    public void setLoading(String status, boolean secondary) {
        // Status "3" selects loadCouponsStatus3; any other value, including null, selects
        // loadCouponsStatus0. The secondary flag is passed through unchanged.
        if ("3".equals(status)) {
            presenter.loadCouponsStatus3(secondary);
        } else {
            presenter.loadCouponsStatus0(secondary);
        }
    }
}
