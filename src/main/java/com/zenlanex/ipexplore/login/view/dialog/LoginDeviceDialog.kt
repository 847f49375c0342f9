/*
 * Shows a full-width, content-height dialog with a scale animation. The dialog displays an
 * HTML-formatted message and passes its login and cancel clicks to btnClilkCallback as onConfirm
 * and onCancel. The callback is optional, so clicks do nothing until a caller sets it.
 */
package com.zenlanex.ipexplore.login.view.dialog

import android.content.Context
import android.view.ViewGroup
import android.view.WindowManager
import com.zenlanex.ipexplore.R
import com.zenlanex.netrequest.utils.StringUtils
import com.zenlanex.rtbmvplib.baseview.BaseDialog
import callback.Callback
import app.binding.LoginDeviceDialogBinding

class LoginDeviceDialog (context: Context) : BaseDialog<LoginDeviceDialogBinding>(context, R.style.Theme_AppCompat_Dialog) {

	var btnClilkCallback: Callback<Any>? = null

	init {
		val attributes = window?.attributes
		attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
		attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
		window?.attributes = attributes
		window?.setWindowAnimations(R.style.dialogSacleAnim)
	}

	/**
	 * The inflated binding is also stored in binding so initView can reach its views.
	 */
	override fun createBinding() = LoginDeviceDialogBinding
		.inflate(layoutInflater)
		.also {
			binding = it
		}

	override fun initView() {
		// StringUtils.fromHtml parses the string resource as HTML so its markup is rendered rather
		// than shown as text.
		binding.message.setText(StringUtils.fromHtml(context.getString(R.string.login_device_msg)))
		binding.login.setOnClickListener {
			btnClilkCallback?.onConfirm()
		}
		binding.cancel.setOnClickListener {
			btnClilkCallback?.onCancel()
		}

	}

	override fun createLayoutParams() =
		ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

}
