/*
 * A translucent overlay that shows a bouncing-ball loader and sets its own visibility from
 * HomeViewModel.apiResponse. Nothing is added or observed until showLoading runs. That call adds a
 * centred 40dp BallLoadingView and subscribes to the stream for the hosting activity's lifecycle,
 * so the context must be an AppCompatActivity.
 */
package com.zenlanex.ipexplore.ip.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvishew.xlog.XLog;
import com.zenlanex.ipexplore.app.model.OptionItem;
import com.zenlanex.ipexplore.home.view.widget.BallLoadingView;
import com.zenlanex.ipexplore.home.viewmodel.HomeViewModel;
import com.zenlanex.netrequest.mvvm.model.KeyValueHolder;
import com.zenlanex.netrequest.utils.UiUtil;

public class HomeLoadingView extends FrameLayout {
    /**
     * Stays null until showLoading runs.
     */
    HomeViewModel viewModel;

    public HomeLoadingView(@NonNull Context context) {
        super(context);
    }

    public HomeLoadingView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Values are cast to OptionItem. Key "ipv4" hides the overlay only when the text is exactly
     * "100" and shows it for any other text. Key "ip/getIpDeviceGeo" follows the checked flag.
     * Other keys are only logged.
     */
    private void onDeviceGeoResponse(KeyValueHolder keyValueHolder) {
        OptionItem item = (OptionItem) keyValueHolder.getValue();
        XLog.d("xxx" + keyValueHolder.getKey() + ">>>" + item.getText() + "<<<" + item.isChecked());
        if ("ipv4".equals(keyValueHolder.getKey())) {
            if ("100".equals(((OptionItem) keyValueHolder.getValue()).getText())) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
            }
        }
        if ("ip/getIpDeviceGeo".equals(keyValueHolder.getKey())) {
            if (item.isChecked()) {
                setVisibility(VISIBLE);
            } else {
                setVisibility(GONE);
            }
        }
    }


    public void showLoading() {
        // The parsed color includes an alpha byte, so content behind the overlay stays partly
        // visible.
        setBackgroundColor(Color.parseColor("#B2D1D0D0"));
        BallLoadingView homeLoadingView = new BallLoadingView(getContext());
        int dpToPxInt = UiUtil.dpToPxInt(40);
        LayoutParams layoutParams = new LayoutParams(dpToPxInt, dpToPxInt);
        layoutParams.gravity = Gravity.CENTER;
        homeLoadingView.setLayoutParams(layoutParams);
        addView(homeLoadingView);

        AppCompatActivity appCompatActivity = (AppCompatActivity) getContext();
        this.viewModel = new ViewModelProvider(appCompatActivity).get(HomeViewModel.class);
        viewModel.apiResponse.observe(appCompatActivity, holder-> onDeviceGeoResponse(holder));
    }
}
