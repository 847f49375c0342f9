/*
 * Extension functions that build an explicit Intent for one screen, attach extras, and start it
 * from the receiver. When the receiver is null, most of them return before the intent is built,
 * because the elvis return sits inside the Intent constructor. openRiskDetail and openIpDetail
 * only forward their ip argument to openMaoboDetail and openIpInput. openUrl either opens the
 * in-app web page with a NavTarget extra or hands the target's url to an external viewer.
 */
@file:JvmName("ActivityNavigatorKt")

package com.zenlanex.ipexplore.home.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.zenlanex.ipexplore.app.model.NavTarget
import com.zenlanex.ipexplore.app.model.UrlConfig
import com.zenlanex.ipexplore.home.view.activity.HomeActivity
import com.zenlanex.ipexplore.home.view.activity.HomeWebActivity
import com.zenlanex.ipexplore.home.view.activity.IPCollectionActivity
import com.zenlanex.ipexplore.home.view.activity.IPInputActivity
import com.zenlanex.ipexplore.home.view.activity.MaoboDetailActivity
import com.zenlanex.ipexplore.home.view.activity.NoticeListActivity
import com.zenlanex.ipexplore.trace.view.TraceActivity
import com.zenlanex.ipexplore.user.view.activity.UserFeedBackActivity

/**
 * 打开IP集合页面
 */
fun AppCompatActivity?.openIpCollection(ip: String, desc: String, requestCode: Int) {
    // Past this elvis the receiver is known to be non-null, so the later safe call always starts
    // the activity. The result comes back to the caller's onActivityResult with requestCode.
    val intent = Intent(this ?: return, IPCollectionActivity::class.java)
    intent.putExtra("ip", ip)
    intent.putExtra("desc", desc)
    this?.startActivityForResult(intent, requestCode)
}


/**
 * 打开意见反馈页面
 */
fun Context?.openUserFeedback() {
    val intent = Intent(this ?: return, UserFeedBackActivity::class.java)
    this?.startActivity(intent)
}

/**
 * 打开帮助页面
 */
fun Context?.openHelp() {
    val intent = Intent(this ?: return, HomeWebActivity::class.java).apply {
        putExtra("web", "帮助说明")
        // The help address is the IP_LAB_URL base plus the #/mobile fragment. HomeWebActivity
        // checks for that fragment to set the help title.
        putExtra("url", "${UrlConfig.IP_LAB_URL}#/mobile")
    }
    this?.startActivity(intent)
}

/**
 * 打开首页
 */
fun Context?.openHome() {
    val intent = Intent(this ?: return, HomeActivity::class.java)
    this?.startActivity(intent)
}

/**
 * 打开IP输入页面
 */
fun Context?.openIpInput(scanResult: String?) {
    val intent = Intent(this ?: return, IPInputActivity::class.java)
    intent.putExtra("scanResult", scanResult)
    this?.startActivity(intent)
}

/**
 * Called directly and through openRiskDetail. A null ip is still put in as the extra.
 */
fun Context?.openMaoboDetail(ip: String?) {
    val intent = Intent(this ?: return, MaoboDetailActivity::class.java).apply {
        putExtra("ip", ip)
    }
    this?.startActivity(intent)
}

/**
 * 打开风险详情页面：该IP的秒拨记录
 */
fun Context?.openRiskDetail(ip: String?) = openMaoboDetail(ip)

/**
 * 打开IP详情输入页面，带入当前IP
 */
fun Context?.openIpDetail(ip: String?) = openIpInput(ip)

/**
 * 打开消息通知列表页面
 */
fun Context?.openNoticeList() {
    val intent = Intent(this ?: return, NoticeListActivity::class.java)
    this?.startActivity(intent)
}


/**
 * 打开访问痕迹页面
 */
fun Context?.openTrace() {
    val intent = Intent(this ?: return, TraceActivity::class.java)
    this?.startActivity(intent)
}


/**
 * 点击链接跳转相应的网页、
 * 可以跳转到h5页面（HomeWebActivity）；
 * 也可以直接用浏览器打开地址
 * @param isWenView  true打开h5  false打开浏览器
 */
fun Context?.openUrl(states: NavTarget, url: String = "", isWenView: Boolean = true) {
    var intent: Intent
    // With isWenView true, the NavTarget itself goes in as the web extra next to url.
    // HomeWebActivity loads url when it is non-empty and otherwise passes the intent to its view
    // model.
    if (isWenView) {
        intent = Intent(this ?: return, HomeWebActivity::class.java).apply {
            putExtra("web", states)
            putExtra("url", url)
        }
    } else {
        // On this branch the url parameter is ignored and the system picks a handler for
        // states.url. With a null receiver the intent is built, but nothing is started.
        val uri = Uri.parse(states.url)
        intent = Intent(Intent.ACTION_VIEW, uri)
    }
    this?.startActivity(intent)
}
