/*
 * Binds IpEntity rows into one of two layouts chosen by listType: plain IP rows for HISTORY, and
 * IP-plus-remark rows for COLLETION. setData swaps the list and refreshes, and getItemViewType
 * maps the list type to view type 0 or 1. onCreateViewHolder then inflates the matching binding,
 * and onBindViewHolder fills it and sets a click that passes the IP to callback.
 */
package com.zenlanex.ipexplore.user.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlanex.ipexplore.user.model.HisListType;
import com.zenlanex.ipexplore.user.model.IpEntity;
import com.zenlanex.netrequest.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import app.binding.IpCollectionItemBinding;
import app.binding.IpListItemBinding;
import callback.Callback;

/**
 * Lists history IPs, or collected IPs with their remarks. A tap reports the item's IP.
 */
public class CollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 before setData runs.
     */
    private List<IpEntity> data = new ArrayList<>();
    private HisListType listType = HisListType.HISTORY;
    private Callback<String> callback;

    public void setData(List<IpEntity> list) {
        // Keeps the caller's list itself rather than a copy, and a null list becomes an empty one.
        // Later changes to that list show only after another refresh.
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void setListType(HisListType listType) {
        // Does not refresh the list, so set the type before setData; rows already on screen keep
        // their old layout.
        this.listType = listType;
    }

    public void setCallback(Callback<String> callback) {
        this.callback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same view type, since the type depends on listType and not on the
        // position.
        return listType == HisListType.COLLETION ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new CollectionHolder(IpCollectionItemBinding.inflate(inflater, parent, false));
        }
        return new HistoryHolder(IpListItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IpEntity entity = data.get(position);
        if (holder instanceof CollectionHolder) {
            IpCollectionItemBinding binding = ((CollectionHolder) holder).binding;
            binding.tvIP.setText(entity.getIp());
            // A null or empty remark shows as empty text, so a recycled row never keeps the
            // previous entry's remark.
            binding.tvDesc.setText(StringUtils.isNotEmpty(entity.getDesc()) ? entity.getDesc() : "");
        } else {
            ((HistoryHolder) holder).binding.tvIp.setText(entity.getIp());
        }
        // The listener is set again on every bind, so a recycled row reports its current entity
        // and not the one it showed before.
        holder.itemView.setOnClickListener(v -> onItemClicked(entity));
    }

    private void onItemClicked(IpEntity entity) {
        // With no callback set, taps do nothing.
        if (callback != null) {
            callback.onItemClick(entity.getIp());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class HistoryHolder extends RecyclerView.ViewHolder {
        final IpListItemBinding binding;

        HistoryHolder(IpListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class CollectionHolder extends RecyclerView.ViewHolder {
        final IpCollectionItemBinding binding;

        CollectionHolder(IpCollectionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
