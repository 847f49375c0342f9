/*
 * Shows a bottom-anchored, full-width dialog with two choices and a cancel button. The first
 * choice reports 1 and the second reports 2 through onSelectClick, and the dialog then closes.
 * Cancel closes it without calling back. The window setup in init gives the dialog a transparent
 * background, bottom gravity and a custom animation.
 */
package com.zenlanex.ipexplore.user.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import callback.Callback
import com.zenlanex.ipexplore.R
import com.zenlanex.rtbmvplib.baseview.BaseDialog
import app.binding.DialogPhotopickBinding

/**
 * 选项选择对话框.
 * 底部弹出式, 通过回调返回所选的选项 (1 或 2).
 */
class OptionSelectDialog(context: Context) :
    BaseDialog<DialogPhotopickBinding>(context, R.style.Theme_AppCompat_Dialog) {
        /**  选项回调.  */
        var onSelectClick: Callback<Any?>? = null

    init {
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout is visible.
        window?.setBackgroundDrawable(ColorDrawable(0))
        // The attributes are read, changed and assigned back, because the window applies layout
        // changes only on reassignment.
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = params
        window?.setGravity(Gravity.BOTTOM)
        this.window?.setWindowAnimations(R.style.dialogSacleAnim) // 添加动画
    }

    override fun createViewBinding(): DialogPhotopickBinding {
        // The base dialog's binding field is assigned here because initListeners reads it.
        binding = DialogPhotopickBinding.inflate(layoutInflater)
        return binding
    }

    override fun createLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun initListeners() {
        binding.tvTakePhoto.setOnClickListener {
            // The callback runs before dismiss, and when onSelectClick is null the tap only closes
            // the dialog.
            onSelectClick?.onSuccess(1)
            dismiss()
        }
        binding.tvAlbum.setOnClickListener {
            onSelectClick?.onSuccess(2)
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }
}
