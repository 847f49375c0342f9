/*
 * Turns action strings on the home screen into logout-related UI: an expired-session dialog, an
 * immediate logout, or a foreground notice dialog. Each dialog is built on first use with the
 * Activity passed in that call, cached in a field and reused by later actions. A dialog is shown
 * only when it is not already showing, so repeated actions do not stack dialogs. Confirming either
 * dialog dismisses it and then logs out, and every logout path runs only when the Activity is a
 * HomeActivity. Unknown actions are ignored.
 */
package com.zenlanex.ipexplore.home.utils;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.utils.DialogFactory;
import com.zenlanex.ipexplore.app.view.ConfirmDialog;
import com.zenlanex.ipexplore.app.view.TwoButtonDialog;
import com.zenlanex.ipexplore.home.view.activity.HomeActivity;
import com.zenlanex.ipexplore.login.model.LoginOutReason;
import com.zenlanex.ipexplore.user.utils.UserSessionKt;

import callback.Callback;
import callback.CallbackUtils;

/**
 * 处理首页的退出登录相关动作，复用Dialog以防止出现Dialog重叠的问题
 *
 */
public class HomeActionDispatcher {

    /**
     * Cached foreground notice dialog; its callback keeps the Activity given on the first call
     * that built it.
     */
    private ConfirmDialog foregroundNoticeDialog;
    /**
     * Cached expired-session dialog, built on the first loginout action and reused afterwards.
     */
    private TwoButtonDialog loginOutDialog;

    /**
     * A null action throws NullPointerException, because a switch on a String calls hashCode on
     * it.
     */
    public void dispatchAction(Activity activity, String action) {

        switch (action) {

            // Session expired: show a non-dismissible dialog whose positive button logs the user
            // out.
            case "com.zenlanex.ipexplore.loginout": {
                if (this.loginOutDialog == null) {
                    loginOutDialog = DialogFactory.newToastBuilder()
                            .create(activity)
                            .setListener(new TwoButtonDialog.ButtonListener() {
                                @Override
                                public void onPositive() {
                                    // Reads the field rather than a local, which works because the
                                    // button can only be pressed after the assignment below has
                                    // completed.
                                    loginOutDialog.dismiss();
                                    if (activity instanceof HomeActivity) {
                                        UserSessionKt.logout((HomeActivity) activity, LoginOutReason.NORMAL);
                                    }
                                }

                                // The negative button has no action here.
                                @Override
                                public void onNegative() {
                                }
                            })
                            .setMessageText("登陆已过期，请重新登陆")
                            .setDismissible(false)
                            .getToast();
                }
                // A second loginout action while the dialog is on screen does not call show again.
                if (!loginOutDialog.isShowing()) {
                    loginOutDialog.show();
                }
                break;
            }

            // Logs out at once with no dialog, using the same reason as the dialog paths.
            case "com.zenlanex.ipexplore.loginout.btn": {
                if (activity instanceof HomeActivity) {
                    UserSessionKt.logout((HomeActivity) activity, LoginOutReason.NORMAL);
                }
                break;
            }
            // Shows a notice built from an HTML string resource; touches outside do not cancel it,
            // and its confirm button logs out.
            case "com.zenlanex.ipexplore.forgroundip": {
                if (foregroundNoticeDialog == null) {
                    foregroundNoticeDialog = DialogFactory
                            .newDialogBuilder()
                            .create(activity)
                            .setCallback(new Callback() {
                                // Every callback method except onConfirm only forwards to
                                // CallbackUtils, passing this callback as the first argument.
                                @Override
                                public void onStatus(int status) {
                                    CallbackUtils.onStatus(this, status);
                                }

                                @Override
                                public void onItemText(Object item, String text) {
                                    CallbackUtils.onItemText(this, item, text);
                                }

                                @Override
                                public void onItem(Object item) {
                                    CallbackUtils.onItem(this, item);
                                }

                                @Override
                                public void onItemClick(Object item, int position) {
                                    CallbackUtils.onItemClick(this, item, position);
                                }

                                @Override
                                public void onConfirm() {
                                    // Closes the notice first, then logs out.
                                    foregroundNoticeDialog.dismiss();
                                    if (activity instanceof HomeActivity) {
                                        UserSessionKt.logout((HomeActivity) activity, LoginOutReason.NORMAL);
                                    }
                                }

                                @Override
                                public void onCode(int code) {
                                    CallbackUtils.onCode(this, code);
                                }

                                @Override
                                public void onItemChecked(Object item, boolean checked) {
                                    CallbackUtils.onItemChecked(this, item, checked);
                                }

                                @Override
                                public void onCancel() {
                                    CallbackUtils.onCancel(this);
                                }
                            })
                            .setHeaderText("温馨提示")
                            .setConfirmText("知道并退出")
                            .setOutsideCancelable(false)
                            .setConfirmStyle(R.drawable.bg_primary_brcorner, ContextCompat.getColor(activity, R.color.white))
                            .setMessageHtml(activity.getString(R.string.forground_notice))
                            .getDialog();
                }
                // Same guard as above, so repeated actions never stack the notice.
                if (!foregroundNoticeDialog.isShowing()) {
                    foregroundNoticeDialog.show();
                }
                break;
            }
            // Any other action is ignored.
            default: {
                break;
            }
        }
    }
}
