/*
 * Supplies user details, preferring the copy cached in AppPrefs and falling back to a GetUserInfo
 * request, and posts nickname and avatar updates. Both kinds of reply are parsed with
 * parseUserDetail. The raw JSON is written back to AppPrefs, and the parsed user is dispatched
 * under the request tag. Because the cache is refreshed after each reply, a later loadUserInfo
 * call is answered from it without a network request.
 */
package com.zenlanex.ipexplore.user.responesty

import com.zenlanex.ipexplore.app.utils.AppPrefs
import com.zenlanex.ipexplore.home.model.ResponseData
import com.zenlanex.ipexplore.home.model.UserEntity
import com.zenlanex.ipexplore.home.model.request.GetUserInfo
import com.zenlanex.ipexplore.user.model.request.PostUpdataUserInfo
import com.zenlanex.ipexplore.user.utils.parseUserDetail
import com.zenlanex.netrequest.mvvm.basic.BaseRequestManager
import com.zenlanex.netrequest.mvvm.event.ObservedEvent
import org.json.JSONObject
import java.io.ByteArrayOutputStream

class UserInfoViewModel : BaseRequestManager() {
    companion object {
        @ObservedEvent
        const val USER_INFO_EVENT = "user/get_user_info"
        @ObservedEvent
        const val UPDATE_USER_INFO_EVENT = "update_user_info"
    }

    fun loadUserInfo() {
        val info: UserEntity? = AppPrefs.getUserDetail()
        // The return inside let leaves loadUserInfo, so the request runs only when the cache
        // yields null.
        info?.let {
            dispatchNext(USER_INFO_EVENT, it)
            return
        }

        enqueue(1, GetUserInfo(), USER_INFO_EVENT)
    }

    fun updateUserInfo(nickname: String, ops: ByteArrayOutputStream?) {
        val request = PostUpdataUserInfo()
        request.updateName = nickname
        // ops may be null, and in that case it is passed to the request unchanged.
        request.imageFile = ops
        enqueue(3, request, UPDATE_USER_INFO_EVENT)
    }

    override fun onResult(requestTag: Any?, result: Any?) {
        val tag = requestTag.toString()
        val data = result as ResponseData?
        if (data != null) {
            if (tag == USER_INFO_EVENT) {
                val json = JSONObject(data.data)
                val user = parseUserDetail(json)
                // The whole reply object is stored, not the parsed entity, and getUserDetail reads
                // it back on later calls.
                AppPrefs.setUserDetail(json.toString())
                dispatchNext(tag, user)
            } else if (tag == UPDATE_USER_INFO_EVENT) {
                val json = JSONObject(data.data)
                val user = parseUserDetail(json)
                AppPrefs.setUserDetail(json.toString())
                dispatchNext(tag, user)
            }
        }
    }
}
