/*
 * The country code comes from the saved preference and then from "country_code" events on RxBus.
 * loginWithPhone copies the phone and code into the presenter and requests an SMS code. A success
 * with the SMS key posts SMSCODE, and the screen then calls startSmsLogin, which reads the same
 * phone and code back from the presenter. A "login_sms_code" event posts CLOSE. Both bus streams
 * are unregistered in onCleared.
 */
package com.zenlanex.ipexplore.login.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.zenlanex.ipexplore.app.model.ErrorStates
import com.zenlanex.ipexplore.app.request.BaseViewModel
import com.zenlanex.ipexplore.app.utils.AppPrefs
import com.zenlanex.ipexplore.login.model.CountryCodeBean
import com.zenlanex.ipexplore.login.model.LoginType
import com.zenlanex.ipexplore.login.responsety.LoginSmsViewModel
import com.zenlanex.ipexplore.login.view.LoginCountryCodeAcitivity
import com.zenlanex.ipexplore.login.view.LoginSmscodeActivity
import com.zenlanex.netrequest.http.exception.RTBRequestException
import com.zenlanex.netrequest.mvvm.model.KeyValueHolder
import com.zenlanex.netrequest.utils.RxBus
import io.reactivex.Observable

/**
 * The phone-number step of the login: asks the server for an SMS code, then opens the code screen.
 */
class LoginViewModel2(application: Application) : BaseViewModel<LoginSmsViewModel>(application) {

    /**
     * 选择的国家区号
     */
    var countryCodeLiveData: MutableLiveData<CountryCodeBean> = MutableLiveData()

    /**
     * 下一步
     */
    var loginTypeLiveData: MutableLiveData<LoginType> = MutableLiveData()

    /**
     * 错误信息, the value is an ErrorStates
     */
    var errorLiveData: MutableLiveData<KeyValueHolder<ErrorStates>> = MutableLiveData()

    /**
     * The streams are kept in fields so that onCleared can unregister the same instances.
     */
    private val countryEvents: Observable<CountryCodeBean> = RxBus.getDefault().observeKey("country_code")
    private val loginEvents: Observable<Boolean> = RxBus.getDefault().observeKey("login_sms_code")

    init {
        // A saved country is shown first. A later pick from the list replaces it.
        AppPrefs.getCountryCode()?.let { countryCodeLiveData.value = it }
        countryEvents.subscribe { countryCodeLiveData.value = it }
        // The code screen has logged in and opened home: this screen closes.
        loginEvents.subscribe { loginTypeLiveData.value = LoginType.CLOSE }
    }

    /**
     * When no country has been chosen, "86" is used, both for the request and as the list's
     * default mark.
     */
    private fun countryCode(): String = countryCodeLiveData.value?.code ?: "86"

    fun loginWithPhone(phone: String) {
        presenter.phoneNumber = phone
        // The presenter keeps the phone and code, so startSmsLogin later forwards exactly what was
        // sent.
        presenter.countryCode = countryCode()
        presenter.requestSmsCode()
    }

    fun openCountryCodeList(context: Context) {
        val intent = Intent(context, LoginCountryCodeAcitivity::class.java)
        // The current code is passed along so the list can mark it.
        intent.putExtra("default", countryCode())
        context.startActivity(intent)
    }

    /**
     * This must run after loginWithPhone has set the phone and code; otherwise the code screen
     * gets whatever the presenter holds.
     */
    fun startSmsLogin(activity: Activity) {
        val intent = Intent(activity, LoginSmscodeActivity::class.java)
        intent.putExtra("phoneNumber", presenter.phoneNumber)
        intent.putExtra("countryCode", presenter.countryCode)
        activity.startActivity(intent)
    }

    override fun onRequestSuccess(key: String, result: Any?) {
        // Successes for any other key do not change the next step.
        if (key == LoginSmsViewModel.EVENT_SMS_REQUEST_CODE) {
            loginTypeLiveData.value = LoginType.SMSCODE
        }
    }

    override fun onRequestError(key: String, msg: RTBRequestException) {
        val holder = KeyValueHolder<ErrorStates>()
        // Keeping the key lets the screen tell which request failed.
        holder.key = key
        holder.value = ErrorStates(msg.message)
        errorLiveData.value = holder
    }

    override fun onCleared() {
        super.onCleared()
        RxBus.getDefault().unregisterKey("country_code", countryEvents)
        RxBus.getDefault().unregisterKey("login_sms_code", loginEvents)
    }
}
