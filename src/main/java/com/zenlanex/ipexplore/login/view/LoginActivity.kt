/*
 * Runs the phone-number login screen. The button's enabled state follows whether the phone input
 * is valid, and its background follows the terms checkbox. A click checks the box and the input,
 * shows the loading bar and hands the number to the view model. The view model's LiveData results
 * then lead to SMS login, the home screen, closing, or an error snackbar, and each result first
 * restores the button through hideSnackBar. When FeatureSwitch is enabled, country-code picking is
 * blocked and a host-settings entry is shown instead.
 */
package com.zenlanex.ipexplore.login.view

import android.content.Intent
import android.content.IntentFilter
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import app.binding.LoginActivityBinding
import com.zenlanex.ipexplore.R
import com.zenlanex.ipexplore.app.broadreciver.LoginOutReceiver
import com.zenlanex.ipexplore.app.model.ErrorStates
import com.zenlanex.ipexplore.app.utils.AppPrefs
import com.zenlanex.ipexplore.app.utils.FeatureSwitch
import com.zenlanex.ipexplore.app.utils.HintTextUtils
import com.zenlanex.ipexplore.app.view.BaseMvvmTitleActivity
import com.zenlanex.ipexplore.app.view.BeeToolBar
import com.zenlanex.ipexplore.home.utils.HomeActionDispatcher
import com.zenlanex.ipexplore.home.utils.openHome
import com.zenlanex.ipexplore.login.model.CountryCodeBean
import com.zenlanex.ipexplore.login.model.LoginOutReason
import com.zenlanex.ipexplore.login.model.LoginType
import com.zenlanex.ipexplore.login.view.dialog.LoadingDialog
import com.zenlanex.ipexplore.login.viewmodel.LoginViewModel2
import com.zenlanex.netrequest.NetRequestConfig
import com.zenlanex.netrequest.utils.StringUtils
import com.zenlanex.netrequest.utils.lisenter.StatusBarUtils

class LoginActivity : BaseMvvmTitleActivity<LoginViewModel2, LoginActivityBinding>() {
    private var dialogManager: LoadingDialog? = null
    /**
     * Shifts the view right by 1% of its parent's width, from 0 to 0.01 on the x axis with no y
     * movement, which gives a small shake.
     */
    val translateAni =
        TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0.01f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f)
    override fun initViews() {
        initLoginView()
        // The click handler rechecks the checkbox because unchecking it only changes the
        // background and leaves the button enabled.
        bodyBinding.loginButtonLayout.setOnClickListener{
            if (!bodyBinding.ruleCheckBox.isChecked()) {
                startHintAnimation()
                return@setOnClickListener
            }
            val phone = bodyBinding.phoneInput.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(phone)) {
                showSnackBarRes(R.string.login_phone)
                return@setOnClickListener
            }
            // The button stays disabled until a LiveData observer below or the logout listener
            // calls hideSnackBar.
            showLoading()
            viewModel.loginWithPhone(phone)
        }
        bodyBinding.countryCodeText.setOnClickListener{ view: View ->
            if (FeatureSwitch.isEnabled()) return@setOnClickListener
            viewModel.openCountryCodeList(view.context)
        }

        viewModel.countryCodeLiveData.observe(this) { country: CountryCodeBean ->
            AppPrefs.setCountryCode(country.code, country.country)
            // A code of "86" is shown as "+86". The same value is also stored in AppPrefs first.
            bodyBinding.countryCodeText.setText("+" + country.code)
        }

        viewModel.loginTypeLiveData.observe(this){ loginType ->
            hideSnackBar()
            when(loginType){
                // The screen stays open for SMS login. Only ONEPASS and CLOSE finish it.
                LoginType.SMSCODE -> viewModel.startSmsLogin(this)
                LoginType.ONEPASS -> {
                    this.openHome()
                    finish()
                }
                LoginType.CLOSE -> finish()
                else -> {}
            }
        }

        viewModel.errorLiveData.observe(this){ errorValue ->
            hideSnackBar()
            val msg = (errorValue.getValue() as ErrorStates).msg
            showSnackBar(msg)
        }
        // Disabled at start, so the text watcher is the first thing to enable it, once the input
        // is a valid phone number.
        bodyBinding.loginButtonLayout.isEnabled = false;
    }

    override fun initData() {
        if (!AppPrefs.isLowEnable())
            // When AppPrefs.isLowEnable() is false, the dialog is shown before any login-out
            // message is set on it.
            dialogManager?.show()
        val loginType = intent?.getSerializableExtra("type") as LoginOutReason
        // The "type" extra picks the dialog: DEVICE_BLACK passes true and DANGER passes false. Any
        // other reason shows no login-out message.
        if (loginType == LoginOutReason.DEVICE_BLACK) {
            dialogManager?.showLoginOut(true)
        } else if (loginType == LoginOutReason.DANGER) {
            dialogManager?.showLoginOut(false)
        }
    }

    override fun hideSnackBar() {
        // Does not look at the checkbox. The button is enabled for any valid number, and the click
        // handler enforces the terms.
        bodyBinding.loginButtonLayout.setEnabled(StringUtils.isPhoneValid(bodyBinding.phoneInput.text.toString()))
        bodyBinding.loadingBar.setVisibility(View.GONE)
    }

    override fun showLoading() {
        bodyBinding.loginButtonLayout.setEnabled(false)
        bodyBinding.loadingBar.setVisibility(View.VISIBLE)
    }

    override fun createBinding(): LoginActivityBinding =
        LoginActivityBinding.inflate(layoutInflater);



    fun initLoginView() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(NetRequestConfig.loginOutAction)
        dialogManager = LoadingDialog(this)
        // The dialog's confirm retries login with the trimmed input. Unlike the button, it skips
        // the checkbox and the loading bar.
        dialogManager!!.setOnConfirm(onConfirm = {
            val phone = bodyBinding.phoneInput.text.toString().trim()
            if (StringUtils.isPhoneValid(phone)) {
                viewModel.loginWithPhone(phone)
            } else {
                showSnackBarRes(R.string.login_phone)
            }
        })
        val lp = bodyBinding.viewBar.layoutParams
        // Sizes the spacer view to the status bar height.
        lp.height = StatusBarUtils.getStatusBarHeight(this)
        if (FeatureSwitch.isEnabled()) {
            bodyBinding.countryCodeText.setCompoundDrawables(null, null, null, null)
        }
        bodyBinding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (StringUtils.isPhoneValid(bodyBinding.phoneInput.text.toString())) {
                    bodyBinding.loginButtonLayout.setEnabled(true)
                } else {
                    bodyBinding.loginButtonLayout.setEnabled(false)
                }
                // When the box is unchecked, a valid number still enables the button, but it keeps
                // the disabled-looking background.
                if (!bodyBinding.ruleCheckBox.isChecked()) {
                    bodyBinding.loginButtonLayout.setBackgroundResource(R.drawable.bg_unenabled_conner)
                }
            }
        })
        val s = getString(R.string.login_hint)

        HintTextUtils.highlight(s, bodyBinding.hintsText)
        bodyBinding.ruleCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                bodyBinding.loginButtonLayout.setBackgroundResource(R.drawable.bg_btn_primary)
                // Checking the box restores the enabled state from the phone input, because
                // unchecking never disabled it.
                bodyBinding.loginButtonLayout.setEnabled(StringUtils.isPhoneValid(bodyBinding.phoneInput.getText().toString()))
            } else {
                bodyBinding.loginButtonLayout.setBackgroundResource(R.drawable.bg_unenabled_conner)
            }
        }
        if (FeatureSwitch.isEnabled()) {
            bodyBinding.loginButton.setVisibility(View.VISIBLE)
            bodyBinding.loginButton.setOnClickListener { startActivity(Intent(this, HostSettingActivity::class.java)) }
        }
        val dispatcher = HomeActionDispatcher()
        // On a logout broadcast, the button is restored and the state is handed to
        // HomeActionDispatcher along with this activity.
        LoginOutReceiver.setOnLoginOutListener{ state ->
            hideSnackBar()
            dispatcher.dispatchAction(this, state);
        }
    }

    fun startHintAnimation() {
        // An 80 ms run that repeats 10 times plays 11 times in all, about 880 ms of shaking on the
        // hint text.
        translateAni.setDuration(80)
        translateAni.setRepeatCount(10)
        bodyBinding.hintsText.startAnimation(translateAni)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the dialog so it is not left attached to a destroyed activity.
        dialogManager?.dismiss()
    }

    override fun shouldShowToolBar(toolBar: BeeToolBar): Boolean = false
    override fun getHeaderView(): View? {
       return null;
    }
}
