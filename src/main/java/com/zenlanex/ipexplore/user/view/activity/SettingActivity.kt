/*
 * Runs the settings screen: it shows the app version and cache size, and opens agreement, privacy,
 * payment-rule and feedback pages. It also shows contact and account-cancellation dialogs and
 * reacts to UserViewModel LiveData. initListeners wires every click and calls initObservers first,
 * so the contact row's visibility and the LiveData subscriptions are set up together with the
 * listeners.
 */
package com.zenlanex.ipexplore.user.view.activity

import android.view.View
import app.ext.getVersionName
import callback.Callback
import com.zenlanex.ipexplore.R
import com.zenlanex.ipexplore.app.model.ErrorStates
import com.zenlanex.ipexplore.app.model.NavTarget
import com.zenlanex.ipexplore.app.utils.AppPrefs
import com.zenlanex.ipexplore.app.utils.DialogFactory
import com.zenlanex.ipexplore.app.utils.FeatureSwitch
import com.zenlanex.ipexplore.app.view.BaseMvvmTitleActivity
import com.zenlanex.ipexplore.app.view.BeeToolBar
import com.zenlanex.ipexplore.home.utils.openUrl
import com.zenlanex.ipexplore.home.utils.openUserFeedback
import com.zenlanex.ipexplore.home.view.widget.HomeConnectUsDailog
import com.zenlanex.ipexplore.user.utils.CacheUtils
import com.zenlanex.ipexplore.user.utils.PageNavigator
import com.zenlanex.ipexplore.user.view.SettingConnectDialog
import com.zenlanex.ipexplore.user.viewmodel.UserViewModel
import com.zenlanex.netrequest.utils.StringUtils
import app.binding.UserSettingActivityBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * 设置页面.
 * 负责展示版本号、联系我们、缓存清理、协议与反馈入口, 以及 ViewModel 事件处理.
 */
class SettingActivity : BaseMvvmTitleActivity<UserViewModel, UserSettingActivityBinding>() {
    /**
     * 联系我们对话框
     */
    var connectDialog: SettingConnectDialog? = null

    override fun createViewBinding(): UserSettingActivityBinding {
        return UserSettingActivityBinding.inflate(layoutInflater)
    }

    override fun initListeners() {
        initObservers()
        // Tapping the version row calls the view model's logout.
        binding.version.setOnClickListener {
            viewModel.logout()
        }
        binding.callUs.setOnClickListener {
            // The contact dialog is created once and reused, and dismissing it first closes any
            // copy already showing before it is shown again.
            if (connectDialog == null) {
                connectDialog = SettingConnectDialog(this)
            }
            connectDialog?.dismiss()
            connectDialog?.show()
        }
        binding.clearCache.setOnClickListener {
            // The cache is cleared synchronously. A one-second main-thread timer then re-reads the
            // cache size into clearText.
            showLoading()
            CacheUtils.clearCache(this)
            Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding.clearText.setText(CacheUtils.getCacheSize(this))
                    hideSnackBar()
                }
        }
        binding.userRule.setOnClickListener {
            // FeatureSwitch chooses between the two agreement targets, and the privacy link below
            // follows the same rule.
            openUrl(
                if (FeatureSwitch.isEnabled()) NavTarget.LAB_AGRREMENT_WEBRAY else NavTarget.LAB_AGRREMENT
            )
        }
        binding.privacy.setOnClickListener {
            openUrl(
                if (FeatureSwitch.isEnabled()) NavTarget.LAB_PRIVICY_WEBRAY else NavTarget.LAB_PRIVICY
            )
        }
        binding.feedback.setOnClickListener {
            openUserFeedback()
        }
        binding.accountCancel.setOnClickListener {
            showCancelAccountDialog()
        }
        binding.payRules.setOnClickListener {
            openUrl(NavTarget.LAB_PAY_WEB, "", true)
        }
    }

    override fun initViews() {
        // The version name gets a "V" prefix, so "1.2.0" is shown as "V1.2.0".
        binding.versionText.setText("V" + getVersionName())
        binding.clearText.setText(CacheUtils.getCacheSize(this))
    }

    /**
     * Returning true keeps the toolbar visible with the title set here.
     */
    override fun shouldShowToolBar(toolBar: BeeToolBar): Boolean {
        toolBar.setTitle("设置")
        return true
    }

    fun initObservers() {
        // The contact row is shown only when the stored user detail has showConnectUS set.
        if (AppPrefs.getUserDetail().showConnectUS) {
            binding.callUs.visibility = View.VISIBLE
        } else {
            binding.callUs.visibility = View.GONE
        }
        HomeConnectUsDailog.show(
            viewModel.contactUsLiveData,
            this,
            ConnectUsCallback()
        )
        // Each emitted version config opens the view model's version dialog on this activity.
        viewModel.versionLiveData.observe(this) { config ->
            viewModel.showVersionDialog(
                this@SettingActivity,
                config
            )
        }
        viewModel.successLiveData.observe(
            this
        ) { state ->
            val errorStates = state.value as ErrorStates
            // The cast throws if the state's value holds anything other than ErrorStates.
            showSnackBar(errorStates.msg)
        }
    }

    /**
     * It overrides nothing, so every callback method keeps Callback's own behavior.
     */
    class ConnectUsCallback : Callback<Boolean>

    private fun showCancelAccountDialog() {
        DialogFactory.newDialogBuilder().create(this).setHeaderText("温馨提示")
            .setMessageHtml(StringUtils.fromHtml(this.getString(R.string.account_cancel)))
            .setCancelText("我再想想").setConfirmText("继续注销")
            .setCallback(object : Callback<Boolean> {
                // Only confirmation is handled, opening the account-cancellation page, and
                // choosing cancel does nothing beyond closing the dialog.
                override fun onConfirm() {
                    PageNavigator.startPage(this@SettingActivity, PageNavigator.Page.ACCOUBT_CABCEL)
                }
            }).getDialog().show()
    }
}
