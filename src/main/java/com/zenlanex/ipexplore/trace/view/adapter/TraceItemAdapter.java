/*
 * Lists the probe points of one group as tappable rows, with a check mark on the row whose IP
 * equals selectedIp. A tap hands the entity to the listener and then rebinds this list. The
 * adapter never changes selectedIp itself, so the mark moves only when the owner sets it.
 * setSelectedIp does not rebind, so it must come before setItems or another notify to take effect.
 */
package com.zenlanex.ipexplore.trace.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.trace.model.TracePointItemEntity;

import callback.Callback;

import java.util.List;

import app.binding.TracePointChildItemBinding;

public class TraceItemAdapter extends RecyclerView.Adapter<TraceItemAdapter.TraceItemViewHolder> {

    /**
     * May be null until setItems is called; getItemCount treats null as an empty list.
     */
    public List<TracePointItemEntity> items;

    private Callback<TracePointItemEntity> listener;

    private String selectedIp = "";

    /**
     * The listener runs first, so any selection it stores is in place before the rebind.
     */
    private void onItemClicked(TracePointItemEntity tracePointItemEntity, View view) {
        if (null != listener) {
            listener.onResult(tracePointItemEntity);
        }
        notifyDataSetChanged();
    }

    public String getSelectedIp() {
        return selectedIp;
    }

    @Override
    public void onBindViewHolder(@NonNull TraceItemViewHolder holder, int position) {
        TracePointItemEntity entity = items.get(position);
        // The comparison is made from the field, so an entity with a null IP is never marked.
        if (selectedIp.equals(entity.getIp())) {
            holder.binding.ivSelect.setVisibility(View.VISIBLE);
        } else {
            holder.binding.ivSelect.setVisibility(View.GONE);
        }

        String subTitle = String.format("%s (%s %s)", entity.getCity(), entity.getIsp(), entity.getType());
        holder.binding.tvPoint.setTextColor(ContextCompat.getColor(holder.binding.tvPoint.getContext(), R.color.black));
        holder.binding.tvPoint.setText(subTitle);
        holder.binding.getRoot().setOnClickListener(v -> this.onItemClicked(entity, v));
    }

    @NonNull
    @Override
    public TraceItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TracePointChildItemBinding binding = TracePointChildItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TraceItemViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    public void setListener(Callback<TracePointItemEntity> listener) {
        this.listener = listener;
    }

    public void setItems(List<TracePointItemEntity> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setSelectedIp(String selectedIp) {
        this.selectedIp = selectedIp;
    }

    static class TraceItemViewHolder extends RecyclerView.ViewHolder {

        TracePointChildItemBinding binding;

        public TraceItemViewHolder(@NonNull TracePointChildItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
