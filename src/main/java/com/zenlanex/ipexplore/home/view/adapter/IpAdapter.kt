/*
 * Shows IP entries as fixed-size cards, four to a row, each labelled with its IP. Binding connects
 * a tap to the optional onItemClick callback, passing the entry and its position. A long press
 * copies the IP to the clipboard, except for the entry carrying the fixed label string. Item count
 * and binding both read ipEntitys directly.
 */
package com.zenlanex.ipexplore.home.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.HomeSearchHistoryBinding
import callback.Callback
import com.zenlanex.ipexplore.app.view.BindingAdapter
import com.zenlanex.ipexplore.app.view.BindingViewHolder
import com.zenlanex.ipexplore.home.utils.ClipboardUtils
import com.zenlanex.ipexplore.user.model.IpEntity
import com.zenlanex.netrequest.utils.UiUtil

class IpAdapter : BindingAdapter<IpAdapter.IpViewHolder>() {

    /**
     * Bound positions index straight into this list, so it must hold at least getItemCount entries
     * when binding runs.
     */
    var ipEntitys: MutableList<IpEntity> = arrayListOf()
    var onItemClick: Callback<IpEntity>? = null
    /**
     * Both listeners capture the item and position at bind time, not when the card is tapped.
     */
    override fun onBindViewHolder(holder: IpViewHolder, position: Int) {
        val itemData = ipEntitys[position]
        holder.binding.cardViewItem.text = itemData.ip
        holder.binding.cardViewItem.setOnClickListener { view ->
            dispatchItemClick(itemData, position, view)
        }
        holder.binding.cardViewItem.setOnLongClickListener { view ->
            handleItemLongClick(itemData, holder, view)
        }
    }

    private fun handleItemLongClick(
        item: IpEntity,
        holder: IpViewHolder,
        view: View?
    ): Boolean {
        // The entry with this label skips copying but still consumes the long press.
        if (item.ip != "更多历史") {
            ClipboardUtils.copyIps(holder.context, item.ip, false);
        }
        // Returning true marks the long press handled, so no click fires after it.
        return true
    }

    override fun getItemCount() = ipEntitys.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IpViewHolder {
        // Four items per row, leaving spacing between them
        val width = (UiUtil.screenWidth - UiUtil.dpToPxInt(10) * 5) / 4
        val height: Int = UiUtil.dpToPxInt(30)
        val layoutParams = FrameLayout.LayoutParams(
            width,
            height
        )
        layoutParams.topMargin = UiUtil.dpToPxInt(8)
        layoutParams.bottomMargin = UiUtil.dpToPxInt(8)
        layoutParams.leftMargin = UiUtil.dpToPxInt(8)
        layoutParams.rightMargin = UiUtil.dpToPxInt(3)
        val inflate = HomeSearchHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // The size is applied to the card view inside the inflated layout.
        inflate.cardViewItem.layoutParams = layoutParams
        return IpViewHolder(inflate)
    }

    private fun dispatchItemClick(
        item: IpEntity,
        position: Int,
        view: View?
    ) {
        // When no callback is set, the tap does nothing.
        onItemClick?.onClick(item, position)
    }

    inner class IpViewHolder(itemView: HomeSearchHistoryBinding) :
        BindingViewHolder<HomeSearchHistoryBinding>(itemView)
}
