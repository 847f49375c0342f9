package com.zenlanex.ipexplore.ocr

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zenlanex.ipexplore.app.model.ErrorStates
import com.zenlanex.ipexplore.app.request.BaseViewModel
import com.zenlanex.netrequest.http.exception.RTBRequestException
import com.zenlanex.netrequest.mvvm.model.KeyValueHolder

/**
 * 扫码登录确认页ViewModel
 */
class QrCodeResultViewModel(application: Application) : BaseViewModel<UrlLoginHandler>(application) {

    val errorLiveData = MutableLiveData<KeyValueHolder<ErrorStates>>()
    val loginLiveData = MutableLiveData<Boolean>()

    /**
     * 带上登录令牌请求扫到的地址
     */
    fun loginWithUrl(url: String) {
        presenter.confirmLoginUrl(url)
    }

    override fun onRequestSuccess(tag: String, data: Any?) {
        if (tag == UrlLoginHandler.KEY_CODE_LOGIN) {
            loginLiveData.value = true
        }
    }

    override fun onRequestError(tag: String, error: RTBRequestException) {
        val holder = KeyValueHolder<ErrorStates>()
        holder.key = tag
        holder.value = ErrorStates(error.message.toString())
        errorLiveData.value = holder
    }
}
