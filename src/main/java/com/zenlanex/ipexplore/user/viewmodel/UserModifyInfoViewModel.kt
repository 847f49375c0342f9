/*
 * Keeps LiveData streams for the profile screen. loadUserInfo fills userInfo, and modifyUserName
 * sends the nickname through the presenter, whose answer lands in modifyResult. Request failures
 * and compression failures share errorState, keyed by the event they belong to.
 */
package com.zenlanex.ipexplore.user.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zenlanex.ipexplore.app.model.ErrorStates
import com.zenlanex.ipexplore.app.request.BaseViewModel
import com.zenlanex.ipexplore.app.utils.ImageCompressor
import com.zenlanex.ipexplore.home.model.UserEntity
import com.zenlanex.ipexplore.user.responesty.UserInfoViewModel
import com.zenlanex.netrequest.http.exception.RTBRequestException
import com.zenlanex.netrequest.mvvm.model.KeyValueHolder

/**
 * 编辑资料: shows the user's detail and sends a new nickname, with the cropped avatar when one
 * was picked.
 */
class UserModifyInfoViewModel(
    application: Application
) : BaseViewModel<UserInfoViewModel>(application) {

    val errorState = MutableLiveData<KeyValueHolder<ErrorStates>>()
    private val userLiveData = MutableLiveData<UserEntity>()
    private val modifyLiveData = MutableLiveData<UserEntity>()
    private val avatarLiveData = MutableLiveData<String>()

    fun userInfo() = userLiveData

    fun modifyResult() = modifyLiveData

    /**
     * The cropped avatar's file path; empty until one is picked.
     */
    fun avatarPath() = avatarLiveData

    override fun onRequestSuccess(key: String, response: Any) {
        if (key == UserInfoViewModel.USER_INFO_EVENT) {
            // Results are routed by event key; a key that matches neither event is dropped.
            userLiveData.setValue(response as UserEntity)
        } else if (key == UserInfoViewModel.UPDATE_USER_INFO_EVENT) {
            modifyLiveData.setValue(response as UserEntity)
        }
    }

    override fun onRequestError(key: String, e: RTBRequestException) {
        postError(key, e.message.toString())
    }

    fun loadUserInfo() {
        presenter.loadUserInfo()
    }

    /**
     * The avatar is compressed first and goes with the name in one request.
     */
    fun modifyUserName(nickname: String) {
        val path = avatarLiveData.value
        // With no avatar picked, the nickname is sent alone.
        if (path == null) {
            presenter.updateUserInfo(nickname, null)
            return
        }
        // take(1) keeps only the first compression result, so the update is sent at most once.
        ImageCompressor.compressImage(path).take(1).subscribe({ data ->
            if (data.isEnabled) {
                presenter.updateUserInfo(nickname, data.outputStream)
            } else {
                // A result that is not enabled is reported under the update event's key, with its
                // name as the message.
                postError(UserInfoViewModel.UPDATE_USER_INFO_EVENT, data.name)
            }
        }, { e ->
            postError(UserInfoViewModel.UPDATE_USER_INFO_EVENT, e.message.toString())
        })
    }

    private fun postError(key: String, msg: String) {
        val holder = KeyValueHolder<ErrorStates>()
        holder.key = key
        holder.value = ErrorStates(msg)
        errorState.setValue(holder)
    }
}
