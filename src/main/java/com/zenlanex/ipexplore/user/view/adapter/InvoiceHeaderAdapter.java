/*
 * Shows the order-type strings from InvoiceViewModel and mirrors its selectedOrderType.
 * observeTypes must run first: it stores the view model that setItems and onBindViewHolder read.
 * It then subscribes to orderTypes, which fills the list, and to selectedOrderType, whose every
 * change redraws all rows so that only the matching one looks selected.
 */
package com.zenlanex.ipexplore.user.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.InvoiceOrderTypeItemBinding;

import com.zenlanex.ipexplore.user.view.activity.InvoiceActivity;
import com.zenlanex.ipexplore.user.viewmodel.InvoiceViewModel;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 订单类型列表. Tapping a type makes it the selected order type; when the types arrive and none
 * is selected yet, the first one is selected.
 */
public class InvoiceHeaderAdapter extends RecyclerView.Adapter<InvoiceHeaderAdapter.InvoiceHeaderViewHolder> {
    private List<String> items;
    private InvoiceViewModel viewModel;

    private void setItems(List<String> list) {
        this.items = list;
        // postValue is asynchronous, so the default selection reaches observers after this refresh
        // and causes a second redraw.
        if (viewModel.selectedOrderType.getValue() == null && list != null && list.size() > 0) {
            viewModel.selectedOrderType.postValue(list.get(0));
        }
        notifyDataSetChanged();
    }

    private void onItemClick(String type, View view) {
        // Only updates the shared selection; the selectedOrderType observer in observeTypes does
        // the redraw.
        viewModel.selectedOrderType.postValue(type);
    }

    public void observeTypes(InvoiceActivity activity, InvoiceViewModel viewModel) {
        this.viewModel = viewModel;
        viewModel.orderTypes.observe(activity, (data) -> {
            setItems(data);
        });
        viewModel.selectedOrderType.observe(activity, (type) -> {
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // Stays zero until orderTypes delivers a list, so no row binds before observeTypes has
        // stored viewModel.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull InvoiceHeaderViewHolder holder, int position) {
        String type = items.get(position);
        holder.binding.titleText.setText(type);
        // Matches by string equality, so two identical type names would both look selected.
        holder.binding.titleText.setSelected(type.equals(viewModel.selectedOrderType.getValue()));
        holder.itemView.setOnClickListener((v) -> onItemClick(type, v));
    }

    @NonNull
    @NotNull
    @Override
    public InvoiceHeaderViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        InvoiceOrderTypeItemBinding binding = InvoiceOrderTypeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InvoiceHeaderViewHolder(binding);
    }

    public static class InvoiceHeaderViewHolder extends RecyclerView.ViewHolder {
        public InvoiceOrderTypeItemBinding binding;

        public InvoiceHeaderViewHolder(@NonNull @NotNull InvoiceOrderTypeItemBinding item) {
            super(item.getRoot());
            binding = item;
        }
    }
}
