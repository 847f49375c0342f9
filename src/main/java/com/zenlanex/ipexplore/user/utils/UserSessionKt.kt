/*
 * Keeps the login state in step across AppPrefs and TokenStore. saveLogin writes the login flag,
 * token and raw user detail. logout clears these along with the hot-type and map-style ids, closes
 * the activity stack and opens LoginActivity carrying the logout reason.
 */
@file:JvmName("UserSessionKt")

package com.zenlanex.ipexplore.user.utils

import android.content.Intent
import com.zenlanex.ipexplore.app.utils.AppPrefs
import com.zenlanex.ipexplore.home.view.activity.HomeActivity
import com.zenlanex.ipexplore.login.model.LoginOutReason
import com.zenlanex.ipexplore.login.view.LoginActivity
import com.zenlanex.netrequest.catchs.TokenStore
import com.zenlanex.netrequest.utils.ActivityStack

/**
 * 用户会话工具函数.
 * 封装登录态保存与退出登录逻辑.
 */
fun saveLogin(token: String, userDetial: String) {
    AppPrefs.setLogin(true)
    TokenStore.setToken(token)
    AppPrefs.setUserDetail(userDetial)
}

fun logout(context: HomeActivity, reason: LoginOutReason) {
    AppPrefs.setLogin(false)
    TokenStore.setToken("")
    AppPrefs.setUserDetail("")
    AppPrefs.setHotTypeId("")
    AppPrefs.setMapStyleId("")
    // The stored state is cleared before any screen is closed or opened.
    ActivityStack.getInstance().finishAll() // 清除所有堆栈界面
    val intent = Intent(context, LoginActivity::class.java)
    // The reason travels under the key "type" for LoginActivity to read.
    intent.putExtra("type", reason)
    context.startActivity(intent)
    context.finish()
}
