/*
 * Changes the activity window's status bar through window flags and system UI visibility bits:
 * transparent with content drawn beneath, light-mode icons, or a solid color. Each function writes
 * window state directly, so where two assign the same property, the later call's value stays.
 */
package app.ext

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity

/**
 * @Description: 状态栏相关扩展
 */

/**
 * 状态栏透明，内容延伸到状态栏下方
 * <p>
 * 以下字段已被弃用，所以屏蔽弃用提示
 */
@Suppress("DEPRECATION")
fun AppCompatActivity.hideStatusBar() {

    window.apply {
        addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The translucent flag added above is removed again, so only the transparent
        // statusBarColor decides the look.
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        statusBarColor = Color.TRANSPARENT
    }
}


/**
 * 入侵状态栏，使 app 全屏显示
 * <p>
 * 以下字段已被弃用，所以屏蔽弃用提示
 */
@Suppress("DEPRECATION")
fun AppCompatActivity.invasionStatusBar() {

    // Unlike hideStatusBar, this ORs into the current visibility bits, so flags set earlier, such
    // as light status bar, are kept.
    window.apply {
        // 在原有标志上追加：内容延伸到状态栏下方
        decorView.systemUiVisibility = (decorView.systemUiVisibility
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // 状态栏背景色设为透明
        statusBarColor = Color.TRANSPARENT
    }
}


/**
 * 使状态栏变成 浅色模式
 */
@Suppress("DEPRECATION")
fun AppCompatActivity.setLightStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val decorView = window.decorView
        // This assignment replaces every earlier visibility bit, LAYOUT_STABLE included.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

/**
 * 设置状态栏背景色
 *
 * @param color Int
 */
fun AppCompatActivity.setStatusBarColor(@ColorInt color: Int) {
    // 需要setStatusBarColor，就要取消FLAG_TRANSLUCENT_STATUS
    window.apply {
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = color
    }
}
