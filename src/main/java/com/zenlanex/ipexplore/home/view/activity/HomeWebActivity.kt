/*
 * Hosts a web view page. It loads the url extra directly, or otherwise passes the intent to the
 * view model and loads each NavTarget emitted by the observed page state. The toolbar title comes
 * from fixed text for domaindetail and #/mobile urls, from the document title after a load, or
 * from the state. The back key and the toolbar navigation both step back through the web history
 * before closing the activity.
 */
package com.zenlanex.ipexplore.home.view.activity

import android.view.KeyEvent
import android.view.View
import app.binding.WebActivityBinding
import com.elvishew.xlog.XLog
import com.zenlanex.ipexplore.app.model.NavTarget
import com.zenlanex.ipexplore.app.model.UrlConfig
import com.zenlanex.ipexplore.app.view.BaseMvvmTitleActivity
import com.zenlanex.ipexplore.app.view.BeeToolBar
import com.zenlanex.ipexplore.app.view.tbsweb.WebViewCallback
import com.zenlanex.ipexplore.home.viewmodel.HomeWebViewModel
import com.zenlanex.netrequest.utils.StringUtils

class HomeWebActivity : BaseMvvmTitleActivity<HomeWebViewModel, WebActivityBinding>() {

    override fun createBinding() = WebActivityBinding.inflate(layoutInflater)

    override fun setupListeners() {
        // 设置导航栏返回按钮点击事件
        toolBar?.setNavigationOnClickListener { onNavigationClick(it) }
        // 设置 WebView 回调
        binding.webView.setWebViewCallBack(object : WebViewCallback {
            override fun onProgressChanged(progress: Int) {
                // At 100 the bar is only hidden, and it keeps its last progress value.
                if (progress >= 100) {
                    binding.progressBar.visibility = View.INVISIBLE
                } else {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBar.progress = progress
                }

            }

            override fun onPageFinished(title: String?, url: String?) {
                if (StringUtils.isNotEmpty(url)) {
                    // Pages whose url contains domaindetail keep the fixed title set in
                    // loadInitialUrl instead of the document title.
                    if(!url!!.contains("domaindetail")){
                        // 更新导航栏标题
                        toolBar?.title = title.toString()
                    }
                }
            }
        })

        // 监听页面状态变化
        viewModel.pageState().observe(this) {
            onPageStateChanged(it)
        }
    }

    override fun loadInitialUrl() {
        // 检查传递过来的 url
        val url = intent.getStringExtra("url")
        if (StringUtils.isNotEmpty(url)) {
            if(url!!.contains("domaindetail")){
                // 更新导航栏标题
                toolBar?.setTitleText("域名详情")
            }
            // The two checks are independent, so a url containing both markers ends up with the
            // help title.
            if(url!!.contains("#/mobile")){
                // 更新导航栏标题
                toolBar?.setTitleText("帮助说明")
            }
            binding.webView.loadUrl(url)
        } else {
            // Without a url, loading happens later through the page state observed in
            // setupListeners.
            viewModel.handleIntent(intent)
        }
    }

    // 处理返回按钮事件
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else finish()
            // Back is consumed in both cases, so super never receives it.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    // 显示标题栏
    override fun shouldShowToolBar(toolBar: BeeToolBar) = true

    private fun onNavigationClick(view: View) {
        // 后退或者关闭
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else finish()
    }

    /**
     * 处理页面状态变更
     *
     * @param state 页面状态
     */
    private fun onPageStateChanged(state: NavTarget) {
        // 更新导航栏的标题
        toolBar?.title = state.title
        // 格式化URL并加载
        val url = state.url
        // A url starting with http is loaded as is. Anything else, for example "/page", is loaded
        // as resolveBaseUrl() followed by "/page".
        if (url.startsWith("http")||url.startsWith("https")) {
            binding.webView.loadUrl(url)
        } else {
            val newUrl = "${UrlConfig.resolveBaseUrl()}$url"
            XLog.d(newUrl)
            binding.webView.loadUrl(newUrl)
        }
    }
}
