/*
 * Shows probe points grouped by area, with each group row holding a title and a nested
 * TraceItemAdapter for its points. One selection is shared across all groups. A tap in any nested
 * list stores its point and IP here and rebinds every group. Each rebind builds a new inner
 * adapter given the current selectedIp, so the check mark follows the latest tap, and
 * getSelectedPoint returns that choice to the owner.
 */
package com.zenlanex.ipexplore.trace.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlanex.ipexplore.trace.model.TracePointEntity;
import com.zenlanex.ipexplore.trace.model.TracePointItemEntity;

import callback.Callback;

import java.util.List;

import app.binding.TracePointGroupItemBinding;

public class TracePointAdapter extends RecyclerView.Adapter<TracePointAdapter.TracePointViewHolder> {

    private List<TracePointEntity> entities;

    /**
     * Inner adapters mark rows by this IP, so points with the same IP in different groups are all
     * marked.
     */
    private String selectedIp = "";

    /**
     * 用户选择的探测点
     */
    private TracePointItemEntity selectedPoint = null;

    public TracePointItemEntity getSelectedPoint() {
        return selectedPoint;
    }

    @Override
    public void onBindViewHolder(@NonNull TracePointViewHolder holder, int position) {
        TracePointEntity entity = entities.get(position);
        holder.binding.tvAreaName.setText(entity.getTitle());

        TraceItemAdapter itemAdapter = new TraceItemAdapter();
        itemAdapter.setListener(new Callback<TracePointItemEntity>() {
            @Override
            public void onResult(TracePointItemEntity tracePointItemEntity) {
                selectedIp = tracePointItemEntity.getIp();
                selectedPoint = tracePointItemEntity;
                // Rebinding every group, not just the tapped one, is what clears the mark in the
                // group that held the old selection.
                notifyDataSetChanged();
            }
        });
        holder.binding.listGroup.setLayoutManager(new LinearLayoutManager(holder.binding.listGroup.getContext()));
        holder.binding.listGroup.setAdapter(itemAdapter);
        // Must come before setItems, because setItems is the call that rebinds the inner list.
        itemAdapter.setSelectedIp(selectedIp);
        itemAdapter.setItems(entity.getPointItemEntities());
    }

    @NonNull
    @Override
    public TracePointViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TracePointGroupItemBinding binding = TracePointGroupItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new TracePointViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    /**
     * Does not rebind, so the owner must notify or call setEntities afterwards. Passing null
     * clears selectedPoint but leaves the old selectedIp marked.
     */
    public void setSelectedPoint(TracePointItemEntity selectedPoint) {
        this.selectedPoint = selectedPoint;
        if (selectedPoint != null) {
            this.selectedIp = selectedPoint.getIp();
        }
    }

    public void setEntities(List<TracePointEntity> entities) {
        this.entities = entities;
        notifyDataSetChanged();
    }

    static class TracePointViewHolder extends RecyclerView.ViewHolder {
        TracePointGroupItemBinding binding;

        public TracePointViewHolder(@NonNull TracePointGroupItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
