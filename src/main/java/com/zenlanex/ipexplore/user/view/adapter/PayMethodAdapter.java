/*
 * Shows payment methods with a select mark and keeps at most one selected, matched by type. A tap
 * toggles: tapping the selected type clears the selection, and tapping another type selects it.
 * The listener gets the new selection, null included, before the rows redraw.
 * selectDefaultWeChatPay fills the list with a single WeChat Pay entry of type 1 and selects it.
 */
package com.zenlanex.ipexplore.user.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PayItemBinding;

import androidx.annotation.NonNull;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.user.model.PayEntity;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class PayMethodAdapter extends RecyclerView.Adapter<PayMethodAdapter.PayMethodViewHolder> {
    private List<PayEntity> payList;
    /**
     * Null means nothing is selected; it is compared by getType, not by identity.
     */
    private PayEntity selectedPay;
    private OnPayMethodSelectedListener listener;

    /**
     * Example: with type 1 selected, tapping type 1 sends null to the listener, while tapping type
     * 2 sends that entity.
     */
    private void onPayClick(PayEntity pay, View v) {
        if (selectedPay != null) {
            if (selectedPay.getType() == pay.getType()) {
                selectedPay = null;
            } else {
                selectedPay = pay;
            }
        } else {
            selectedPay = pay;
        }
        if (listener != null) {
            listener.onSelected(selectedPay);
        }
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull @NotNull PayMethodAdapter.PayMethodViewHolder holder, int position) {
        PayEntity p = payList.get(position);
        holder.binding.payTypeIcon.setImageResource(p.getIcon());
        holder.binding.payName.setText(p.getName());
        if (selectedPay != null) {
            if (selectedPay.getType() == p.getType()) {
                holder.binding.selectTagIcon.setImageResource(R.mipmap.ic_pay_select);
            } else {
                holder.binding.selectTagIcon.setImageResource(R.mipmap.ic_pay_unselect);
            }
        } else {
            holder.binding.selectTagIcon.setImageResource(R.mipmap.ic_pay_unselect);
        }
        // Set on every bind because holders are reused.
        holder.binding.getRoot().setOnClickListener(v -> onPayClick(p, v));
    }

    @NonNull
    @NotNull
    @Override
    public PayMethodAdapter.PayMethodViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        PayItemBinding binding = PayItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false);
        return new PayMethodViewHolder(binding);
    }

    public interface OnPayMethodSelectedListener {
        void onSelected(PayEntity group);
    }

    public void setOnPayMethodSelectedListener(OnPayMethodSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return payList == null ? 0 : payList.size();
    }

    /**
     * payList is filled only here, so the adapter shows no rows until this is called; any earlier
     * list is cleared and replaced.
     */
    public void selectDefaultWeChatPay() {
        if (payList != null) {
            payList.clear();
        }
        payList = new ArrayList<>();
        PayEntity pay = new PayEntity();
        pay.setType(1);
        pay.setName("微信支付");
        pay.setIcon(R.mipmap.ic_pay_wx);
        payList.add(pay);
        selectedPay = pay;
        if (listener != null) {
            listener.onSelected(pay);
        }
        notifyDataSetChanged();
    }

    public static class PayMethodViewHolder extends RecyclerView.ViewHolder {
        public PayItemBinding binding;

        public PayMethodViewHolder(@NonNull @NotNull PayItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
