/*
 * A yes/no dialog placed at the bottom of a full-screen transparent window, where each button
 * dismisses it and then reports the choice to an optional listener, true for submit and false for
 * cancel. The body text comes from setMessage, which writes into the binding and so needs
 * createBinding to have run.
 */
package com.zenlanex.ipexplore.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.binding.DialogPermessionBinding;

import androidx.annotation.NonNull;

import com.zenlanex.ipexplore.R;
import com.zenlanex.rtbmvplib.baseview.BaseBindingDialog;

import java.util.Objects;

public class BottomChoiceDialog extends BaseBindingDialog<DialogPermessionBinding> {
    private ChoiceListener listener;

    public BottomChoiceDialog(@NonNull Context context) {
        super(context, R.style.Theme_AppCompat_Dialog);
        setCanceledOnTouchOutside(false);//点击外部不消失
        // A transparent window background lets the layout's own shapes show instead of the default
        // dialog frame.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Match-parent window size combined with bottom gravity lets the content sit along the
        // bottom edge of the screen.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);//显示在最底部
        getWindow().setWindowAnimations(R.style.dialogTopAnim);
    }

    @Override
    protected DialogPermessionBinding createBinding() {
        binding = DialogPermessionBinding.inflate(LayoutInflater.from(getContext()));
        return binding;
    }

    @Override
    protected void initView() {
        binding.btnCancel.setOnClickListener(this::onCancelClick);
        binding.btnSubmit.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View view) {
        // Dismissing before notifying means the listener runs after the dialog has already closed.
        dismiss();
        if (listener != null) {
            listener.onChoice(false);
        }
    }

    private void onConfirmClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onChoice(true);
        }
    }

    @Override
    protected ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setListener(ChoiceListener listener) {
        this.listener = listener;
    }

    public void setMessage(String message) {
        // Writes straight into the view, so it must be called after the binding exists.
        binding.tvContent.setText(message);
    }

    public interface ChoiceListener {
        void onChoice(boolean confirm);
    }
}
