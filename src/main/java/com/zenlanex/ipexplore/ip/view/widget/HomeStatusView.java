/*
 * A card-colored overlay that shows either a loading ball or an error message, or hides itself.
 * showLoading and showMessage each make the frame visible and turn on one child while hiding the
 * other. applySkin re-reads the card color so the background follows skin changes.
 */
package com.zenlanex.ipexplore.ip.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlanex.ipexplore.R;

import app.binding.HomeStatesViewBinding;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

public class HomeStatusView extends FrameLayout implements SkinCompatSupportable {
    private HomeStatesViewBinding binding;
    /**
     * Card background color, read in init and again in applySkin.
     */
    private int backgroundColor;

    public HomeStatusView(@NonNull Context context) {
        super(context);
        init();
    }

    public HomeStatusView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public HomeStatusView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    private void init() {
        this.binding = HomeStatesViewBinding.inflate(LayoutInflater.from(getContext()), this);
        this.backgroundColor = SkinCompatResources.getColor(getContext(), R.color.home_card_color);
        setBackgroundColor(backgroundColor);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * The loading ball is hidden here, so the message and the ball are never visible together.
     */
    public void showMessage(String str) {
        setVisibility(View.VISIBLE);
        this.binding.statusLoadingBall.setVisibility(View.GONE);
        this.binding.tcError.setText(str);
        this.binding.tcError.setVisibility(View.VISIBLE);
    }

    /**
     * Any earlier message text is kept but hidden until showMessage replaces it.
     */
    public void showLoading() {
        setVisibility(View.VISIBLE);
        this.binding.statusLoadingBall.setVisibility(View.VISIBLE);
        this.binding.tcError.setVisibility(View.GONE);
    }

    @Override
    public void applySkin() {
        this.backgroundColor =  SkinCompatResources.getColor(getContext(), R.color.home_card_color);
        setBackgroundColor(backgroundColor);
    }
}
