/*
 * Confirms account deletion with an SMS code. initData shows the stored country code and phone
 * number and asks the view model to send a code, and the resend button runs it again. A successful
 * send starts a 60-second countdown that keeps resend disabled; a failed send stops any countdown
 * and restores the button. Confirming with a four-character code calls cancelAccount, and a result
 * of "true" broadcasts the logout action within this app's package.
 */
package com.zenlanex.ipexplore.user.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.utils.AppPrefs;
import com.zenlanex.ipexplore.app.view.BaseMvvmTitleActivity;
import com.zenlanex.ipexplore.app.view.BeeToolBar;
import com.zenlanex.ipexplore.login.model.CountryCodeBean;
import com.zenlanex.ipexplore.login.view.widget.VerificationCodeView;
import com.zenlanex.ipexplore.user.viewmodel.UserViewModel;
import com.zenlanex.netrequest.utils.StringUtils;

import org.jetbrains.annotations.NotNull;

import app.binding.UserAccountCancelBinding;

public class UserAccountCancelActivity extends BaseMvvmTitleActivity<UserViewModel, UserAccountCancelBinding> {

    @Override
    public boolean shouldShowToolBar(@NotNull BeeToolBar toolBar) {
        toolBar.setTitle("注销账号");
        return true;
    }

    @Override
    protected UserAccountCancelBinding createBinding() {
        return UserAccountCancelBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        ((UserAccountCancelBinding) binding).etCode.setFocusable(true);
        ((UserAccountCancelBinding) binding).etCode.setFocusableInTouchMode(true);
        ((UserAccountCancelBinding) binding).etCode.requestFocus();

        // The soft keyboard is requested for the code field right after it takes focus, so typing
        // can start at once.
        InputMethodManager inputManager = (InputMethodManager) ((UserAccountCancelBinding) binding).etCode.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(((UserAccountCancelBinding) binding).etCode, 0);

        viewModel.getSmsCodeLiveData().observe(this, this::onSendCodeResult);
        viewModel.getCancelUser().observe(this, this::onVerifyCodeResult);

        ((UserAccountCancelBinding) binding).btnConfirm.setOnClickListener(this::onConfirmClick);
        ((UserAccountCancelBinding) binding).btnResend.setOnClickListener(this::onResendClick);

        ((UserAccountCancelBinding) binding).etCode.setOnVerificationCodeChangedListener(new VerificationCodeView.OnCodeChangedListener() {
            @Override
            public void onCodeComplete(CharSequence s) {

            }

            @Override
            public void onCodeChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    private void onConfirmClick(View v) {
        String code = ((UserAccountCancelBinding) binding).etCode.getText().toString();
        // Exactly four characters are required; anything else, including empty input, only shows
        // the prompt.
        if (StringUtils.isNotEmpty(code) && code.length() == 4) {
            showLoading();
            viewModel.cancelAccount(code);
        } else {
            showSnackBar("请输入验证码");
        }
    }

    private void onResendClick(View v) {
        ((UserAccountCancelBinding) binding).btnResend.setEnabled(false);

        // The button is disabled before the new send, so it cannot be pressed again while the send
        // is pending; a failed send re-enables it, and a successful one hands it to the countdown.
        initData();
    }

    /**
     * Kept so that a failed send and onDestroy can cancel the running countdown; it is replaced on
     * each successful send.
     */
    private CountDownTimer countDownTimer;

    private void onVerifyCodeResult(String result) {
        hideSnackBar();
        // Only the exact string "true" counts as success; any other value is shown as the error
        // text.
        if ("true".equals(result)) {
            Intent intent = new Intent();
            // Limiting the broadcast to this app's package keeps the logout action from reaching
            // other apps.
            intent.setPackage(getPackageName());
            intent.setAction("com.zenlanex.ipexplore.loginout.btn");
            sendBroadcast(intent);
        } else {
            showSnackBar(result);
        }
    }

    private void onSendCodeResult(String result) {
        hideSnackBar();
        if ("true".equals(result)) {
            // 发送成功
            startCountDown();
        } else {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            showSnackBar(result);
            resetResendButton();
        }
    }

    private void startCountDown() {
        ((UserAccountCancelBinding) binding).btnResend.setEnabled(false);
        // Runs for 60 seconds with a tick each second; with 59000 ms left, the label reads 59s
        // 后重新发送, and onFinish restores the resend button.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // 倒计时每跳动一次调用此方法
                runOnUiThread(() -> updateResendText(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // 倒计时完成后调用此方法
                resetResendButton();
            }

            private void updateResendText(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000);
                ((UserAccountCancelBinding) binding).btnResend.setText(String.format("%ss  后重新发送", seconds));
                ((UserAccountCancelBinding) binding).btnResend.setTextColor(ContextCompat.getColor(UserAccountCancelActivity.this, R.color.c_cccccc));
            }
        }.start();
    }

    private void resetResendButton() {
        ((UserAccountCancelBinding) binding).btnResend.setEnabled(true);
        ((UserAccountCancelBinding) binding).btnResend.setText("重新发送");
        ((UserAccountCancelBinding) binding).btnResend.setTextColor(ContextCompat.getColor(UserAccountCancelActivity.this, R.color.colorPrimary));
    }

    @Override
    protected void initData() {
        String code = null;
        CountryCodeBean countryCodeBean = AppPrefs.getCountryCode();
        if (countryCodeBean == null) {
            // When no country code is stored, 86 is shown.
            code = "86";
        } else {
            code = countryCodeBean.getCode();
        }

        String mobile = AppPrefs.getUserDetail().getMobilePhone();

        ((UserAccountCancelBinding) binding).tvPhone.setText(String.format("已发送至+%s %s", code, mobile));
        showLoading();
        viewModel.sendCode(mobile);
    }

    @Override
    protected void onDestroy() {
        // Cancelled so that no tick or finish callback updates the views after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
