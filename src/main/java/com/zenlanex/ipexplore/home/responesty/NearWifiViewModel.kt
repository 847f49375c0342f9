/*
 * Parses the near-wifi response payload as a JSON object and passes it on as a string-to-string
 * map under the same event key. Results with null data or any other event key are dropped without
 * dispatch.
 */
package com.zenlanex.ipexplore.home.responesty

import com.alibaba.fastjson.JSON
import com.zenlanex.ipexplore.home.model.ResponseData
import com.zenlanex.netrequest.mvvm.basic.BaseRequestManager
import com.zenlanex.netrequest.mvvm.event.ObservedEvent

class NearWifiViewModel : BaseRequestManager() {

    var lastBssids: String? = null

    companion object {
        @ObservedEvent
        const val KEY_NEAR_WIFI = "near_wifi"
    }

    override fun onResult(eventKey: Any, data: Any?) {
        // 响应数据
        if (data != null) {
            data as ResponseData
            if (eventKey == KEY_NEAR_WIFI) {
                val jsonObject = JSON.parseObject(data.data)
                // LinkedHashMap
                val mAps = mutableMapOf<String, String>()

                // takeIf skips the loop for an empty object, so an empty map is still dispatched.
                // Each value is read as a string under its own key.
                jsonObject.keys.takeIf {
                    it.size > 0
                }?.forEach {
                    val bssid = jsonObject.getString(it)
                    mAps.put(it, bssid)
                }
                dispatchNext(KEY_NEAR_WIFI, mAps)
            }
        }
    }
}
