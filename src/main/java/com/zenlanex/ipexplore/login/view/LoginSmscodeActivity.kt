/*
 * Shows the SMS verification-code screen. On start it asks the view model to send a code to the
 * phone number and country code taken from the intent, starts the resend countdown, and focuses
 * the code field with the soft keyboard raised. Countdown values from timmerLiveData keep the
 * resend label disabled until they reach 0. A completed code is posted to codeLiveData. A true
 * value on loginLiveData then opens home, and error states on successLiveData appear as a
 * snackbar. A logout broadcast stops the countdown and hands its message to HomeActionDispatcher.
 */
package com.zenlanex.ipexplore.login.view

import android.annotation.SuppressLint
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import com.zenlanex.ipexplore.R
import com.zenlanex.ipexplore.app.broadreciver.LoginOutReceiver
import com.zenlanex.ipexplore.app.model.ErrorStates
import com.zenlanex.ipexplore.app.utils.KeyboardUtils
import com.zenlanex.ipexplore.app.view.BaseMvvmTitleActivity
import com.zenlanex.ipexplore.app.view.BeeToolBar
import com.zenlanex.ipexplore.home.utils.HomeActionDispatcher
import com.zenlanex.ipexplore.home.utils.openHome
import com.zenlanex.ipexplore.login.view.dialog.LoadingDialog
import com.zenlanex.ipexplore.login.view.widget.VerificationCodeView
import com.zenlanex.ipexplore.login.viewmodel.LoginViewModel
import com.zenlanex.netrequest.utils.RxBus
import com.zenlanex.netrequest.utils.lisenter.StatusBarUtils
import app.binding.SmsCodeBinding

class LoginSmscodeActivity : BaseMvvmTitleActivity<LoginViewModel, SmsCodeBinding>() {

    private var dialogManager: LoadingDialog? = null

    override fun shouldShowToolBar(toolBar: BeeToolBar): Boolean {
        return false
    }

    override fun getTitleBarView(): View? {
        return null
    }

    /**
     * Colour and enabled state always change together, so a disabled label is grey (c_757575) and
     * an enabled one uses colorPrimary.
     */
    private fun setResendEnabled(enable: Boolean) {
        val color = resolveColor(
            if (enable) R.color.colorPrimary else R.color.c_757575
        )
        binding.tvGetSmsCode.setTextColor(color)
        binding.tvGetSmsCode.setEnabled(enable)
    }
    override fun initListeners() {
        viewModel.timmerLiveData.observe(this, Observer {
            // Only exactly 0 re-enables resending; any other value, null included, keeps it
            // disabled and is formatted into login_countdown, so 42 shows the countdown text with
            // 42.
            if (it != null && it == 0) {
                setResendEnabled(true)
                binding.tvGetSmsCode.setText(R.string.login_resent_code)
            } else {
                setResendEnabled(false)
                val sms_resent_sec = getString(R.string.login_countdown)
                binding.tvGetSmsCode.text = String.format(sms_resent_sec, it)
            }
        })
        binding.tvGetSmsCode.setOnClickListener {
            viewModel.resetForm()
        }
        binding.etSmscode.setOnVerificationCodeChangedListener(object :
            VerificationCodeView.OnCodeChangedListener {
            override fun onCodeComplete(s: CharSequence) {
                // The code is read back from the view and trimmed rather than taken from the
                // callback argument s.
                val code = binding.etSmscode.text.toString().trim()
                showLoading()
                // The loading indicator is shown first so it is visible while the view model
                // handles the posted code.
                viewModel.codeLiveData.postValue(code)
                KeyboardUtils.hideKeyboard(this@LoginSmscodeActivity, binding.etSmscode)
            }

            override fun onCodeChanged(
                s: CharSequence,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }
        })
        viewModel.loginLiveData.observe(this, Observer {
            // A false login result is ignored, leaving the user on this screen.
            if (it){
                // The true flag goes out under the key login_sms_code before home opens, so RxBus
                // subscribers to that key hear of the login.
                RxBus.getDefault().postToKey("login_sms_code",true)
                openHome()
                finish()
            }
        })
        viewModel.successLiveData.observe(this, Observer {
            hideSnackBar()
            // The cast requires the wrapped value to be an ErrorStates; any other type throws
            // ClassCastException.
            val states = it.value as ErrorStates
            showSnackBar(states.msg)
        })
        binding.ivBack.setOnClickListener {
            // The countdown is cancelled before finishing so it stops ticking once the screen is
            // left.
            viewModel.cancelCountDown()
            finish()
        }
        val loginOutDialogManager = HomeActionDispatcher()
        LoginOutReceiver.setListener {
            message ->
            hideSnackBar()
            viewModel.cancelCountDown()
            loginOutDialogManager.dispatchAction(this@LoginSmscodeActivity, message)
        }
    }

    override fun initData() {
        viewModel.startCountDown()
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        dialogManager = LoadingDialog(this)
        // A missing extra becomes the text "null" through toString(), which is then sent as the
        // phone number or country code.
        val phoneNumber = intent.getStringExtra("phoneNumber")
        val countryCode = intent.getStringExtra("countryCode")
        viewModel.sendSmsCode(phoneNumber.toString(),countryCode.toString())
        // The spacer view takes the status bar height so the content starts below the status bar.
        binding.viewbarCode.layoutParams.height = StatusBarUtils.getStatusBarHeight(this)
        // The number is shown as the sent-code text plus "+", the country code and the phone
        // number, e.g. 44 and 7700900 give "+447700900".
        binding.tvPhoneName.setText(getString(R.string.login_sent_code) + "+$countryCode$phoneNumber")
        binding.etSmscode.isFocusable = true
        binding.etSmscode.isFocusableInTouchMode = true
        binding.etSmscode.requestFocus()
        val etShowKeyBoard = binding.etSmscode.context
            .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        etShowKeyBoard.showSoftInput(binding.etSmscode, 0)
    }

    override fun createBinding(): SmsCodeBinding = SmsCodeBinding.inflate(layoutInflater)

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the loading dialog from outliving the activity window it belongs
        // to.
        dialogManager?.dismiss()
    }

}
