package com.zenlanex.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import ad.AdData;
import ads.AdsManager;

/**
 * Shows the first ad AdsManager gets once the view is attached; hidden while there is none. A
 * click hands the shown ad to the click callback.
 */
public class AdsView extends FrameLayout {
    private ImageView imageView;
    private AdData adData;
    private ClickCallback clickCallback;

    public AdsView(Context context) {
        super(context);
        initView();
    }

    public AdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(View.GONE);
        setOnClickListener(this::onClick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AdsManager.getInstance().loadAds(this::showAds);
    }

    private void showAds(List<AdData> ads) {
        if (ads.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        adData = ads.get(0);
        setVisibility(View.VISIBLE);
        Glide.with(imageView).load(adData.getImageUrl()).into(imageView);
    }

    private void onClick(View view) {
        if (adData != null && clickCallback != null) {
            clickCallback.onAdClick(adData);
        }
    }

    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public interface ClickCallback {
        void onAdClick(AdData adData);
    }
}
