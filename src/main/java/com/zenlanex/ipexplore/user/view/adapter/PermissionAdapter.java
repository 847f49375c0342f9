/*
 * Shows a read-only list of permissions, each row an icon and a description. setItems replaces the
 * list and redraws every row. Rows have no click handling.
 */
package com.zenlanex.ipexplore.user.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.UserAccountPermissionItemBinding;

import com.zenlanex.ipexplore.user.model.PermissionEntity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.PermissionViewHolder> {
    /**
     * Null until setItems is called, and counted as zero rows until then. It is held by reference.
     */
    private List<PermissionEntity> items;

    @Override
    public void onBindViewHolder(@NonNull @NotNull PermissionViewHolder holder, int position) {
        PermissionEntity data = items.get(position);
        UserAccountPermissionItemBinding v = holder.binding;
        // The value from getIcon is used as a drawable resource id.
        v.permissionIcon.setImageResource(data.getIcon());
        v.descText.setText(data.getDesc());
    }

    @NonNull
    @NotNull
    @Override
    public PermissionViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        UserAccountPermissionItemBinding binding = UserAccountPermissionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PermissionViewHolder(binding);
    }

    /**
     * Replacing the list triggers a full redraw, with no per-item change animation.
     */
    public void setItems(List<PermissionEntity> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class PermissionViewHolder extends RecyclerView.ViewHolder {
        public UserAccountPermissionItemBinding binding;

        public PermissionViewHolder(@NonNull @NotNull UserAccountPermissionItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
