/*
 * Puts a LoginUserRuleBinding layout in a dialog whose cancel and confirm buttons both close it
 * and then report false or true to an optional Callback<Boolean>. The setters write title, hint
 * and button text straight into the bound views.
 */
package com.zenlanex.ipexplore.login.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.zenlanex.ipexplore.R;
import com.zenlanex.rtbmvplib.baseview.BaseBindingDialog;

import app.binding.LoginUserRuleBinding;
import callback.Callback;

/**
 * Title, hint text and a confirm button; the callback gets onConfirm(true) on confirm and
 * onConfirm(false) on cancel. Back and outside taps leave it open.
 */
public class LoginDialog extends BaseBindingDialog<LoginUserRuleBinding> {

    /**
     * Optional. When it is null, both buttons still dismiss the dialog and simply report nothing.
     * A new value takes effect from the next tap.
     */
    private Callback<Boolean> callback;

    public LoginDialog(@NonNull Context context) {
        super(context, R.style.Theme_AppCompat_Dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected LoginUserRuleBinding createBinding() {
        // Stores the inflated binding in the base class field, which initView and every setter
        // read. Any setter therefore needs createBinding to have run before it is called.
        binding = LoginUserRuleBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void initView() {
        binding.cancelButton.setOnClickListener(this::onCancelClick);
        binding.confirmButton.setOnClickListener(this::onConfirmClick);
    }

    /**
     * Dismisses before calling back, so the callback runs with the dialog already closed.
     */
    private void onCancelClick(View view) {
        dismiss();
        if (callback != null) {
            callback.onConfirm(false);
        }
    }

    private void onConfirmClick(View view) {
        dismiss();
        if (callback != null) {
            callback.onConfirm(true);
        }
    }

    /**
     * Takes a string resource id, while setTitle takes literal text; both write the same title
     * view.
     */
    public void setTitleRes(int title) {
        binding.title.setText(title);
    }

    /**
     * Does not call super, so the text goes to the layout's own title view and not to the window
     * title.
     */
    @Override
    public void setTitle(CharSequence title) {
        binding.title.setText(title);
    }

    public void setCallback(Callback<Boolean> callback) {
        this.callback = callback;
    }

    public void setHintRes(int hint) {
        binding.contentText.setText(hint);
    }

    public void setHint(String hint) {
        binding.contentText.setText(hint);
    }

    public void setButtonRes(int button) {
        binding.confirmButton.setText(button);
    }

    public void setButtonText(String button) {
        binding.confirmButton.setText(button);
    }
}
