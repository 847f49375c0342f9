package app.ext

import android.text.TextUtils
import android.util.Log
import java.math.BigDecimal

/**
 * @Description: 日志打印
 */

/**
 * 是否打印调试日志
 *
 * @return Boolean
 */
fun isDebugEnabled() = false


/**
 * 打印日志
 *
 * @param key String
 * @param message String
 */
fun printLog(key: String, message: String) {
    // Nothing is logged while isDebugEnabled returns false, and an empty tag is always skipped.
    if (isDebugEnabled() && !TextUtils.isEmpty(key)) Log.i(key, message)
}

/**
 * Return 保留两位小数
 */
fun roundToTwoDecimals(f: Float): Float {
    // NaN maps to 0 before any conversion. Otherwise, for example, 3.14159f gives 3.14.
    if (f.isNaN()) return 0f
    //将其转为double
    val doubleValue = f.toString().toDouble()
    // 任何与 NaN 进行的数学或逻辑比较操作都将返回 false
    return if (doubleValue.isInfinite() || doubleValue.isNaN())
        // BigDecimal throws NumberFormatException on infinity, so both infinities give 0.
        0f
    else BigDecimal(doubleValue).setScale(
        2,
        BigDecimal.ROUND_HALF_UP
    ).toFloat()
}
