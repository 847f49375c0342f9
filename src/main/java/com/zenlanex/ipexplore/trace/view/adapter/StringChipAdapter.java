/*
 * Shows a list of strings as fixed-size selectable chips in a RecyclerView and passes taps to a
 * Callback. setItems and setSelectedText each replace their state and rebind every row.
 * onBindViewHolder marks a chip selected when its text equals selectedText, so duplicate strings
 * are marked together. A tap only hands the text to the listener; the selected mark moves only
 * when the owner calls setSelectedText.
 */
package com.zenlanex.ipexplore.trace.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlanex.netrequest.utils.UiUtil;

import callback.Callback;

import java.util.ArrayList;
import java.util.List;

import app.binding.HomeSearchHistoryBinding;

public class StringChipAdapter extends RecyclerView.Adapter<StringChipAdapter.ChipViewHolder> {
    private List<String> items = new ArrayList<>();

    private String selectedText;

    private Callback<String> listener;

    /**
     * With no listener set, a tap does nothing.
     */
    private void onItemClicked(String s, View itemView) {
        if (null != listener) {
            listener.onResult(s);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ChipViewHolder holder, int position) {
        String text = items.get(position);
        holder.binding.cardViewItem.setText(text);
        // A null selectedText matches no chip, so nothing is marked until setSelectedText is
        // called.
        holder.binding.cardViewItem.setSelect(text.equals(selectedText));
        holder.binding.cardViewItem.setOnClickListener(v -> onItemClicked(text, v));
    }

    /**
     * Width example: on a 1080px screen where 10dp is 30px, (1080 - 150) / 4 gives 232px per chip.
     * The 8dp left and 3dp right margins are added outside that width, and the height is fixed at
     * 30dp.
     */
    @NonNull
    @Override
    public ChipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // four chips per row with five 10dp gaps
        int w = (UiUtil.screenWidth - (UiUtil.dpToPxInt(10) * 5)) / 4;
        int h = UiUtil.dpToPxInt(30);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w, h);
        layoutParams.topMargin = UiUtil.dpToPxInt(8);
        layoutParams.bottomMargin = UiUtil.dpToPxInt(8);
        layoutParams.leftMargin = UiUtil.dpToPxInt(8);
        layoutParams.rightMargin = UiUtil.dpToPxInt(3);

        HomeSearchHistoryBinding itemView = HomeSearchHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        itemView.cardViewItem.setLayoutParams(layoutParams);

        return new ChipViewHolder(itemView);
    }

    public void setListener(Callback<String> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list passed to setItems gives zero rows instead of failing here.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<String> items) {
        // The given list is stored as it is, and every row is then rebound.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setSelectedText(String selectedText) {
        this.selectedText = selectedText;
        notifyDataSetChanged();
    }

    public static class ChipViewHolder extends RecyclerView.ViewHolder {
        HomeSearchHistoryBinding binding;

        public ChipViewHolder(@NonNull HomeSearchHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
