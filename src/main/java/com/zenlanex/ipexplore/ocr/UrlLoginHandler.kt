/*
 * Handles a scanned login URL by accepting it only when its host matches the configured base URL's
 * host, then requesting that URL's path and query with the stored token appended through
 * RequestManager. Results go out as events under KEY_CODE_LOGIN: true on success, an error message
 * otherwise.
 */
package com.zenlanex.ipexplore.ocr

import callback.RequestCallback
import com.zenlanex.ipexplore.home.utils.RequestManager
import com.zenlanex.netrequest.NetRequestConfig
import com.zenlanex.netrequest.catchs.TokenStore
import com.zenlanex.netrequest.http.exception.RTBRequestException
import com.zenlanex.netrequest.mvvm.basic.BaseRequestManager
import com.zenlanex.netrequest.mvvm.event.ObservedEvent
import com.zenlanex.netrequest.utils.StringUtils
import java.net.URI

class UrlLoginHandler : BaseRequestManager() {
    companion object {
        @ObservedEvent
        const val KEY_CODE_LOGIN = "key_code_login"
    }

    /**
     * 扫码登录; the token goes only to the host of the app's own server.
     */
    fun confirmLoginUrl(url: String) {
        val host: String?
        val port: Int
        var scheme: String?
        val path: String?
        val query: String?
        val uri = URI(url)
        host = uri.host
        port = uri.port
        scheme = uri.scheme
        path = uri.path
        query = uri.query
        // A URL without an authority has a null host and is rejected; any mismatch dispatches an
        // error and returns before a request is sent.
        if (host == null || !host.equals(URI(NetRequestConfig.getBaseUrl()).host, ignoreCase = true)) {
            dispatchErrorMessage(KEY_CODE_LOGIN, "不是本应用的登录二维码")
            return
        }
        val urlPrefix: String
        // Port is -1 when the URL names no explicit port, so the prefix then leaves the port out.
        if (StringUtils.isNotEmpty(port.toString()) && port != -1) {
            urlPrefix = "$scheme://$host:$port/"
        } else {
            urlPrefix = "$scheme://$host/"
        }
        val instance = RequestManager.getInstance()
        instance.requestByUrl(
            1, urlPrefix, "$path?$query&token=${TokenStore.getToken()}",
            object : RequestCallback {
                override fun onError(e: RTBRequestException?) {
                    dispatchErrorMessage(KEY_CODE_LOGIN, e?.message.toString())
                }

                override fun onSuccess(data: Any?, extra: Any?) {
                    dispatchNext(KEY_CODE_LOGIN, true)
                }

                override fun onComplete() {

                }
            })
    }

    override fun onResult(eventKey: Any?, data: Any?) {
    }

}
