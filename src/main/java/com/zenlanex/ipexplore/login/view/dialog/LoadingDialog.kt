/*
 * Both dialogs are built when this object is constructed. ruleDialog comes from DialogFactory with
 * a callback, and noticeDialog is a plain Dialog over an inflated layout. show and showDialog open
 * the agreement, showLoginOut opens the notice, and dismiss closes both. The callback reads
 * onConfirm only when the user answers, so setOnConfirm may be called any time before that.
 */
package com.zenlanex.ipexplore.login.view.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import app.binding.LoginDangerDialogBinding
import callback.Callback
import com.zenlanex.ipexplore.R
import com.zenlanex.ipexplore.app.utils.AppPrefs
import com.zenlanex.ipexplore.app.utils.DialogFactory

/**
 * The dialogs around login: the user agreement, asked until it is accepted (AppPrefs.enableLowPer),
 * and the notice after a forced logout.
 */
class LoadingDialog(private val context: Context) {

    private var onConfirm: (() -> Unit)? = null

    /**
     * Building this eagerly means the context passed in must be able to host dialogs from the
     * start.
     */
    private val ruleDialog: LoginDialog = DialogFactory.newLoginDialogBuilder()
        .create(context)
        .setTitleRes(R.string.user_rule_title)
        .setHintRes(R.string.user_rule_msg)
        .setButtonRes(R.string.agree)
        .setCallback(object : Callback<Boolean> {
            override fun onConfirm(agreed: Boolean?) {
                // A null answer is treated like a decline.
                if (agreed == true) {
                    AppPrefs.enableLowPer()
                    // With no onConfirm set, accepting only records the preference.
                    onConfirm?.invoke()
                } else {
                    // Without the agreement the app is not used.
                    (context as? Activity)?.finish()
                }
            }
        })
        .getDialog()

    private val noticeBinding = LoginDangerDialogBinding.inflate(LayoutInflater.from(context))
    private val noticeDialog = Dialog(context, R.style.Theme_AppCompat_Dialog)

    init {
        noticeDialog.setContentView(noticeBinding.root)
        noticeBinding.knowButton.setOnClickListener { noticeDialog.dismiss() }
    }

    /**
     * Runs after the agreement is accepted.
     */
    fun setOnConfirm(onConfirm: () -> Unit) {
        this.onConfirm = onConfirm
    }

    fun show() {
        // The guard keeps repeated calls from showing the same dialog again.
        if (!ruleDialog.isShowing) {
            ruleDialog.show()
        }
    }

    fun showDialog() = show()

    /**
     * @param deviceBlack the device is blocked; else the login was found risky
     */
    fun showLoginOut(deviceBlack: Boolean) {
        // The text is set on every call, so a notice that is already open switches to the latest
        // reason.
        noticeBinding.contentText.setText(if (deviceBlack) R.string.login_black_msg else R.string.login_danger_msg)
        if (!noticeDialog.isShowing) {
            noticeDialog.show()
        }
    }

    fun dismiss() {
        ruleDialog.dismiss()
        noticeDialog.dismiss()
    }
}
