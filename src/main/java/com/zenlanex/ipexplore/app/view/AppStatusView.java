/*
 * A white overlay that switches between three states: hidden, a loading indicator, or a text
 * message. Every constructor inflates the layout into this frame, and the two show methods toggle
 * the indicator and the text so only one of them is visible while the overlay is shown.
 */
package com.zenlanex.ipexplore.app.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.binding.AppStatesViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppStatusView extends FrameLayout {
    private AppStatesViewBinding binding;

    public AppStatusView(@NonNull Context context) {
        super(context);
        initView();
    }

    public AppStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AppStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this as the parent attaches the layout's views directly to the frame.
        binding = AppStatesViewBinding.inflate(LayoutInflater.from(getContext()), this);
        setBackgroundColor(Color.WHITE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void showMessage(String text) {
        setVisibility(VISIBLE);
        // Hiding the loading ball here keeps a message from appearing on top of a spinner left
        // visible by showLoading.
        binding.statusLoadingBall.setVisibility(GONE);
        binding.errorText.setText(text);
        binding.errorText.setVisibility(VISIBLE);
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        binding.statusLoadingBall.setVisibility(VISIBLE);
        binding.errorText.setVisibility(GONE);
    }
}
