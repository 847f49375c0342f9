/*
 * Lists orders that can be selected for an invoice, and keeps the selection in the view model's
 * selectedOrder LiveData rather than in the adapter. observeOrders stores the view model and
 * subscribes to its order list. Binding and clicks check isAllOrders to decide whether selection
 * is shown and allowed. Clicks and toggleSelectAll update the shared selection object, post it
 * back and redraw. isAllSelected compares the selected count with the row count so the screen can
 * show the select-all state.
 */
package com.zenlanex.ipexplore.user.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.InvoiceOrderItemBinding2;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.user.model.InvoiceSelectedOrder;
import com.zenlanex.ipexplore.user.model.OrderItem;
import com.zenlanex.ipexplore.user.utils.InvoiceStatusUtil;
import com.zenlanex.ipexplore.user.view.activity.InvoiceActivity;
import com.zenlanex.ipexplore.user.viewmodel.InvoiceViewModel;
import com.zenlanex.netrequest.utils.StringUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class InvoiceOrderAdapter extends RecyclerView.Adapter<InvoiceOrderAdapter.InvoiceOrderViewHolder> {
    /**
     * Null until the order list first emits, and counted as zero rows until then.
     */
    private List<OrderItem> items;
    /**
     * Set only by observeOrders, so that call must come before any bind, click or select-all call,
     * since all of those read it.
     */
    InvoiceViewModel viewModel;


    /**
     * When no selection object exists yet, this posts a new empty one and reports not selected.
     * postValue delivers later on the main thread, so getValue may still return null right after
     * this call.
     */
    private boolean isOrderSelected(int orderId) {
        InvoiceSelectedOrder selectedOrder = viewModel.selectedOrder.getValue();
        if (null == selectedOrder) {
            selectedOrder = new InvoiceSelectedOrder();
            viewModel.selectedOrder.postValue(selectedOrder);
            return false;
        }
        return selectedOrder.isSelect(orderId);
    }

    private void setItems(List<OrderItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    private void onItemClick(OrderItem item, View view) {
        //不是全部订单才能点击
        if (!viewModel.isAllOrders()) {
            // Read before isOrderSelected runs, so when no selection object exists this stays null
            // and the tap toggles nothing.
            InvoiceSelectedOrder selectedOrder = viewModel.selectedOrder.getValue();
            boolean isSelected = isOrderSelected(item.getId());
            if (null != selectedOrder) {
                if (isSelected) { // 已选中, 取消选中
                    selectedOrder.remove(item.getId());
                } else {
                    // 未选中,选择
                    selectedOrder.addSelect(item.getId(), item.getDisplayPrice());
                }
            }
            // The selection is changed in place, so posting the same object back is what notifies
            // observers of the change.
            viewModel.selectedOrder.postValue(selectedOrder);
            notifyDataSetChanged();
        }
    }

    public void observeOrders(InvoiceActivity activity, InvoiceViewModel viewModel) {
        this.viewModel = viewModel;
        viewModel.orderItems.observe(activity, data -> {
            setItems(data);
        });
    }

    /**
     * Compares counts, not ids; for example, 4 rows with 4 selected ids report true.
     */
    public boolean isAllSelected() {
        InvoiceSelectedOrder order = viewModel.selectedOrder.getValue();
        if (null == order) {
            return false;
        }
        if (null == items) {
            return false;
        }
        return order.getCount() == items.size();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull @NotNull InvoiceOrderViewHolder holder, int position) {
        OrderItem item = items.get(position);
        //非全部订单才能点击
        if (viewModel.isAllOrders()) {
            // Selection icons are hidden in all-orders mode because taps are ignored there.
            holder.binding.orderSelect.setVisibility(View.GONE);
        } else {
            holder.binding.orderSelect.setVisibility(View.VISIBLE);
            //判断是否已经点击
            if (isOrderSelected(item.getId())) {
                holder.binding.orderSelect.setImageResource(R.mipmap.ic_pay_select);
            } else {
                holder.binding.orderSelect.setImageResource(R.mipmap.ic_pay_unselect);
            }
        }

        //设置标题
        String packageGroupName = StringUtils.isNotEmpty(item.getPackageGroup()) ? item.getPackageGroup() : "";
        // The title joins the package group, package name and total price. For example, group "A",
        // name "B" and price 100 give "AB(¥100)", and an empty group adds nothing.
        String title = String.format("%s%s(¥%s)", packageGroupName, item.getPackageName(), item.getTotalPrice());
        holder.binding.title.setText(title);

        //创建时间
        String createTime = item.getCreateTime();
        holder.binding.createTime.setText(createTime);

        //申请状态
        String status = InvoiceStatusUtil.getStatusText(item.getInvoiceStatus());
        // The status text comes from the order's invoice status.
        holder.binding.status.setText(status);
        //设置监听器
        holder.itemView.setOnClickListener((view)-> {
            onItemClick(item, view);
        });
    }

    @NonNull
    @NotNull
    @Override
    public InvoiceOrderViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        InvoiceOrderItemBinding2 binding = InvoiceOrderItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InvoiceOrderViewHolder(binding);
    }

    /**
     * Clears every selection when all rows are already selected. Otherwise it adds each row, first
     * creating the selection object if none exists, and then posts the object.
     */
    public void toggleSelectAll() {
        if (null != this.items) {
            InvoiceSelectedOrder selectedOrder = viewModel.selectedOrder.getValue();
            if (null == selectedOrder)
                selectedOrder = new InvoiceSelectedOrder();

            if (isAllSelected()) {
                selectedOrder.clear();
            } else {
                for (OrderItem item : this.items) {
                    selectedOrder.addSelect(item.getId(), item.getDisplayPrice());
                }
            }
            viewModel.selectedOrder.postValue(selectedOrder);
        }
        // Redraws even when the list is null.
        notifyDataSetChanged();
    }


    public static class InvoiceOrderViewHolder extends RecyclerView.ViewHolder {
        public InvoiceOrderItemBinding2 binding;


        public InvoiceOrderViewHolder(InvoiceOrderItemBinding2 item) {
            super(item.getRoot());
            this.binding = item;
        }
    }
}
