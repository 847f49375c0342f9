/*
 * Shows pay-mode cards with a name and price and highlights the selected one. A tap or selectMode
 * stores the chosen entity and tells the listener, and a tap also redraws all rows.
 * onBindViewHolder marks the card whose id matches the selected entity.
 */
package com.zenlanex.ipexplore.user.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.UserAccountModeItemBinding;

import com.zenlanex.ipexplore.user.model.PayModeEntity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PayModeAdapter extends RecyclerView.Adapter<PayModeAdapter.PayModeViewHolder> {
    private List<PayModeEntity> payModes;
    /**
     * Matched by id, so an entity with the same id from a fresh list still shows as highlighted.
     */
    private PayModeEntity selectedMode;
    /**
     * Optional. Selections made before it is set are not reported later.
     */
    private OnPayModeSelectedListener listener;

    private void onModeClick(PayModeEntity data, View view) {
        selectedMode = data;
        if (null != this.listener) {
            this.listener.onSelected(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull PayModeViewHolder holder, int position) {
        PayModeEntity data = payModes.get(position);
        UserAccountModeItemBinding v = holder.binding;
        v.tvBuyTimes.setText(data.getName());
        // The price is shown as its plain string value, with no currency formatting.
        v.tvPrice.setText(String.valueOf(data.getPrice()));
        // Until a mode is chosen, binding leaves the card's selected state unchanged.
        if (null != selectedMode) {
            v.card.setSelected(data.getId() == selectedMode.getId());
        }

        v.getRoot().setOnClickListener(view -> onModeClick(data, view));
    }

    @NonNull
    @NotNull
    @Override
    public PayModeViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        UserAccountModeItemBinding binding = UserAccountModeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PayModeViewHolder(binding);
    }

    public void setListener(OnPayModeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return payModes == null ? 0 : payModes.size();
    }

    public void setPayModes(List<PayModeEntity> payModes) {
        this.payModes = payModes;
        notifyDataSetChanged();
    }

    /**
     * Updates the choice and notifies the listener without redrawing, so the highlight appears on
     * the next bind, for example after setPayModes.
     */
    public void selectMode(PayModeEntity item) {
        this.selectedMode = item;
        if (null != this.listener) {
            this.listener.onSelected(item);
        }
    }

    public static class PayModeViewHolder extends RecyclerView.ViewHolder {
        public UserAccountModeItemBinding binding;

        public PayModeViewHolder(@NonNull @NotNull UserAccountModeItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    public interface OnPayModeSelectedListener {
        void onSelected(PayModeEntity data);
    }
}
