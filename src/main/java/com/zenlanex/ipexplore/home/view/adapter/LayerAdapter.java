/*
 * Shows a grid of LayerItem choices in one of two modes fixed at construction, and keeps the
 * chosen one in AppPrefs rather than in the adapter. In mode 0 the choice is the hot type id; in
 * mode 1 it is the map style id. Each bind reads that preference to decide whether its row is
 * selected. Each click writes the preference, redraws all rows and passes the item to the
 * listener. The mode also picks the size of the icon background when rows are created.
 */
package com.zenlanex.ipexplore.home.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.binding.HomeLayerItemBinding;
import com.zenlanex.ipexplore.app.utils.AppPrefs;
import com.zenlanex.ipexplore.home.model.LayerItem;
import com.zenlanex.netrequest.utils.UiUtil;
import callback.Callback;

import java.util.List;

public class LayerAdapter extends RecyclerView.Adapter<LayerAdapter.LayerViewHolder> {
    private List<LayerItem> items;
    /**
     * Reloaded from AppPrefs on every bind, so it holds only the value read for the last bound
     * row.
     */
    private String selectedType = "";
    private int mode;//0 图层 1风格

    private Callback<LayerItem> listener;

    public LayerAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * A mode other than 0 or 1 writes no preference but still redraws and notifies the listener.
     */
    private void onItemClicked(LayerItem item, View view) {
        if (mode == 1) {
            AppPrefs.setMapStyleId(item.getType());
        }
        if (mode == 0) {
            AppPrefs.setHotTypeId(item.getType());
        }

        notifyDataSetChanged();
        if (listener != null) {
            listener.onResult(item);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull LayerViewHolder holder, int position) {
        LayerItem item = items.get(position);
        holder.binding.logoImage.setImageResource(item.getIcon());
        holder.binding.titleText.setText(item.getTitle());

        if (mode == 0) {
            selectedType = AppPrefs.getHotTypeId();
        } else {
            selectedType = AppPrefs.getMapStyleId();
        }
        // One flag drives the icon, the frame and the title, so their selected states stay in
        // step, including on recycled rows.
        boolean isSelected = selectedType.equals(item.getType());
        holder.binding.logoImage.setSelected(isSelected);
        holder.binding.roundFrame.setSelected(isSelected);
        holder.binding.titleText.setSelected(isSelected);
        holder.binding.getRoot().setOnClickListener(view -> onItemClicked(item, view));
    }

    @NonNull
    @Override
    public LayerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HomeLayerItemBinding binding = HomeLayerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        if (mode == 1) {
            ViewGroup.LayoutParams layoutParams = binding.iconBackground.getLayoutParams();
            // Worked example for mode 1: with a 1080 px screen and 70 dp as 210 px, the width is
            // 870 / 3 = 290 px and the height is (int)(290 * 0.4368932) = 126 px.
            float width = ((float) UiUtil.screenWidth - UiUtil.dpToPxInt(70)) / 3;
            layoutParams.width = (int) width;
            layoutParams.height = (int) (width * 0.4368932f);
        }
        if (mode == 0) {
            ViewGroup.LayoutParams layoutParams = binding.iconBackground.getLayoutParams();

            // In mode 0 the background is square: with 1080 px and 114 dp as 342 px, both sides
            // become (int)(738 / 4) = 184 px.
            float width = ((float) UiUtil.screenWidth - UiUtil.dpToPxInt(114)) / 4;
            layoutParams.width = layoutParams.height = (int) width;
        }
        return new LayerViewHolder(binding);
    }

    public void setListener(Callback<LayerItem> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<LayerItem> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    protected static class LayerViewHolder extends RecyclerView.ViewHolder {
        HomeLayerItemBinding binding;

        public LayerViewHolder(@NonNull HomeLayerItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
