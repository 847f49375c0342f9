/*
 * Lists payment orders. Each row shows the group and package name with the total price, the
 * creation time, and a status label taken from the numeric pay status. Orders arrive through
 * setOrders, which either clears the list first or appends to it, and every call redraws all rows.
 */
package com.zenlanex.ipexplore.user.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PayHistoryItemBinding;

import androidx.annotation.NonNull;

import com.zenlanex.ipexplore.user.model.OrderItem;
import com.zenlanex.ipexplore.user.model.PayEntity;
import com.zenlanex.netrequest.utils.StringUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {
    private PayEntity selectedPay;
    private OnOrderPaySelectedListener listener;
    private List<OrderItem> orders = new ArrayList<>();


    @Override
    public void onBindViewHolder(@NonNull @NotNull OrderAdapter.OrderViewHolder holder, int position) {
        OrderItem order = orders.get(position);
        String payTypeName = StringUtils.isNotEmpty(order.getPackageGroup()) ? order.getPackageGroup() : "";
        // An empty or missing group adds nothing in front of the package name; the price follows
        // in brackets after a yuan sign.
        holder.binding.title.setText(String.format("%s%s(¥%s)", payTypeName, order.getPackageName(), order.getTotalPrice()));
        holder.binding.createTime.setText(order.getCreateTime());
        String status = "";
        // Codes 0 to 5 map to unpaid, paid, failed, closed, cancelled and error; any other code
        // leaves the label blank.
        switch (order.getPayStatus()) {
            case 0:
                status = "未支付";
                break;
            case 1:
                status = "已支付";
                break;
            case 2:
                status = "支付失败";
                break;
            case 3:
                status = "关闭交易";
                break;
            case 4:
                status = "支付撤销";
                break;
            case 5:
                status = "支付错误";
                break;
            default:
                break;
        }
        holder.binding.status.setText(status);
    }

    @NonNull
    @NotNull
    @Override
    public OrderAdapter.OrderViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        PayHistoryItemBinding binding = PayHistoryItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false);
        return new OrderViewHolder(binding);
    }

    /**
     * Callback for a chosen payment entity, registered through setOnPaySelectedListener.
     */
    public interface OnOrderPaySelectedListener {
        void onSelected(PayEntity pay);
    }

    public void setOnPaySelectedListener(OnOrderPaySelectedListener listener) {
        this.listener = listener;
    }

    /**
     * When reset is false the current orders are cleared before the new ones are added; when it is
     * true the new items are appended to those already shown.
     */
    public void setOrders(@NonNull @NotNull List<OrderItem> items, boolean reset) {
        if (!reset) {
            orders.clear();
        }
        orders.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        public PayHistoryItemBinding binding;

        public OrderViewHolder(@NonNull @NotNull PayHistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
