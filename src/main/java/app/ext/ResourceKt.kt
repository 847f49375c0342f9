package app.ext

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat

/**
 * @Description: 资源相关函数
 */

/**
 * 获取颜色
 * @receiver Context
 * @param resId Int
 * @return Int
 */
fun Context.getResColor(resId: Int) = ContextCompat.getColor(this, resId)

/**
 * 获取颜色
 * @receiver View
 * @param resId Int
 * @return Int
 */
fun View.getResColor(resId: Int) = ContextCompat.getColor(context, resId)


/**
 * 获取 Drawable
 * @receiver Context
 * @param resId Int
 * @return Drawable
 */
fun Context.getResDrawable(resId: Int): Drawable? = ContextCompat.getDrawable(this, resId)!!


/**
 * 获取字符串资源
 * @param resId Int
 * @return String
 */
fun Context.getResString(resId: Int): String = resources.getString(resId)
