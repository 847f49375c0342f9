/*
 * Lists past invoice requests from the view model's history LiveData and opens a detail page when
 * a row is tapped. observeItems subscribes the adapter, so each emission replaces the list and
 * redraws it. onBindViewHolder derives each row's time, order count, price, type name and status
 * text, and gives the last row extra bottom space in longer lists. openDetail passes the tapped
 * entity to PageNavigator as the page argument.
 */
package com.zenlanex.ipexplore.user.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.InvoiceHisItemBinding;

import com.zenlanex.ipexplore.home.utils.DateUtils;
import com.zenlanex.ipexplore.user.model.InvoiceHistoryEntity;
import com.zenlanex.ipexplore.user.utils.InvoiceStatusUtil;
import com.zenlanex.ipexplore.user.utils.InvoiceTypes;
import com.zenlanex.ipexplore.user.utils.PageNavigator;
import com.zenlanex.ipexplore.user.viewmodel.InvoiceViewModel;
import com.zenlanex.netrequest.utils.StringUtils;
import com.zenlanex.netrequest.utils.UiUtil;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class InvoiceHistoryAdapter extends RecyclerView.Adapter<InvoiceHistoryAdapter.InvoiceHistoryViewHolder> {
    /**
     * Null until the history LiveData first emits, and counted as zero rows until then.
     */
    private List<InvoiceHistoryEntity> items;

    private void setItems(List<InvoiceHistoryEntity> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    /**
     * The argument is set on the INVOICE_DETAIL page object immediately before startPage, so the
     * page that opens carries this row's entity.
     */
    private static void openDetail(InvoiceHistoryEntity data, View view) {
        PageNavigator.Page page = PageNavigator.Page.INVOICE_DETAIL;
        page.setArgument(data);
        PageNavigator.startPage(view.getContext(), page);
    }

    public void observeItems(AppCompatActivity activity, InvoiceViewModel viewModel) {
        viewModel.historyList.observe(activity, (data) -> {
            setItems(data);
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull InvoiceHistoryViewHolder holder, int position) {
        InvoiceHistoryEntity item = items.get(position);
        // Prefers the invoice time and falls back to the creation time when the invoice time is
        // empty.
        String createTime = StringUtils.isNotEmpty(item.getInvoiceTime()) ? item.getInvoiceTime() : item.getCreateTime();
        String dateStr = DateUtils.formatMillis(createTime, "yyyy-MM-dd HH:mm:ss");
        holder.binding.tvInvoiceTime.setText(dateStr);
        // Every row shows the same fixed description, whatever the invoice type.
        String typeDesc = "*信息技术服务*技术服务费";
        holder.binding.tvInvoiceDesc.setText(typeDesc);
        // The order count is bolded through HTML; for example, 3 renders as a bold 3 followed by
        // "个订单".
        String countText = String.format("<strong>%s</strong> 个订单", item.getOrderCount());
        holder.binding.tvOrderSize.setText(StringUtils.fromHtml(countText));

        String price = item.getDisplayPrice();
        holder.binding.tvMoney.setText(price);

        // The type indexes the name table, and a value at or past the table's length shows "未知"
        // instead of throwing.
        String typeName = item.getType() < InvoiceTypes.TYPE_NAMES.length ? InvoiceTypes.TYPE_NAMES[item.getType()] : "未知";
        holder.binding.tvInvoiceType.setText(typeName);

        // The numeric status is converted to a string before the text lookup.
        String status = InvoiceStatusUtil.getStatusText(String.valueOf(item.getStatus()));
        holder.binding.tvInvoiceStatus.setText(status);

        holder.itemView.setOnClickListener(v -> {
            openDetail(item, v);
        });

        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) holder.binding.getRoot().getLayoutParams();
        // Only lists of more than 3 rows give the last row a 20dp bottom margin; with 5 rows,
        // position 4 gets it, and with 3 rows none does. Other rows are reset to 0 because holders
        // are reused and may still carry the margin from an earlier bind.
        if (getItemCount() > 3 && position == getItemCount() - 1) {
            params.bottomMargin = UiUtil.dpToPxInt(20);
        } else {
            params.bottomMargin = 0;
        }
    }

    @NonNull
    @NotNull
    @Override
    public InvoiceHistoryViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        InvoiceHisItemBinding binding = InvoiceHisItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InvoiceHistoryViewHolder(binding);
    }

    public static class InvoiceHistoryViewHolder extends RecyclerView.ViewHolder {
        public InvoiceHisItemBinding binding;

        public InvoiceHistoryViewHolder(@NonNull @NotNull InvoiceHisItemBinding item) {
            super(item.getRoot());
            binding = item;
        }
    }
}
