/*
 * Shows the orders that belong to one invoice in a pull-to-refresh list. initData reads the
 * invoice id from the "data" extra and starts a refresh, which calls loadOrderPage with that id.
 * Results come back either as orderItems, which stop the spinner and toggle the empty state, or as
 * a keyed message on successLiveData.
 */
package com.zenlanex.ipexplore.user.view.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.binding.InvoiceOrderActivityBinding;

import com.zenlanex.ipexplore.app.model.SettingData;
import com.zenlanex.ipexplore.app.view.BaseMvvmTitleActivity;
import com.zenlanex.ipexplore.app.view.BeeToolBar;
import com.zenlanex.ipexplore.user.view.adapter.InvoiceOrderAdapter2;
import com.zenlanex.ipexplore.user.viewmodel.InvoiceViewModel;
import com.zenlanex.netrequest.mvvm.model.KeyValueHolder;
import com.zenlanex.netrequest.utils.UiUtil;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class InvoiceOrderActivity extends BaseMvvmTitleActivity<InvoiceViewModel, InvoiceOrderActivityBinding> {
    /**
     * Stays 0 when the intent carries no "data" extra.
     */
    int orderId;
    private InvoiceOrderAdapter2 adapter;

    @Override
    protected InvoiceOrderActivityBinding createViewBinding() {
        return InvoiceOrderActivityBinding.inflate(getLayoutInflater());
    }

    /**
     * The rows reach the adapter through observeItems. This method only stops the spinner and
     * switches the status view between hidden and "no data".
     */
    private void updateOrderList(List<?> items) {
        binding.refreshLayout.finishRefresh();
        if (items.size() > 0) {
            binding.statusView.hide();
        } else {
            binding.statusView.showMessage("暂无数据");
        }
    }

    private void onRefresh(RefreshLayout event) {
        viewModel.loadOrderPage(orderId);
    }

    /**
     * Only the "getByInvoiceId" key is handled, and its text is shown in the status view. This
     * path does not stop the refresh spinner.
     */
    private void onOrderDetailResult(KeyValueHolder holder) {
        SettingData data = (SettingData) holder.getValue();
        if ("getByInvoiceId".equals(holder.getKey())) {
            binding.statusView.showMessage(data.getValue());
        }
    }

    @Override
    public boolean shouldShowToolBar(@NotNull BeeToolBar toolBar) {
        toolBar.setTitle("发票详情");
        return true;
    }

    @Override
    protected void initView() {
        adapter = new InvoiceOrderAdapter2();
        adapter.observeItems(this, viewModel);
        binding.historyList.setLayoutManager(new LinearLayoutManager(this));
        binding.historyList.setAdapter(adapter);
        binding.historyList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                // Every item gets a 15dp left, top and right inset; unlike the history list, there
                // is no check for an empty list.
                outRect.left = UiUtil.dpToPxInt(15);
                outRect.top = UiUtil.dpToPxInt(15);
                outRect.right = UiUtil.dpToPxInt(15);
            }
        });
        viewModel.orderItems.observe(this, this::updateOrderList);
        // Only pull-to-refresh is enabled, so each refresh reloads the whole order page.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        viewModel.successLiveData.observe(this, this::onOrderDetailResult);
    }

    @Override
    protected void initData() {
        // Set before refreshLayout.autoRefresh() so any refresh from then on uses this id.
        orderId = getIntent().getIntExtra("data", 0);
        binding.refreshLayout.autoRefresh();
    }

}
