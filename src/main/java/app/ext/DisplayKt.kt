package app.ext

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat

/**
 * @Description: 与屏幕相关的扩展
 */

/**
 * 获取屏幕宽度 (像素)
 * @receiver Context
 * @return Int
 */
fun Context.getScreenWidth() = getSystemService(Context.WINDOW_SERVICE)
    .let {
        val manager = it as WindowManager
        val point = Point()//创建一个Point对象
        // getRealSize includes system decorations such as the navigation bar, so it measures the
        // whole display, not the app window.
        manager.defaultDisplay.getRealSize(point)//将屏幕的宽给width
        point.x//Int类型
    }

/**
 * 获取屏幕高度 (像素数)
 * @receiver Context
 * @return Int
 */
fun Context.getScreenHeight() = getSystemService(Context.WINDOW_SERVICE)
    .let {
        val windowManager = it as WindowManager
        val point = Point()//创建一个Point对象
        windowManager.defaultDisplay.getRealSize(point)//将屏幕的高给height
        point.y//Int类型
    }

/**
 * 获取颜色
 * @receiver View
 * @param id Int   颜色资源 id，为 0 时返回白色
 * @return Int
 */
fun View.getColor(id: Int): Int {
    return if (id != 0) ContextCompat.getColor(context, id) else Color.WHITE
}

/**
 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
 * @receiver View
 * @param pxvalue Int
 * @return Int
 */
fun View.px2dp(pxvalue: Int): Int {
    val scale = resources.displayMetrics.density
    // An Int divided by a Float is float division. Adding 0.5 then rounds: 100 px at density 2.75
    // is 36.36, plus 0.5 is 36.86, giving 36.
    return (pxvalue / scale + 0.5f).toInt()
}

/**
 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
 * @receiver View
 * @param dpvalue Int
 * @return Int
 */
fun View.dp2px(dpvalue: Int): Int {
    val scale = resources.displayMetrics.density
    // For example, 10 dp at density 2.75 is 27.5, plus 0.5 is 28.0, giving 28 px.
    return (dpvalue * scale + 0.5f).toInt()
}

/**
 * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
 * @receiver View
 * @param pxValue Int
 * @return Int
 */
fun View.px2sp(pxValue: Int) : Int{
    // scaledDensity includes the user's font-size setting, so the result changes with it.
    val fontScale = resources.displayMetrics.scaledDensity
    return (pxValue / fontScale + 0.5f).toInt()
}

/**
 * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
 * @receiver View
 * @param spValue Int
 * @return Int
 */
fun View.sp2px(spValue: Int) : Int{
    val fontScale = resources.displayMetrics.scaledDensity
    return (spValue * fontScale + 0.5f).toInt()
}
