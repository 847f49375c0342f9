/*
 * Lists discount cards with at most one selected, and tracks the selection by the card's id.
 * setItems replaces or appends to the list and picks the first card when no id is held. A tap
 * toggles that id and redraws all rows, and getSelectedItem maps the id back to a card for the
 * caller. Each row shows a name, content, an expiry date formatted as yyyy.MM.dd, a description
 * and a selected or unselected icon.
 */
package com.zenlanex.ipexplore.user.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DiscountDialogCardItemBinding;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.home.utils.DateUtils;
import com.zenlanex.ipexplore.user.model.DiscountItemEntity;
import com.zenlanex.netrequest.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DiscountAdapter2 extends RecyclerView.Adapter<DiscountAdapter2.DiscountViewHolder> {
    /**
     * Never null, because setItems clears or appends in place instead of replacing the reference.
     */
    private List<DiscountItemEntity> items = new ArrayList<>();
    /**
     * Id of the selected card. It is null before the first setItems and empty after the user
     * deselects, and either value matches no card.
     */
    private String selectedId;

    private void onItemClick(DiscountItemEntity data, View view) {
        //选中或者取消选中
        if (data.getId().equals(selectedId)) {
            // Tapping the selected card again clears the selection, and tapping another card moves
            // it there. For example, with A selected, tapping B selects B, and tapping B again
            // leaves nothing selected.
            selectedId = "";
        } else {
            selectedId = data.getId();
        }

        // A full redraw, so both the old and the new row update their icons.
        notifyDataSetChanged();
    }

    public DiscountItemEntity getSelectedItem() {
        // Linear scan that returns null when selectedId is null, empty or names a card not in the
        // list.
        for (int i = 0; i < items.size(); i++) {
            DiscountItemEntity item = items.get(i);
            if (item.getId().equals(selectedId)) {
                return item;
            }
        }

        return null;
    }

    @NonNull
    @Override
    public DiscountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DiscountDialogCardItemBinding dialogCardItemBinding = DiscountDialogCardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DiscountViewHolder(dialogCardItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull DiscountViewHolder holder, int position) {
        DiscountItemEntity data = items.get(position);
        DiscountDialogCardItemBinding dialogCardItemBinding = holder.binding;
        dialogCardItemBinding.tvDiscountName.setText(data.getDiscountRateCn()); //折扣之名称
        dialogCardItemBinding.tvActName.setText(data.getContent()); //活动内容
        //有效期至
        Date eDate = new Date(data.getExpireDate());
        // The expiry value is wrapped in a Date and printed as year.month.day inside the fixed
        // "有效期至" label.
        String expireData = DateUtils.formatDate(eDate, "yyyy.MM.dd");
        dialogCardItemBinding.tvActTime.setText(String.format("有效期至 %s", expireData));
        //描述
        dialogCardItemBinding.tvDiscountDesc.setText(data.getDescription());
        //是否已选中
        if (data.getId().equals(selectedId)) {
            holder.binding.ivSelectDiscount.setImageResource(R.mipmap.ic_pay_select);
        } else {
            holder.binding.ivSelectDiscount.setImageResource(R.mipmap.ic_pay_unselect);
        }

        //点击事件
        holder.binding.getRoot().setOnClickListener(v -> {
            // Each bind registers the listener again with the current element, so a recycled row
            // never acts on the card it showed before.
            onItemClick(data, v);
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * With more false the list is cleared before adding, so the call replaces it. With more true
     * the new cards are appended, as for a following page. A null list adds nothing, but the list
     * is still cleared when more is false.
     */
    public void setItems(List<DiscountItemEntity> items, boolean more) {
        if (!more) {
            this.items.clear();
        }
        if (items != null) {
            this.items.addAll(items);
        }

        //第一次展示的时候，默认选择第一个
        if (!StringUtils.isNotEmpty(selectedId) && this.items.size() > 0) {
            // Runs only when StringUtils.isNotEmpty reports no id. A held selection therefore
            // survives later appends and replacements, but after the user deselects, the next
            // setItems call selects the first card again.
            selectedId = this.items.get(0).getId();
        }

        notifyDataSetChanged();
    }

    public static class DiscountViewHolder extends RecyclerView.ViewHolder {
        private DiscountDialogCardItemBinding binding;

        public DiscountViewHolder(@NonNull DiscountDialogCardItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
