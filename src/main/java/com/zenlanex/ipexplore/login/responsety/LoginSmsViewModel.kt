/*
 * Runs the SMS login flow in two steps, and both steps read the countryCode and phoneNumber
 * fields, so set those first. requestSmsCode asks the server to send a code. loginWithSmsCode
 * sends that code along with a JSON string of the ipv4 and ipv6 fields. Both replies come back
 * through onResult under their event keys. A login reply is parsed, its token and user detail are
 * saved, and then true is dispatched. A code-request reply dispatches an empty string.
 */
package com.zenlanex.ipexplore.login.responsety

import com.alibaba.fastjson.JSON
import com.zenlanex.ipexplore.home.model.ResponseData
import com.zenlanex.ipexplore.login.model.request.Auth
import com.zenlanex.ipexplore.login.model.request.SmsCode
import com.zenlanex.ipexplore.user.utils.saveLogin
import com.zenlanex.netrequest.mvvm.basic.BaseRequestManager
import com.zenlanex.netrequest.mvvm.event.ObservedEvent
import org.json.JSONObject
import java.util.WeakHashMap

class LoginSmsViewModel : BaseRequestManager() {


    companion object {
        /**
         * 短信验证码登录请求结果
         */
        @ObservedEvent
        const val EVENT_LOGIN_SMS_CODE = "login_sms_code"

        /**
         * 请求成功的回调
         */
        @ObservedEvent
        const val EVENT_SMS_REQUEST_CODE = "sms_request_code"

    }

    var countryCode = ""
    var phoneNumber = ""

    private var ipv4: String = ""
    private var ipv6: String = ""

    /**
     * Serializes the two address fields into one JSON object keyed ipv4 and ipv6. The result is
     * sent as the auth ip value.
     */
    private fun buildIpJson(): String {
        val data = WeakHashMap<String, String>()
        data["ipv4"] = ipv4
        data["ipv6"] = ipv6
        val s = JSON.toJSONString(data)
        return s
    }

    private fun handleLoginResponse(data: JSONObject?) {
        data?.let {
            // optJSONObject and optString return a fallback instead of throwing when the key is
            // missing.
            var userDetail = it.optJSONObject("userDetail")
            val token = it.optString("token")
            val toString = userDetail.toString()
            // Saves the login before dispatching, so the success event follows the save.
            saveLogin(token, toString)
            dispatchNext(EVENT_LOGIN_SMS_CODE, true)
        }
    }

    override fun onResult(eventKey: Any?, data: Any?) {
        var responseData = data as ResponseData?
        responseData?.let {
            val key = eventKey.toString()
            if (key == EVENT_LOGIN_SMS_CODE) {
                // The org.json constructor throws JSONException if the data string is not a valid
                // JSON object.
                handleLoginResponse(JSONObject(it.data))
            } else if (key == EVENT_SMS_REQUEST_CODE) {
                // Signals that the code request succeeded; the reply body is not read.
                dispatchNext(EVENT_SMS_REQUEST_CODE, "")

            }
        }
    }

    /**
     * 短信登录
     */
    fun loginWithSmsCode(smsCode: String) {
        // Captures the current phone and country fields when called, so later changes do not
        // affect this request.
        val auth = Auth()
        auth.ip = buildIpJson()
        auth.sms_code = smsCode
        auth.user_phone = phoneNumber
        auth.country_code = countryCode
        enqueue(
            2,
            auth,
            EVENT_LOGIN_SMS_CODE
        )
    }

    /**
     * 请求短信验证码
     */
    fun requestSmsCode() {
        val smsRequest = SmsCode()
        smsRequest.userPhone = phoneNumber
        smsRequest.countryCode = countryCode
        enqueue(
            2,
            smsRequest,
            EVENT_SMS_REQUEST_CODE
        )
    }
}
