/*
 * Drives an SMS-code login: sendSmsCode stores the phone number and country code on the presenter,
 * resetForm asks the presenter for a code, and the presenter's results arrive in onRequestSuccess
 * by key. A successful "sms_request_code" starts a one-minute countdown published to
 * timmerLiveData, a successful "login_sms_code" sets loginLiveData to true, and errors are saved
 * by key.
 */
package com.zenlanex.ipexplore.login.viewmodel

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.zenlanex.ipexplore.app.request.BaseViewModel
import com.zenlanex.ipexplore.login.responsety.LoginSmsViewModel
import com.zenlanex.netrequest.http.exception.RTBRequestException

class LoginViewModel(application: Application) : BaseViewModel<LoginSmsViewModel>(application) {
    private var countDownTimer: CountDownTimer? = null

    /**
     * 获取到验证码之后开始计时
     */
    var timmerLiveData: MutableLiveData<Int> = MutableLiveData()

    /**
     * 验证码
     */
    var codeLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * 登录事件
     */
    var loginLiveData: MutableLiveData<Boolean> = MutableLiveData()

    fun sendSmsCode(phoneNumber: String, countryCode: String) {
        presenter.phoneNumber = phoneNumber
        presenter.countryCode = countryCode
        // This must run before a code is posted, because it is what sends every later value of
        // codeLiveData to loginWithSmsCode while lifecycleOwner is active.
        codeLiveData.observe(lifecycleOwner) {
            presenter.loginWithSmsCode(it)
        }
    }

    /**
     * 重置表单
     */
    fun resetForm() {
        presenter.requestSmsCode()
    }


    /**
     * 开始倒计时
     */
    fun startCountDown() {
        //倒计时一分钟根据秒显示
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the remainder, so 59400 ms left shows 59 seconds.
                val seconds = (millisUntilFinished / 1000).toInt()
                timmerLiveData.setValue(seconds)
            }

            override fun onFinish() {
                timmerLiveData.setValue(0)
            }
        }.start()
    }

    /**
     * 取消倒计时
     */
    fun cancelCountDown() {
        countDownTimer?.cancel()
    }

    override fun onRequestSuccess(key: String, result: Any) {
        when (key) {
            "login_sms_code" -> {
                loginLiveData.setValue(true)
            }

            "sms_request_code" -> {
                startCountDown()
            }

        }
    }

    override fun onRequestError(key: String, msg: RTBRequestException) {
        saveKeyValue(key, msg.message)
    }
}
