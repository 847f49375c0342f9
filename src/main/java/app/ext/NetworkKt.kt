/*
 * Gets the active network from the system ConnectivityManager and reduces it to a connected flag,
 * giving false when none exists.
 */
package app.ext

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

/**
 * @Description: 网络连接状态
 */
@SuppressLint("MissingPermission")
fun Context.getActiveNetworkInfo(): NetworkInfo? {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return connectivityManager.activeNetworkInfo
}

fun Context.isConnected(): Boolean {
    return getActiveNetworkInfo()?.run {
        // This return leaves isConnected with the network's own flag.
        return isConnected
    } ?: false
}
