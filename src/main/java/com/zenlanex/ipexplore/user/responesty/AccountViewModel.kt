/*
 * Sends account requests through enqueue, each tagged with a string constant, and onResult turns
 * each reply into an event dispatched under the same tag. The version check is sent only when
 * FeatureSwitch.isEnabled() is false. Only a server verCode greater than the installed version
 * code is dispatched as a VersionBean; otherwise an "already latest" message is dispatched
 * instead. Replies to the cancel-code and cancel-user requests are dispatched as true without the
 * payload being read.
 */
package com.zenlanex.ipexplore.user.responesty

import app.ext.getVersionCode
import com.zenlanex.ipexplore.app.utils.FeatureSwitch
import com.zenlanex.ipexplore.home.model.ResponseData
import com.zenlanex.ipexplore.home.model.VersionBean
import com.zenlanex.ipexplore.home.model.request.VersionCheck
import com.zenlanex.ipexplore.user.model.request.CancelUser
import com.zenlanex.ipexplore.user.model.request.MsgForCancel
import com.zenlanex.netrequest.NetRequestConfig
import com.zenlanex.netrequest.mvvm.basic.BaseRequestManager
import com.zenlanex.netrequest.mvvm.event.ObservedEvent
import org.json.JSONObject

class AccountViewModel : BaseRequestManager() {

    companion object {
        @ObservedEvent
        const val VERSION_CHECK_EVENT = "key_version_check"
        @ObservedEvent
        const val ACCOUNT_CANCEL_EVENT = "account_cancel"
        @ObservedEvent
        const val CANCEL_USER_URL = "user/cancelUser"
    }

    fun requestCancelCode(phone: String) {
        // The reply comes back to onResult under ACCOUNT_CANCEL_EVENT.
        enqueue(2, MsgForCancel(), ACCOUNT_CANCEL_EVENT)
    }

    fun cancelUser(smsCode: String) {
        val request = CancelUser()
        request.smsCode = smsCode
        // CANCEL_USER_URL serves as the request tag here, and it is the tag that onResult matches.
        enqueue(2, request, CANCEL_USER_URL)
    }

    /**
     * 检查版本更新
     */
    fun checkVersion() {
        if (!FeatureSwitch.isEnabled()) {
            enqueue(1, VersionCheck(), VERSION_CHECK_EVENT)
        }
    }

    override fun onResult(requestTag: Any?, result: Any?) {
        // A null tag becomes the string "null", which matches no branch below.
        val tag = requestTag.toString()
        // A null result skips all dispatching, so observers get no event at all.
        val data = result as ResponseData?
        if (data != null) {
            when (tag) {
                VERSION_CHECK_EVENT -> {
                    try {
                        // The JSONObject constructor throws on malformed data, and the catch below
                        // then ends handling without dispatching anything.
                        val json = JSONObject(data.data)
                        val bean = VersionBean()
                        bean.force_update = json.optString("forceUpdate")
                        bean.ver_name = json.optString("verName")
                        bean.ver_url = json.optString("url")
                        // optInt returns 0 when the key is missing, so the comparison below fails
                        // and the "already latest" message is sent.
                        bean.verCode = json.optInt("verCode")
                        bean.description = json.optString("description")
                        bean.ver_size = json.optString("size")
                        // For example, a server verCode of 12 against an installed 11 dispatches
                        // the bean, while 11 against 11 dispatches the message.
                        if (bean.verCode > NetRequestConfig.getmConetxt().getVersionCode()) {
                            dispatchNext(VERSION_CHECK_EVENT, bean)
                        } else {
                            dispatchErrorMessage(VERSION_CHECK_EVENT, "已是最新版本")
                        }
                    } catch (e: Exception) {
                        // malformed version data is ignored
                    }
                }
                ACCOUNT_CANCEL_EVENT -> {
                    dispatchNext(ACCOUNT_CANCEL_EVENT, true)
                }
                CANCEL_USER_URL -> {
                    dispatchNext(CANCEL_USER_URL, true)
                }
            }
        }
    }
}
