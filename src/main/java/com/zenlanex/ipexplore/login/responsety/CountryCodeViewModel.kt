/*
 * Fetches the country dialing-code list and republishes it in parsed form. requestCountryCode
 * queues a CountryCode request tagged with EVENT_COUNTRY_CODE, and onResult gets the reply under
 * that same key. The reply's data string is parsed into a CountryCodeBean and dispatched again
 * under the same key.
 */
package com.zenlanex.ipexplore.login.responsety

import com.alibaba.fastjson.JSON
import com.zenlanex.ipexplore.home.model.ResponseData
import com.zenlanex.ipexplore.login.model.CountryCodeBean
import com.zenlanex.ipexplore.login.model.request.CountryCode
import com.zenlanex.netrequest.mvvm.basic.BaseRequestManager
import com.zenlanex.netrequest.mvvm.event.ObservedEvent

class CountryCodeViewModel : BaseRequestManager() {
    companion object {

        /**
         * 获取国家区号
         */
        @ObservedEvent
        const val EVENT_COUNTRY_CODE = "country_code"
    }

    override fun onResult(eventKey: Any?, data: Any?) {
        val key = eventKey.toString()
        // A null result skips all handling. A result that is not a ResponseData makes this cast
        // throw a ClassCastException.
        val responseData = data as ResponseData?
        if (key == EVENT_COUNTRY_CODE) {
            responseData?.let {
                handleCountryCodeResponse(it.data)
            }
        }
    }

    fun handleCountryCodeResponse(jsonObject: String) {

        // Uses fastjson to map the JSON text onto CountryCodeBean fields.
        val bean = JSON.parseObject(jsonObject, CountryCodeBean::class.java)

        dispatchNext(EVENT_COUNTRY_CODE, bean)
    }

    /**
     * 获取国家区号
     */
    fun requestCountryCode() {
        enqueue(
            1,
            CountryCode(),
            EVENT_COUNTRY_CODE
        )
    }
}
