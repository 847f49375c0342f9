/*
 * Base activity that pairs a view-binding MVVM screen with an optional toolbar and a shared
 * snackbar helper. The helper is created in onCreate and used by the show and hide methods; text
 * from resources goes through the Res variants, which resolve the id before showing it. The
 * toolbar is built when the base class asks for a title view and kept only if the subclass accepts
 * it.
 */
package com.zenlanex.ipexplore.app.view

import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.zenlanex.ipexplore.R
import com.zenlanex.ipexplore.app.utils.SnackbarHelper
import com.zenlanex.netrequest.mvvm.BaseViewModel
import com.zenlanex.netrequest.utils.ActivityStack
import com.zenlanex.netrequest.utils.StringUtils
import com.zenlanex.rtbmvplib.baseview.BaseMvvmActivity
import com.zenlanex.rtbmvplib.baseview.BaseTitleView

abstract class BaseMvvmTitleActivity<VM : BaseViewModel<*>, VB : ViewBinding> : BaseMvvmActivity<VM, VB>() {
    var toolBar: BeeToolBar? = null

    var snackBar: SnackbarHelper? = null

    fun resolveColor(@ColorRes id: Int): Int {
        return ContextCompat.getColor(this, id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the helper already exists while the base class's onCreate
        // runs.
        snackBar = SnackbarHelper()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops this activity from the shared activity stack once it is destroyed.
        ActivityStack.getInstance().removeActivity(this)
    }

    protected open fun hideSnackBar() {
        runOnUiThread {
            if (snackBar != null) {
                snackBar!!.dismiss()
            }
        }
    }

    protected fun showSnackBarRes(msgId: Int) {
        // An id of 0 names no resource, so nothing is shown for it.
        if (msgId != 0) {
            showSnackBar(getString(msgId))
        }
    }

    protected open fun showSnackBar(msg: String) {
        // The root is read on the calling thread; only the helper call is posted to the UI thread.
        val root = binding.root as ViewGroup
        runOnUiThread { snackBar?.showToast(root, msg) }
    }

    protected open fun showLoading() {
        showMessageRes(R.string.text_loading)
    }

    protected fun showMessageRes(msgId: Int) {
        runOnUiThread {
            val msg = getString(msgId)
            if (StringUtils.isNotEmpty(msg)) {
                showMessage(msg)
            }
        }
    }

    protected open fun showMessage(msg: String) {
        val root = binding.root as ViewGroup
        snackBar?.showMessage(root, msg)
    }


    /**
     * @param toolBar 标头栏
     * @return 是否显示标头栏, 为true显示
     */
    abstract fun shouldShowToolBar(toolBar: BeeToolBar): Boolean

    override fun createTitleView(): BaseTitleView? {
        toolBar = BeeToolBar(this)
        // The subclass may configure the toolbar here; returning false clears the field and yields
        // no title view, so toolBar stays null afterwards.
        return if (shouldShowToolBar(toolBar!!)) {
            toolBar
        } else {
            toolBar = null
            null
        }
    }
}
