/*
 * Shows the package groups the current user may buy as tabs and tracks one selected group.
 * setGroups filters the given groups against the stored user detail and leaves at most one.
 * Binding a row while nothing is selected picks the first group and reports it to the listener. A
 * tap changes the selection, redraws all tabs and reports again. Selection is matched by group id,
 * and tab width depends on how many groups there are.
 */
package com.zenlanex.ipexplore.user.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.elvishew.xlog.XLog;
import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.utils.AppPrefs;
import com.zenlanex.ipexplore.home.model.UserEntity;
import com.zenlanex.ipexplore.user.model.PackageGroup;
import com.zenlanex.netrequest.utils.UiUtil;

import app.binding.UserAccountTabItemBinding;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class PackageGroupAdapter extends RecyclerView.Adapter<PackageGroupAdapter.PackageGroupViewHolder> {
    private List<PackageGroup> packageGroups;
    /**
     * Null until the first bind or tap; setGroups does not reset it.
     */
    private PackageGroup selectedGroup;
    private OnPackageSelectedListener listener;

    /**
     * Every row is redrawn so the previously selected tab loses its highlight.
     */
    private void onGroupClick(PackageGroup group, View v) {
        selectedGroup = group;
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelected(selectedGroup);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull @NotNull PackageGroupAdapter.PackageGroupViewHolder holder, int position) {
        PackageGroup g = packageGroups.get(position);

        holder.binding.businessText.setText(g.getName());

        // Group id 2 gets the business icon; every other id gets the professional icon.
        if (g.getId() != 2) {
            holder.binding.tabImage.setImageResource(R.mipmap.ic_profissional);
        } else {
            holder.binding.tabImage.setImageResource(R.mipmap.ic_bussness);
        }

        // The default selection is made during binding, so the listener first hears of it when the
        // list is drawn, not when groups are set.
        if (selectedGroup == null) {
            selectedGroup = packageGroups.get(0);
            XLog.d("xsdsad" + JSON.toJSONString(selectedGroup));
            if (listener != null) {
                listener.onSelected(selectedGroup);
            }

        }
        // Matching is by id, so a group object kept from an earlier setGroups still matches a new
        // object with the same id.
        boolean selected = selectedGroup.getId() == g.getId();
        int textColor = selected ? R.color.colorPrimary : R.color.black;
        holder.binding.tabLayout.setSelected(selected);
        holder.binding.businessText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), textColor));
        holder.itemView.setOnClickListener(v -> onGroupClick(g, v));
    }

    @NonNull
    @NotNull
    @Override
    public PackageGroupAdapter.PackageGroupViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        UserAccountTabItemBinding binding = UserAccountTabItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false);
        // Tab width splits the screen by group count: one group takes the full width, two take
        // half each, and three or more take a third each, for example 360 px on a 1080 px screen.
        int size = UiUtil.screenWidth / 2;
        if (getItemCount() > 2) {
            size = UiUtil.screenWidth / 3;
        }
        if (getItemCount() == 1) {
            size = UiUtil.screenWidth;
        }
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(params);
        return new PackageGroupViewHolder(binding);
    }

    public interface OnPackageSelectedListener {
        void onSelected(PackageGroup group);
    }

    public void setOnPackageSelectedListener(OnPackageSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return packageGroups == null ? 0 : packageGroups.size();
    }

    /**
     * Each matching group clears the list before it is added, so only the last match survives. A
     * user with the professional flag but not the business flag gets group id 3. A user with the
     * business flag, with or without the professional flag, gets id 2, and so does a user with
     * neither flag.
     */
    public void setGroups(List<PackageGroup> groups) {
        UserEntity userEntity = AppPrefs.getUserDetail();
        packageGroups = new ArrayList<>();
        for (PackageGroup group : groups) {

            if (userEntity.getShowPerfissional() && !userEntity.getShowBusinessPart() && group.getId() == 3) {
                packageGroups.clear();
                packageGroups.add(group);
            }
            if (userEntity.getShowBusinessPart() && group.getId() == 2) {
                packageGroups.clear();
                packageGroups.add(group);
            }
            if (!userEntity.getShowBusinessPart() && !userEntity.getShowPerfissional() && group.getId() == 2) {
                packageGroups.clear();
                packageGroups.add(group);
            }
        }
        notifyDataSetChanged();
    }

    public static class PackageGroupViewHolder extends RecyclerView.ViewHolder {
        public UserAccountTabItemBinding binding;

        public PackageGroupViewHolder(@NonNull @NotNull UserAccountTabItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
