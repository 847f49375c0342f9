/*
 * Popup window built from the paste_pop layout that sizes itself to its content and supplies no
 * show or dismiss animation.
 */
package com.zenlanex.ipexplore.ip.view.widget

import android.content.Context
import android.view.ViewGroup
import android.view.animation.Animation
import com.zenlanex.ipexplore.R
import com.zenlanex.rtbview.BasePopupWindow

internal class PastePopup(context: Context) : BasePopupWindow(context) {
    override fun getLayoutId(): Int {
        // Both dimensions wrap the content, so the popup takes the size of paste_pop.
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        return R.layout.paste_pop
    }

    override fun initViews() {

    }

    /**
     * Null is returned for both animation hooks, so no custom animation is provided.
     */
    override fun createShowAnimation(): Animation? {
        return null
    }

    override fun createDismissAnimation(): Animation? {
        return null
    }
}
