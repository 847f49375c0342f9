/*
 * Shows a list of text lines, with a divider under each but the last, and offers a detail link on
 * lines that contain the marker word. setItems sets both the lines and the single url shared by
 * every link. A tap on a link opens openMaoboDetail with that url.
 */
package com.zenlanex.ipexplore.home.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import com.zenlanex.ipexplore.home.utils.ActivityNavigatorKt;

import app.binding.ActionDialogAdapterBinding;

import java.util.ArrayList;
import java.util.List;

public class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.StringViewHolder> {
    private List<String> items = new ArrayList<>();
    private String url;



    private void onItemClicked(StringViewHolder holder, View view) {
        ActivityNavigatorKt.openMaoboDetail(holder.itemView.getContext(), url);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull StringViewHolder holder, final int position) {
        String o = items.get(position);
        // A line containing the marker gets a full-width comma appended before display, and its
        // detail link is made visible. Other lines hide the link with GONE, which also resets
        // recycled rows.
        if (o.contains("秒拨")){
            o = o + "，";
            holder.binding.tvMiaoboDetail.setVisibility(View.VISIBLE);
        }else {
            holder.binding.tvMiaoboDetail.setVisibility(View.GONE);
        }
        // The listener is set on every row, even when the link is hidden. Every row opens the same
        // url, so the holder is used only for its context.
        holder.binding.tvMiaoboDetail.setOnClickListener(view -> onItemClicked(holder, view));
        holder.binding.tvActionAddress.setText(o);

        // The last row drops its divider with GONE, so no line is drawn under the final entry.
        if (position == getItemCount() - 1) {
            holder.binding.bottomLine.setVisibility(View.GONE);
        } else {
            holder.binding.bottomLine.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @NotNull
    @Override
    public StringViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        ActionDialogAdapterBinding inflate = ActionDialogAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StringViewHolder(inflate);
    }

    /**
     * The lines and the url are replaced together; a null items list shows no rows.
     */
    public void setItems(List<String> items, String url) {
        this.items = items;
        this.url = url;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();

    }

    public static class StringViewHolder extends RecyclerView.ViewHolder {
        ActionDialogAdapterBinding binding;
        public StringViewHolder(@NonNull @NotNull ActionDialogAdapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
