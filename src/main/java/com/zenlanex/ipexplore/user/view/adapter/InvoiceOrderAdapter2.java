/*
 * Shows the orderItems list of an InvoiceViewModel. observeItems ties the list to the activity's
 * lifecycle, and every emission replaces items and redraws all rows. Each row shows the order's
 * name, price and creation time. Until the first emission, or when it is null, the list is empty.
 */
package com.zenlanex.ipexplore.user.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.InvoiceOrderItemBinding;

import com.zenlanex.ipexplore.user.model.OrderItem;
import com.zenlanex.ipexplore.user.viewmodel.InvoiceViewModel;
import com.zenlanex.netrequest.utils.StringUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * The orders of one invoice.
 */
public class InvoiceOrderAdapter2 extends RecyclerView.Adapter<InvoiceOrderAdapter2.InvoiceOrderViewHolder> {
    private List<OrderItem> items;

    private void setItems(List<OrderItem> list) {
        // Keeps the emitted list itself; the next emission replaces it whole.
        this.items = list;
        notifyDataSetChanged();
    }

    public void observeItems(AppCompatActivity activity, InvoiceViewModel viewModel) {
        viewModel.orderItems.observe(activity, (data) -> {
            setItems(data);
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull InvoiceOrderViewHolder holder, int position) {
        OrderItem item = items.get(position);
        // The name is the group followed directly by the package name, with no separator; a
        // missing group adds nothing. For example, group "VIP" and package "Month" give
        // "VIPMonth".
        String packageGroupName = StringUtils.isNotEmpty(item.getPackageGroup()) ? item.getPackageGroup() : "";
        holder.binding.orderName.setText(String.format("%s%s", packageGroupName, item.getPackageName()));
        // The price text is shown unchanged after a yuan sign, so "9.9" becomes "¥9.9".
        holder.binding.orderPrice.setText(String.format("¥%s", item.getTotalPrice()));
        holder.binding.orderTime.setText(item.getCreateTime());
    }

    @NonNull
    @NotNull
    @Override
    public InvoiceOrderViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        InvoiceOrderItemBinding binding = InvoiceOrderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InvoiceOrderViewHolder(binding);
    }

    public static class InvoiceOrderViewHolder extends RecyclerView.ViewHolder {
        public InvoiceOrderItemBinding binding;

        public InvoiceOrderViewHolder(@NonNull @NotNull InvoiceOrderItemBinding item) {
            super(item.getRoot());
            binding = item;
        }
    }
}
