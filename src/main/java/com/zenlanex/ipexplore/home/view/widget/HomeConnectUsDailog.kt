/*
 * Shows a full-screen modal dialog driven by LiveData. Each emitted ConnectDialogBean reuses or
 * creates one shared dialog, applies its button labels and visibility, and shows the HTML content
 * if the dialog is not already showing. The left button reports cancel and the right button
 * reports confirm through the Callback; both then dismiss the dialog and clear the shared
 * instance. The companion's code holds the bean's code while a dialog is up and goes back to 404
 * on dismiss.
 */
package com.zenlanex.ipexplore.home.view.widget

import android.content.Context
import android.content.DialogInterface
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.binding.ConnectDialogBinding
import callback.Callback
import com.zenlanex.ipexplore.R
import com.zenlanex.ipexplore.home.model.ConnectDialogBean
import com.zenlanex.ipexplore.home.utils.ClipboardUtils
import com.zenlanex.ipexplore.home.utils.FontFamilyTagHandler
import com.zenlanex.netrequest.utils.StringUtils
import com.zenlanex.rtbmvplib.baseview.BaseMvvmActivity
import com.zenlanex.rtbmvplib.baseview.BaseMvvmDialog
import app.ext.getColorRes
import net.nightwhistler.htmlspanner.HtmlSpanner
import net.nightwhistler.htmlspanner.handlers.LinkHandler
import net.nightwhistler.htmlspanner.handlers.NewLineHandler

class HomeConnectUsDailog(context: Context) : BaseMvvmDialog<ConnectDialogBinding>(context, R.style.dialogSacleAnim) {

    var callback: Callback<Boolean>? = null

    init {
        // Edited attributes take effect once they are assigned back to the window below, which
        // makes the dialog fill the screen over a translucent background.
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        //设置window背景
        window?.setBackgroundDrawableResource(R.color.tran_70)
        window?.attributes = params
        window?.setWindowAnimations(R.style.dialogSacleAnim)
    }

    override fun setListeners() {
        // The left button (knownText) goes to the cancel path and the right button (cancelText)
        // goes to the confirm path.
        binding.knownText.setOnClickListener { onCancelClicked(this, it) }
        binding.cancelText.setOnClickListener { onConfirmClicked(this, it) }
    }

    override fun createLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun inflateBinding(): ConnectDialogBinding {
        binding = ConnectDialogBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * Visibility takes View constants. The label is set only when the button is VISIBLE, and null
     * or empty text falls back to the default label.
     */
    fun setLeftButton(text: String?, visibility: Int) {
        binding.knownText.visibility = visibility
        if (visibility == View.VISIBLE) {
            if (StringUtils.isNotEmpty(text)) {
                binding.knownText.text = text
            } else {
                binding.knownText.text = "我知道了"
            }
        }
    }

    fun setRightButton(text: String?, visibility: Int) {
        // The bottom divider line is shown or hidden together with the right button.
        binding.cancelText.visibility = visibility
        binding.bottomLine.visibility = visibility
        if (visibility == View.VISIBLE) {
            if (StringUtils.isNotEmpty(text)) {
                binding.cancelText.text = text
            } else {
                binding.cancelText.text = "我知道了"
            }
        }
    }

    fun showHtmlContent(title: String, msg: String) {
        // A new spanner is built on every call: anchors become links, strong goes through
        // FontFamilyTagHandler, and div adds one line break.
        val spanner = HtmlSpanner()
        spanner.registerHandler("a", object : LinkHandler() {});
        spanner.registerHandler("strong", FontFamilyTagHandler())
        spanner.registerHandler("div", NewLineHandler(1));

        binding.titleText.text = title
        // LinkMovementMethod is needed so that taps reach clickable spans in the rendered text.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        binding.contentText.text = spanner.fromHtml(msg)
    }

    companion object {
        /**
         * This is the one dialog shared across emissions; null makes the next emission build a new
         * one.
         */
        private var instance: HomeConnectUsDailog? = null
        /**
         * Holds 404 before any dialog is shown and after each dismissal.
         */
        var code = 404

        /**
         * The observer is bound to the activity's lifecycle, and the destroy observer clears the
         * shared instance so a dialog tied to a destroyed activity is not reused.
         */
        fun show(msgLiveData: LiveData<ConnectDialogBean>, activity: BaseMvvmActivity<*, *>, callback: Callback<Boolean>) {
            msgLiveData.observe(activity, Observer {
                showDialog(activity, callback, it)
            })
            activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    instance = null
                }
            })
        }

        private fun showDialog(activity: BaseMvvmActivity<*, *>, callback: Callback<Boolean>, bean: ConnectDialogBean) {
            if (instance == null) {
                instance = HomeConnectUsDailog(activity)
            }
            // The dismiss listener, callback and buttons are refreshed even when the dialog is
            // already visible.
            instance?.setOnDismissListener {
                onDialogDismiss(it)
            }
            code = bean.code
            instance?.callback = callback
            instance?.setLeftButton(bean.txtCancel, bean.showBtnLeft)
            instance?.setRightButton(bean.txtConfrim, bean.showBtnRight)

            // If the dialog is already showing, a second emission keeps the old title and content
            // but still updates the buttons, callback and code.
            if (instance != null && instance!!.isShowing) {
                return
            } else {
                val content = bean.content
                // A blank title falls back to the default heading.
                val title = if (StringUtils.isNotEmpty(bean.title)) bean.title else "温馨提示"
                instance?.showHtmlContent(title, content)
                instance?.show()
            }
        }

        private fun onDialogDismiss(di: DialogInterface) {
            code = 404
        }

        private fun onCancelClicked(dailog: HomeConnectUsDailog, view: View) {
            dailog.callback?.onCancel()
            // dismiss fires the dismiss listener, which resets code to 404.
            dailog.dismiss()
            // The instance is cleared so that the next emission builds a fresh dialog.
            instance = null
        }

        private fun onConfirmClicked(dailog: HomeConnectUsDailog, view: View) {
            dailog.callback?.onConfirm()
            dailog.dismiss()
            instance = null
        }
    }

    /**
     * When tapped, the span copies its url to the clipboard, and it draws the text in the primary
     * color without an underline.
     */
    private inner class UrlClickSpan(private val url: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            ClipboardUtils.copyIps(widget.context, url, false)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = context.getColorRes(R.color.colorPrimary)
            ds.isUnderlineText = false
        }
    }

}
