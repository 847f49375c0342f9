/*
 * Shows paged order history with pull-to-refresh and load-more. initData starts an automatic
 * refresh, and the listeners call loadPayHistory with false to reload or with true to fetch the
 * next page. Each orderList value goes to onHistoryLoaded. The toolbar's right-hand text opens the
 * invoice page.
 */
package com.zenlanex.ipexplore.user.view.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenlanex.ipexplore.app.utils.RefreshUtils;
import com.zenlanex.ipexplore.app.view.BaseMvvmTitleActivity;
import com.zenlanex.ipexplore.app.view.BeeToolBar;
import com.zenlanex.ipexplore.user.utils.PageNavigator;
import com.zenlanex.ipexplore.user.view.adapter.OrderAdapter;
import com.zenlanex.ipexplore.user.viewmodel.PayViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.binding.UserAccountBuyhisActivityBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

// 订单列表
public class UserAccountPayHistoryActivity extends BaseMvvmTitleActivity<PayViewModel, UserAccountBuyhisActivityBinding> {
    private OrderAdapter historyAdapter = new OrderAdapter();

    @Override
    public boolean shouldShowToolBar(@NotNull BeeToolBar toolBar) {
        toolBar.setTitle("订阅记录");
        toolBar.getRightTitlebar().setText("开具发票");

        toolBar.getRightTitlebar().setOnClickListener((view) -> onInvoiceClick(view));
        toolBar.getRightTitlebar().setVisibility(View.VISIBLE);
        return true;
    }

    private void onInvoiceClick(View view) {
        openInvoice();
    }

    @Override
    protected UserAccountBuyhisActivityBinding createBinding() {
        return UserAccountBuyhisActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        ((UserAccountBuyhisActivityBinding) binding).orderPages.setLayoutManager(new LinearLayoutManager(this));
        ((UserAccountBuyhisActivityBinding) binding).orderPages.setAdapter(historyAdapter);

        viewModel.orderList.observe(this, (value) -> onHistoryLoaded(value));

        ((UserAccountBuyhisActivityBinding) binding).refreshLayout.setOnRefreshListener((event) -> onRefreshHistory(event));
        ((UserAccountBuyhisActivityBinding) binding).refreshLayout.setOnLoadMoreListener((event) -> onLoadMoreHistory(event));
    }

    private void onLoadMoreHistory(RefreshLayout event) {
        viewModel.loadPayHistory(true);
    }

    private void onRefreshHistory(RefreshLayout event) {
        viewModel.loadPayHistory(false);
    }

    /**
     * Whether a refresh is in progress decides the case. A refresh passes a non-empty result to
     * setOrders with false; an empty result only shows 暂无记录 and leaves the adapter's rows in
     * place. Otherwise the value is treated as a load-more page and passed with true.
     */
    private void onHistoryLoaded(List value) {
        if (RefreshUtils.isRefreshing(((UserAccountBuyhisActivityBinding) binding).refreshLayout)) {
            ((UserAccountBuyhisActivityBinding) binding).refreshLayout.finishRefresh();
            if (value.size() > 0) {
                historyAdapter.setOrders(value, false);
            } else {
                showSnackBar("暂无记录");
            }
        } else {
            // A page of fewer than 19 items ends paging: 18 marks no more data, while 19 or more
            // leaves load-more active.
            if (value.size() < 19) {
                ((UserAccountBuyhisActivityBinding) binding).refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                ((UserAccountBuyhisActivityBinding) binding).refreshLayout.finishLoadMore();
            }
            historyAdapter.setOrders(value, true);
        }

    }

    @Override
    protected void initData() {
        ((UserAccountBuyhisActivityBinding) binding).refreshLayout.autoRefresh();
    }

    private void openInvoice() {
        PageNavigator.startPage(this, PageNavigator.Page.INVOICE);
    }

}
