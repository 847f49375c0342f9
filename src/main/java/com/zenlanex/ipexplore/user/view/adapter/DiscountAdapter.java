/*
 * Binds discount entities to cards showing rate, content, expiry date and description, plus a
 * status button whose label and color come from the status code. Status "0" gets a use-now label,
 * and tapping it opens the account page. Statuses "1" and "2" show used and expired labels in
 * their own colors and do nothing on tap. Items are replaced or appended through updateItems.
 */
package com.zenlanex.ipexplore.user.view.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DiscountCardItemBinding;

import androidx.annotation.NonNull;

import com.zenlanex.ipexplore.home.utils.DateUtils;
import com.zenlanex.ipexplore.user.model.DiscountItemEntity;
import com.zenlanex.ipexplore.user.utils.PageNavigator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DiscountAdapter extends RecyclerView.Adapter<DiscountAdapter.DiscountViewHolder> {
    private List<DiscountItemEntity> items = new ArrayList<>();
    /**
     * Format for the expiry date: year, month and day joined by dots.
     */
    public static final String DATE_PATTERN = "yyyy.MM.dd";

    private static void onItemStatusClick(DiscountItemEntity discount, DiscountCardItemBinding binding, View v) {
        if ("0".equals(discount.getStatus())) {
            PageNavigator.startPage(binding.getRoot().getContext(), PageNavigator.Page.ACCOUNT);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull DiscountViewHolder holder, int position) {
        DiscountItemEntity item = items.get(position);
        DiscountCardItemBinding binding = holder.binding;
        binding.tvDiscountName.setText(item.getDiscountRateCn());
        binding.tvActName.setText(item.getContent());
        // The expiry value is taken as milliseconds since the epoch, as java.util.Date expects.
        String date = DateUtils.formatDate(new Date(item.getExpireDate()), DATE_PATTERN);
        binding.tvActTime.setText(String.format("有效期至 %s", date));
        binding.tvDiscountDesc.setText(item.getDescription());
        String text = "";
        int color = Color.parseColor("#e9b880");
        String discountStatus = item.getStatus();
        // A status other than "0", "1" or "2" keeps the default color and shows no label.
        switch (discountStatus) {
            case "0":
                color = Color.parseColor("#e9b880");
                text = "立即\n使用";
                break;
            case "1":
                color = Color.parseColor("#bbcbb6");
                text = "已经\n使用";
                break;
            case "2":
                color = Color.parseColor("#d4d4d4");
                text = "已经\n过期";
                break;
        }
        binding.tvUser.setText(text);
        binding.tvUser.setBackgroundColor(color);
        // The listener is set on every bind because holders are reused for other items.
        binding.tvUser.setOnClickListener(v -> onItemStatusClick(item, binding, v));
    }

    @NonNull
    @Override
    public DiscountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DiscountCardItemBinding binding = DiscountCardItemBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DiscountViewHolder(binding);
    }

    /**
     * With replace true the list is cleared first. A null list adds nothing, so replacing with
     * null just empties the adapter. Every call redraws all rows.
     */
    public void updateItems(List<DiscountItemEntity> orders, boolean replace) {
        if (replace) {
            items.clear();
        }
        if (orders != null) {
            items.addAll(orders);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static class DiscountViewHolder extends RecyclerView.ViewHolder {
        DiscountCardItemBinding binding;

        public DiscountViewHolder(@NonNull DiscountCardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
