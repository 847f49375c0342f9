/*
 * Shows a list of strings in a RecyclerView, one inflated text row per item. setItems swaps in a
 * new list and refreshes every row, and a null list counts as empty.
 */
package com.zenlanex.baidumap;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlanex.netrequest.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import databinding.ItemStringBinding;

public class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.StringViewHolder> {
    /**
     * Starts empty so getItemCount works before setItems is called.
     */
    List<String> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull StringViewHolder holder, int position) {
        // Each row's text is passed through StringUtils.toDisplayText before display.
        holder.binding.textView.setText(StringUtils.toDisplayText(items.get(position)));
    }

    @NonNull
    @Override
    public StringViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemStringBinding binding = ItemStringBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StringViewHolder(binding);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<String> items) {
        // The caller's list is kept by reference, so later changes to it only appear after another
        // setItems or notify call.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach the text view directly.
     */
    static class StringViewHolder extends RecyclerView.ViewHolder {
        ItemStringBinding binding;
        public StringViewHolder(@NonNull ItemStringBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
