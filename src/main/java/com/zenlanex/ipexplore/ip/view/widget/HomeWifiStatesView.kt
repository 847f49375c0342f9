/*
 * Card that shows the current network state, IPv4/IPv6 addresses, the network type and a loading
 * bar, with buttons that copy the displayed addresses. The last addresses passed to setIpAddresses
 * are cached. setNetStatus re-applies them when the connection returns, so callers can toggle
 * connectivity without resending addresses. Both copy buttons and both getters read the visible
 * text, not the cached fields.
 */
package com.zenlanex.ipexplore.ip.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import app.binding.HomeNetStatesBinding
import com.zenlanex.ipexplore.R
import com.zenlanex.ipexplore.home.utils.ClipboardUtils
import com.zenlanex.netrequest.utils.StringUtils
import com.zenlanex.netrequest.utils.UiUtil

/**
 * description： WIFI状态信息
 */
class HomeWifiStatesView : CardView {
    /**
     * Cached so that setNetStatus(true) can restore the addresses; currentIpv6 may stay null.
     */
    private var currentIpv4: String? = null
    private var currentIpv6: String? = null
    private var binding: HomeNetStatesBinding

    constructor(context: Context) : super(context) {
        binding = HomeNetStatesBinding.inflate(LayoutInflater.from(context), this)
        initView()
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        binding = HomeNetStatesBinding.inflate(LayoutInflater.from(context), this)
        initView()
    }

    private fun initView() {
        // Corner radius is 4 dp, converted to pixels.
        radius = UiUtil.dpToPxInt(4).toFloat()
        binding.copyIpButton.setOnClickListener { copyIpv4Click(this, it) }
        binding.copyIpv6Button.setOnClickListener { copyIpv6Click(this, it) }
    }


    private fun copyIpv4Click(it: HomeWifiStatesView, view: View) {
        // Reads the trimmed on-screen text, so it copies whatever was last shown even if the cache
        // differs.
        val ipText = it.binding.ipv6V4Text.text.toString().trim()
        ClipboardUtils.copyIps(view.context, ipText, false)
    }

    private fun copyIpv6Click(it: HomeWifiStatesView, view: View) {
        val ipText = it.binding.ipv6V6Text.text.toString().trim()
        ClipboardUtils.copyIps(view.context, ipText, false)
    }

    val isProgressShown: Boolean
        get() = binding.loadingProgress.visibility == VISIBLE

    /**
     * Any value of 0 or below resets the bar to 0 and hides it. For example, 30 shows the bar at
     * 30, and -1 hides it.
     */
    fun setProgress(progress: Int) {
        if (progress > 0) {
            binding.loadingProgress.progress = progress
            binding.loadingProgress.visibility = VISIBLE
        } else {
            binding.loadingProgress.progress = 0
            binding.loadingProgress.visibility = GONE
        }
    }

    fun getCurrentIpv4(): String {
        return binding.ipv6V4Text.text.toString().trim()
    }

    fun getCurrentIpv6(): String {
        return binding.ipv6V6Text.text.toString().trim()
    }

    /**
     * An empty ipv4 leaves the previously shown IPv4 text in place. The IPv6 row is visible only
     * when ipv6 is non-empty.
     */
    fun setIpAddresses(ipv4: String, ipv6: String?) {
        currentIpv4 = ipv4
        currentIpv6 = ipv6
        if (StringUtils.isNotEmpty(ipv6)) {
            binding.ipv6Row.visibility = VISIBLE
            if (StringUtils.isNotEmpty(ipv4)) {
                binding.ipv6V4Text.text = ipv4
            }
            binding.ipv6V6Text.text = ipv6
        } else {
            binding.ipv6Row.visibility = GONE
            if (StringUtils.isNotEmpty(ipv4)) {
                binding.ipv6V4Text.text = ipv4
            }
        }
    }

    /**
     * Disconnecting hides the address block but keeps both the cache and the texts. Reconnecting
     * redraws them from the cache.
     */
    fun setNetStatus(connected: Boolean) {
        if (connected) {
            binding.ipv6Layout.visibility = VISIBLE
            binding.netTagText.setText(R.string.net_current)
            setIpAddresses(currentIpv4.orEmpty(), currentIpv6)
        } else {
            binding.ipv6Layout.visibility = GONE
            binding.netTagText.setText(R.string.net_unconnect)
        }
    }

    fun setNetType(webStr: String) {
        binding.ipv6TypeText.text = webStr
    }
}
