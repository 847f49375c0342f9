/*
 * Shows an advertisement card that stays hidden until the shared HomeViewModel publishes geo info
 * and the stored user detail enables the advertising space. Ad clicks are reported to the Countly
 * tracker and then opened as a URL. The view must be created with an AppCompatActivity context,
 * because initView casts it and scopes both the view model and the observer to that activity.
 */
package com.zenlanex.ipexplore.ip.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.mma.mobile.tracking.api.Countly;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.model.NavTarget;
import com.zenlanex.ipexplore.app.utils.AppPrefs;
import com.zenlanex.ipexplore.home.model.IPGeoInfoBean;
import com.zenlanex.ipexplore.home.utils.ActivityNavigatorKt;
import com.zenlanex.ipexplore.home.viewmodel.HomeViewModel;

import ad.AdData;

import app.binding.AdViewBinding;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

import tracking.TrackCallback;

public class IPAdsView extends CardView implements SkinCompatSupportable {
    private AdViewBinding binding;

    public IPAdsView(@NonNull Context context) {
        super(context);
        initView();
    }

    public IPAdsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public IPAdsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = AdViewBinding.inflate(LayoutInflater.from(getContext()), this);
        AppCompatActivity activity = (AppCompatActivity) getContext();
        // Scoping the provider to the activity returns the same HomeViewModel instance that the
        // other home cards use.
        HomeViewModel homeViewModel = new ViewModelProvider((AppCompatActivity) getContext()).get(HomeViewModel.class);
        setVisibility(View.GONE);
        binding.adView.setClickCallback(this::onAdClick);
        homeViewModel.geoInfo.observe(activity, this::onGeoInfoChanged);

    }

    /**
     * The tracking callbacks are empty, so navigation follows right after the report is sent,
     * whatever its outcome.
     */
    private void onAdClick(AdData adData) {
        Countly.sharedInstance().onClick(adData.getAdId(), new TrackCallback() {
            @Override
            public void onFailed(String params) {

            }

            @Override
            public void onSuccess(String s) {

            }
        });
        ActivityNavigatorKt.openUrl(getContext(),NavTarget.NULL,adData.getUrl(),true);
    }

    /**
     * Only ever makes the card visible; the geo payload itself is not read and just marks when to
     * check the preference.
     */
    private void onGeoInfoChanged(IPGeoInfoBean ipGeoInfoBean) {
        if (AppPrefs.getUserDetail().getApp_advertising_space()) {
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * Re-reads the card color from the active skin when the skin changes.
     */
    @Override
    public void applySkin() {
        setCardBackgroundColor(SkinCompatResources.getColor(getContext(),
                R.color.home_card_color));
    }
}
