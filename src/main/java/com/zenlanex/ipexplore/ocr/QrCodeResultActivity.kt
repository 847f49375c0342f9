/*
 * Shows the result of a scanned QR code and lets the user confirm a login. Tapping loginStart
 * passes the "url" extra to the view model, which reports back through two observers: an error
 * shows a snackbar, and a successful login shows a message and closes the screen. The close and
 * cancel buttons only finish the screen. The toolbar is hidden, so the close button's top margin
 * is moved below the status bar.
 */
package com.zenlanex.ipexplore.ocr

import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlanex.ipexplore.app.model.ErrorStates
import com.zenlanex.ipexplore.app.view.BaseMvvmTitleActivity
import com.zenlanex.ipexplore.app.view.BeeToolBar
import com.zenlanex.netrequest.utils.UiUtil
import com.zenlanex.netrequest.utils.lisenter.StatusBarUtils
import app.binding.QrcodeResultBinding

class QrCodeResultActivity : BaseMvvmTitleActivity<QrCodeResultViewModel, QrcodeResultBinding>() {
    override fun shouldShowToolBar(toolBar: BeeToolBar): Boolean {
        return false
    }

    override fun setupListeners() {
        adjustTopMargin()
        binding.close.setOnClickListener {
            finish()
        }
        binding.cancel.setOnClickListener {
            finish()
        }
        binding.loginStart.setOnClickListener {
            val stringExtra = intent.getStringExtra("url")
            viewModel.loginWithUrl(stringExtra.toString())
        }
        viewModel.errorLiveData.observe(this) {
            val states = it.value as ErrorStates
            showSnackBar(states.msg)
        }
        viewModel.loginLiveData.observe(this) {
            showSnackBar("登录成功")
            finish()
        }
    }

    fun adjustTopMargin() {
        val layoutParams = binding.close.layoutParams as ConstraintLayout.LayoutParams
        // The status bar height in pixels plus 15 dp converted to pixels keeps the button below
        // the status bar area.
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this) + UiUtil.dpToPxInt(15)
    }

    override fun inflateBinding(): QrcodeResultBinding {
        return QrcodeResultBinding.inflate(layoutInflater)
    }

    override fun loadData() {

    }

}
