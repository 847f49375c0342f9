/*
 * A centered confirm/cancel dialog whose buttons call confirmCallback first and then dismiss. The
 * outsideCancelable flag governs both touches outside the window and the back key, and
 * setOutsideCancelable is the one method that updates both together. Text, colors, backgrounds and
 * button visibility are set through the binding after the dialog has created it.
 */
package com.zenlanex.ipexplore.app.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.binding.CommonDialogBinding;

import androidx.annotation.NonNull;

import com.zenlanex.ipexplore.R;
import com.zenlanex.netrequest.utils.UiUtil;
import com.zenlanex.rtbmvplib.baseview.BaseBindingDialog;

import java.util.Objects;

import callback.Callback;

/**
 * 确认对话框
 */
public class ConfirmDialog extends BaseBindingDialog<CommonDialogBinding> {

    /**
     * Assigning this field directly changes only the back-key handling in onKey;
     * setOutsideCancelable also updates the touch-outside setting.
     */
    public boolean outsideCancelable = false;
    public Callback<Boolean> confirmCallback;

    public ConfirmDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

    }

    @Override
    protected void initView() {
        binding.cancelText.setOnClickListener(this::onCancelClick);
        binding.confirmText.setOnClickListener(this::onConfirmClick);
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(getWindow()).setWindowAnimations(R.style.dialogSacleAnim);
        setOnKeyListener(this::onKey);
    }

    private void onCancelClick(View view) {
        // The callback runs while the dialog is still showing, and the dialog closes afterwards.
        if (confirmCallback != null) {
            confirmCallback.onCancel();
        }
        dismiss();
    }

    private void onConfirmClick(View view) {
        if (confirmCallback != null) {
            confirmCallback.onConfirm();
        }
        dismiss();
    }

    /**
     * Only back-key presses are examined; every other key falls through to the default handling.
     */
    private boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the back press so the dialog stays open; when outsideCancelable
        // is true it returns false and the press is left to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //拦截返回键
            return !outsideCancelable;
        }
        return false;
    }

    @Override
    protected ViewGroup.LayoutParams createLayoutParams() {
        // Width is the screen width less 60dp.
        return new LinearLayout.LayoutParams(UiUtil.screenWidth - UiUtil.dpToPxInt(60), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected CommonDialogBinding createBinding() {
        binding = CommonDialogBinding.inflate(getLayoutInflater());
        return binding;
    }

    public void setHeaderText(int resId) {
        binding.titleText.setText(resId);
    }

    public void setHeaderText(String text) {
        binding.titleText.setText(text);
    }

    public void setMessage(int resId) {
        binding.messageText.setText(resId);
    }

    public void setMessageHtml(CharSequence html) {
        // The input goes through toString before parsing, so any spans already on it are dropped
        // and only its text is read as HTML.
        binding.messageText.setText(Html.fromHtml(html.toString()));
    }

    public void setCancelText(int resId) {
        binding.cancelText.setText(resId);
    }

    public void setCancelText(String text) {
        binding.cancelText.setText(text);
    }

    public void setCancelTextColor(int color) {
        binding.cancelText.setTextColor(color);
    }

    public void setConfirmText(int resId) {
        binding.confirmText.setText(resId);
    }

    public void setConfirmText(String text) {
        binding.confirmText.setText(text);
    }

    public void setConfirmTextColor(int color) {
        binding.confirmText.setTextColor(color);
    }

    public void setOutsideCancelable(boolean outsideCancelable) {
        this.outsideCancelable = outsideCancelable;
        // Keeps touch-outside dismissal in step with the back-key rule in onKey.
        setCanceledOnTouchOutside(outsideCancelable);
    }

    /**
     * Stores into the same field that the button handlers read.
     */
    public void setCallback(Callback callback) {
        confirmCallback = callback;
    }

    /**
     * Restyles cancel as a filled button with white text and makes the confirm text bold and
     * black.
     */
    public void applyButtonStyle() {
        binding.cancelText.setBackgroundResource(R.drawable.bg_pramery_corner_lb);
        binding.cancelText.setTextColor(Color.WHITE);
        binding.confirmText.setTextColor(Color.BLACK);
        binding.confirmText.getPaint().setFakeBoldText(true);
    }

    /**
     * Only cancel and the divider change; the confirm button stays visible either way.
     */
    public void setButtonsVisible(boolean visible) {
        int vi = visible ? View.VISIBLE : View.GONE;
        binding.verticalDivider.setVisibility(vi);
        binding.cancelText.setVisibility(vi);
    }

    public void setConfirmBackground(int backgroud) {
        binding.confirmText.setBackgroundResource(backgroud);
    }
}
