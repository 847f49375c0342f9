/*
 * Top-level extension functions on Context, AppCompatActivity, Fragment and View, plus a few plain
 * functions, that read device and package state through Android system services, settings and
 * package metadata, or attach the receiver as a listener to views. The functions are independent
 * of one another except that isForeground builds on getAppStatus. getDeviceModel keeps its result
 * in TokenStore, so later calls return the stored value. getVersionName reads the context held by
 * RtbNetBuilder instead of a receiver. Several lookups catch their failure and return a fixed
 * value such as -1, 0, null, true or a default string instead of throwing.
 */
@file:JvmName("ContextExtKt")

package app.ext

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.BatteryManager
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.RequiresPermission
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import encrypt.MD5
import com.zenlanex.netrequest.RtbNetBuilder
import com.zenlanex.netrequest.catchs.TokenStore
import com.zenlanex.netrequest.utils.StringUtils
import com.zenlanex.netrequest.utils.lisenter.KeyboardListenerHelper
import com.zenlanex.netrequest.utils.lisenter.KeyboardListenerHelper.OnKeyboardChangeListener
import kotlin.system.exitProcess

fun Context.getPackageName(): String{
    return packageName
}

fun Fragment.bindFragmentClickListeners(vararg views: View) {
    // The fragment itself must implement View.OnClickListener, or the as? cast yields null and
    // IllegalArgumentException is thrown. One listener instance is shared by every passed view, so
    // its handler has to branch on the clicked view.
    val onClickListener = this as? View.OnClickListener ?: throw IllegalArgumentException("Fragment未实现OnClickListener方法")
    views.forEach {
        it.setOnClickListener(onClickListener)
    }
}

fun View.bindViewClickListeners(vararg views: View) {
    // Same contract as the fragment version, with the receiving View acting as the shared click
    // listener.
    val onClickListener = this as? View.OnClickListener ?: throw IllegalArgumentException("View未实现OnClickListener方法")
    views.forEach {
        it.setOnClickListener(onClickListener)
    }
}

/**
 * 给Activity打开键盘
 */
fun AppCompatActivity.openKeyboard(editText: EditText) {
    // Both calls go through a nullable service lookup, so nothing happens if the input method
    // service is missing. The second call toggles the keyboard state rather than setting it.
    val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.showSoftInput(editText, 2)
    imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
}

// 关闭键盘
fun AppCompatActivity.closeKeyboard() {
    // With no decor view there is no window token to hide against, so the function returns without
    // touching the input method.
    val view = window?.peekDecorView() ?: return
    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    inputManager?.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * 给Activity添加views的点击事件监听
 */
fun AppCompatActivity.bindActivityClickListeners(vararg views: View) {
    val onClickListener = this as? View.OnClickListener ?: throw IllegalArgumentException("Activity未实现OnClickListener方法")
    views.forEach {
        it.setOnClickListener(onClickListener)
    }
}

/**
 * 给Activity添加views的焦点监听
 */
fun AppCompatActivity.bindActivityFocusListeners(vararg views: View) {
    // The activity must implement View.OnFocusChangeListener, or IllegalArgumentException is
    // thrown.
    val onFocusChangeListener = this as? View.OnFocusChangeListener ?: throw IllegalArgumentException("Activity未实现OnClickListener方法")
    views.forEach {
        it.onFocusChangeListener = onFocusChangeListener
    }
}

/**
 * 是否有安装包名为pkgName的app
 */
fun Context.isAppInstalled(pkgName: String = packageName) = when {
    // A blank name short-circuits to false. Otherwise a package counts as installed only when it
    // has a launch intent, so an installed package without a launcher entry also reports false.
    pkgName.isBlank() -> false
    packageManager.getLaunchIntentForPackage(pkgName) != null -> true
    else -> false
}

/**
 * 返回pkgName的应用versionCode。如果应用未安装，返回-1
 */
fun Context.getVersionCodeOf(pkgName: String = packageName): Int {
    // A blank name returns -1 without querying. A missing package raises NameNotFoundException,
    // which is printed and leaves versionCode at -1.
    if (pkgName.isBlank()) return -1
    var versionCode = -1
    try {
        versionCode = packageManager.getPackageInfo(pkgName, 0).versionCode
    } catch (ex: PackageManager.NameNotFoundException) {
        ex.printStackTrace()
    }
    return versionCode
}

/**
 * 获取常规PackageInfo
 */
fun Context.getPackageInfo2(): PackageInfo? {
    // Null is returned only when the lookup of the app's own package throws NameNotFoundException.
    var pi: PackageInfo? = null
    try {
        pi = packageManager.getPackageInfo(packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return pi
}

/**
 * 获取应用的进程状态
 * App前台状态的定义：当前应用的任务正在栈顶运行
 */
fun Context.getAppStatus(): Int {
    // Returns 1 when the process named exactly packageName has IMPORTANCE_FOREGROUND, 2 when that
    // process has any other importance, and 0 when the list is null or no process name matches.
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
    val processes = activityManager?.runningAppProcesses
    if (processes != null) {
        for (process in processes) {
            if (process.processName == packageName) {
                return if (process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    2
                } else {
                    1
                }
            }
        }
    }
    return 0
}

/**
 * 应用是否前台状态
 * App前台状态的定义：当前应用的任务正在栈顶运行
 */
fun Context.isForeground(): Boolean {
    // True only for status code 1 from getAppStatus; codes 0 and 2 both give false.
    return getAppStatus() == 1
}

/**
 * 应用是否有通知权限
 */
fun Context.isNotificationEnabled(): Boolean {
    // If NotificationManagerCompat throws, the exception is printed and true is returned, so a
    // failed check counts as enabled.
    return try {
        val notificationCompat = NotificationManagerCompat.from(this)
        return notificationCompat.areNotificationsEnabled()
    } catch (e: Exception) {
        e.printStackTrace()
        true
    }
}

/**
 * 是否存在虚拟按钮
 */
fun Context.hasNavigationBar(): Boolean {
    // The framework boolean config_showNavigationBar sets the start value, then the system
    // property qemu.hw.mainkeys overrides it: "1" forces false, "0" forces true, and any other
    // value keeps the resource value. For example, resource true with property "1" gives false.
    // SystemProperties is reached by reflection, and any exception keeps whatever value was set
    // before it.
    var hasNavigationBar = false
    try {
        val rs = resources
        val id = rs.getIdentifier("config_showNavigationBar", "bool", "android")
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id)
        }
        val systemPropertiesClass = Class.forName("android.os.SystemProperties")
        val m = systemPropertiesClass.getMethod("get", String::class.java)
        val navBarOverride = m.invoke(systemPropertiesClass, "qemu.hw.mainkeys")
        if ("1" == navBarOverride) {
            hasNavigationBar = false
        } else if ("0" == navBarOverride) {
            hasNavigationBar = true
        }
    } catch (e: Exception) {

    }
    return hasNavigationBar
}

/**
 * 关闭App
 */
fun Context.closeApp() {
    // exitProcess(0) is reached only if the process is still running after killProcess.
    Process.killProcess(Process.myPid())
    exitProcess(0)
}

fun AppCompatActivity.addKeyboardListener(listence: OnKeyboardChangeListener) {
    // Each call builds a new KeyboardListenerHelper for this activity and registers the listener
    // on it.
    KeyboardListenerHelper(this).addListener(listence)
}

/**
 * GPS或网络定位是否开启
 */
fun Context?.isLocationEnabled(): Boolean {
    // The receiver is nullable. A null context or a missing LocationManager gives false, and
    // either the GPS or the network provider being on gives true.
    val lm = this?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
    val gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
    val networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    return gpsEnabled || networkEnabled
}

/**
 * 判断手机是否ADB启用状态
 */
fun Context.isAdbEnabled(): Boolean {
    // The global ADB setting defaults to 0 when absent, and any non-zero value counts as enabled.
    val enabledStatus = Settings.Global.getInt(contentResolver, Settings.Global.ADB_ENABLED, 0)
    return enabledStatus != 0
}

/**
 * 是否安装双卡
 */
@RequiresPermission(Manifest.permission.READ_PHONE_STATE)
fun Context.isDoubleSim(): Boolean {
    // Below API 22 the result is always false. From API 22 on it is true only with two or more
    // active subscriptions, and a null list counts as none.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
        val sManager = SubscriptionManager.from(this)
        val activeSubscriptionInfoList = sManager.activeSubscriptionInfoList
        if (activeSubscriptionInfoList == null || activeSubscriptionInfoList.size < 2) {
            return false
        } else {
            return true
        }
    } else {
        return false
    }
}


//<editor-fold desc="扩展方法，Kotlin调用方式：xxx显示toast">

/**
 * Toast提示
 */
fun Context.showToast(s: String?) {
    // Nothing is shown when StringUtils.isEmpty judges the text empty.
    if (!StringUtils.isEmpty(s)) Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
}

//</editor-fold>



/**
 * 获取设备的AndroidId
 */
fun Context.getAndroidId(): String = try {
    // Any exception during the settings read returns a fixed placeholder string.
    Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
} catch (ex: Exception) {
    "00000000"
}

/**
 * 获取设备唯一ID(实现是androidId+设备序列号的MD5结果)
 */
fun Context.getUniqueId(): String = try {
    // ANDROID_ID followed by Build.SERIAL is hashed with MD5.getMD5. Any exception is printed and
    // a fixed placeholder is returned.
    var id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    id += Build.SERIAL
    MD5.getMD5(id)
} catch (ex: Exception) {
    ex.printStackTrace()
    "00000000000"
}

/**
 * 得到VersionCode
 */
fun Context.getVersionCode(): Int {
    // Failure returns 0 here, whereas getVersionCodeOf returns -1.
    val pm = packageManager
    var packageInfo: PackageInfo? = null
    var versionCode = 0
    try {
        packageInfo = pm.getPackageInfo(packageName, 0)
        versionCode = packageInfo!!.versionCode
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return versionCode
}

/**
 * 判断是否是HUAWEI手机
 */
fun isHuaweiDevice(): Boolean {
    var result = false
    // The check is an exact, case-sensitive comparison of Build.MANUFACTURER with one string.
    if (Build.MANUFACTURER == "HUAWEI") {
        result = true
    }
    return result

}

fun Context.getApplicationMetaData(key:String): String? {
    try {
        // Returns null when the app has no meta-data bundle, when the key is absent or not a
        // string, or when the lookup throws.
        return packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData?.getString(key)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return null

}

fun Context.getBatteryLevel():Int? {
    // The non-nullable cast throws if the battery service is unavailable.
    val batteryManager = getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
}

fun getDeviceBrandModel(): String {
    // Brand and model are joined with no separator, so brand "acme" and model "X1" give "acmeX1".
    return Build.BRAND + Build.MODEL
}

fun Context.getChannelName(): String {
    // The default channel string is kept when the meta-data bundle is null, when the channel key
    // is missing, or when any exception is thrown.
    var channelName = "samplevendor"
    try {
        val packageManager = this.packageManager
        val applicationInfo = packageManager.getApplicationInfo(packageName,
                PackageManager.GET_META_DATA)
        val bundle = applicationInfo.metaData
        if (bundle != null) {
            channelName = bundle.getString("UMENG_CHANNEL", "samplevendor")
        }
    } catch (e: Exception) {
    }

    return channelName
}

/**
 * 获取设备型号
 */
fun getDeviceModel(): String {
    // A stored value wins. Otherwise Build.MODEL is used, with Build.BOARD when the model is
    // empty. The chosen value is saved even if it is empty, so later calls read it from
    // TokenStore.
    var deviceCode = TokenStore.getModel()
    if (StringUtils.isNotEmpty(deviceCode)) {
        return deviceCode
    }
    deviceCode = Build.MODEL
    if (!StringUtils.isNotEmpty(deviceCode)) {
        deviceCode = Build.BOARD
    }
    //获取设备名字 ,获取store里面的内容，如果有直接返回,没有再保存
    TokenStore.saveModel(deviceCode)
    return deviceCode
}

/**
 * Returns "" while RtbNetBuilder holds no context, and also when the package lookup fails.
 */
fun getVersionName(): String {
    //获取应用当前的版本名称
    if (RtbNetBuilder.getmConetxt() != null) {
        try {
            return RtbNetBuilder.getmConetxt().getPackageManager().getPackageInfo(
                    RtbNetBuilder.getmConetxt().getPackageName(), 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

    }
    return ""
}

fun Context.getScreenHeightPx(): Int{
    // The height is taken from the default display's metrics in pixels. The non-nullable cast
    // throws if the window service is absent.
    val mWindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val metrics = DisplayMetrics()
    mWindowManager.defaultDisplay.getMetrics(metrics)
    return metrics.heightPixels
}

fun Context.hideKeyboard(mEditText: EditText) {
    // Hides the keyboard through the EditText's own window token, so any Context can call it.
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(mEditText.windowToken, 0)
}

fun Context.getColorRes(resid:Int):Int{
    return ContextCompat.getColor(this,resid )
}

fun AppCompatActivity.isSoftInputShown():Boolean{
    // Returns false when there is no decor view or no input method manager. Otherwise it is true
    // only when the input method is active and the window has a focused view.
    return when (val view = window.peekDecorView()) {
        null -> false
        else -> {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            val inputShown = imm?.isActive ?: return false
            return inputShown && window.currentFocus != null
        }
    }
}
