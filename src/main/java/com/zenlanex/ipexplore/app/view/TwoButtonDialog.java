/*
 * A centered message dialog with negative and positive buttons that notify an optional
 * ButtonListener and then dismiss. Its window is the screen width less 40dp and only as tall as
 * its content, and touches outside do not close it. setDismissible(false) turns it into a
 * single-button dialog that also ignores cancel requests such as the back key.
 */
package com.zenlanex.ipexplore.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.binding.DoubleButtonDialogBinding;

import androidx.annotation.NonNull;

import com.zenlanex.ipexplore.R;
import com.zenlanex.netrequest.utils.UiUtil;
import com.zenlanex.rtbmvplib.baseview.BaseBindingDialog;

import java.util.Objects;

/**
 * 对话框
 */
public class TwoButtonDialog extends BaseBindingDialog<DoubleButtonDialogBinding> {
    private ButtonListener listener;

    public TwoButtonDialog(@NonNull Context context) {
        super(context, R.style.Theme_AppCompat_Dialog);
        setCanceledOnTouchOutside(false);//点击外部不消失
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = UiUtil.screenWidth - UiUtil.dpToPxInt(40);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setWindowAnimations(R.style.dialogSacleAnim);
    }

    @Override
    protected DoubleButtonDialogBinding createBinding() {
        binding = DoubleButtonDialogBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void initView() {
        binding.cancelText.setOnClickListener(this::onNegativeClick);
        binding.confirmText.setOnClickListener(this::onPositiveClick);
    }

    private void onNegativeClick(View view) {
        // The listener is called before dismiss, while the dialog is still showing.
        if (listener != null) {
            listener.onNegative();
        }
        dismiss();
    }

    private void onPositiveClick(View view) {
        if (listener != null) {
            listener.onPositive();
        }
        dismiss();
    }

    @Override
    protected ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 可以取消
     */
    public void setDismissible(boolean dismissible) {
        // Only false is acted on; passing true leaves the buttons and the cancelable state as they
        // are.
        if (!dismissible) {
            binding.cancelText.setVisibility(View.GONE);
            binding.lineView.setVisibility(View.GONE);
            // Passes false here, so back presses no longer cancel the dialog.
            setCancelable(dismissible);
        }
    }

    /**
     * Sets the string directly, with no check for null or empty.
     */
    public void setMessageText(String title) {
        binding.tipText.setText(title);
    }

    public void setMessageText(int textId) {
        // Non-positive ids are ignored and the current text is kept.
        if (textId <= 0) {
            return;
        }
        binding.tipText.setText(textId);
    }

    public void setListener(ButtonListener listener) {
        this.listener = listener;
    }

    public interface ButtonListener {
        /**
         * 消极事件，取消
         */
        void onNegative();
        /**
         * 积极事件，确定
         */
        void onPositive();
    }
}
