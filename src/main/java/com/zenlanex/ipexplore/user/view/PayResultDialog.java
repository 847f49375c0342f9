/*
 * Modal dialog that shows the outcome of a payment response and hands that same response back when
 * its button is tapped. showResult stores the PayResp and picks the message and the button label
 * from errCode. onConfirmClick forwards the stored response to the Callback and does not dismiss,
 * so what happens next is left to the caller. Back presses and outside touches are disabled.
 */
package com.zenlanex.ipexplore.user.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.PayResultDialogBinding;

import androidx.annotation.NonNull;

import com.zenlanex.ipexplore.R;
import com.zenlanex.rtbmvplib.baseview.BaseBindingDialog;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.jetbrains.annotations.NotNull;

import callback.Callback;

/**
 * 支付结果
 */
public class PayResultDialog extends BaseBindingDialog<PayResultDialogBinding> {
    private Callback<PayResp> listener;
    /**
     * Set by showResult. It is still null if the button is tapped before showResult has been
     * called.
     */
    private PayResp payResp;

    public PayResultDialog(@NonNull @NotNull Context context) {
        super(context, R.style.dialogSacleAnim);
        getWindow().setBackgroundDrawableResource(R.color.black_trans_70);

        // Back presses and outside taps cannot close the dialog, so closing is left to code that
        // holds it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initView() {
        viewBinding.tvKown.setOnClickListener(this::onConfirmClick);
    }

    @Override
    protected ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected PayResultDialogBinding createBinding() {
        viewBinding = PayResultDialogBinding.inflate(LayoutInflater.from(getContext()));
        return viewBinding;
    }

    public void setListener(Callback<PayResp> listener) {
        this.listener = listener;
    }

    private void onConfirmClick(View v) {
        if (listener != null) {
            // Forwards the response stored by the latest showResult, whatever its errCode.
            listener.onResult(payResp);
        }
    }

    public void showResult(PayResp resp) {
        payResp = resp;

        String msg = "";
        String button = "我知道了";
        // Code 0 shows the success text with a label for checking the recharge result. Code -1
        // inserts errStr into the failure template, and -2 shows the cancel text. Codes -111 and
        // -112 show their own resources, and -112 relabels the button as copying a web address.
        // Any other code leaves both the message and the button text empty. Otherwise the default
        // "我知道了" label is kept.
        switch (resp.errCode) {
            case 0:
                msg = getContext().getResources().getString(R.string.pay_success_msg);
                button = "查询充值结果";
                break;
            case -1:
                msg = String.format(getContext().getResources().getString(R.string.pay_fail_msg), resp.errStr);
                break;
            case -2:
                msg = getContext().getResources().getString(R.string.pay_cancel_msg);
                break;
            case -111:
                msg = getContext().getResources().getString(R.string.pay_fapiao_notice);
                break;
            case -112:
                msg = getContext().getResources().getString(R.string.pay_web_address);
                button = "点我复制网址";
                break;
            default:
                button = "";
                break;

        }
        viewBinding.tvContent.setText(msg);
        viewBinding.tvKown.setText(button);
    }
}
