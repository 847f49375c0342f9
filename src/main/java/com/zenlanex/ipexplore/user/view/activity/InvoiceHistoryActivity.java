/*
 * Shows the user's invoice history in a pull-to-refresh list. initView links the adapter to the
 * shared view model, registers the observers and sets the refresh listener. initData starts a
 * refresh, which calls onRefresh and then loadHistory. The result arrives either as a new
 * historyList, which stops the spinner and toggles the empty-state view, or as a keyed message on
 * successLiveData, which stops the spinner and shows that message in the status view.
 */
package com.zenlanex.ipexplore.user.view.activity;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.binding.InvoiceHistoryBinding;

import com.zenlanex.ipexplore.app.model.SettingData;
import com.zenlanex.ipexplore.app.view.BaseMvvmTitleActivity;
import com.zenlanex.ipexplore.app.view.BeeToolBar;
import com.zenlanex.ipexplore.user.view.adapter.InvoiceHistoryAdapter;
import com.zenlanex.ipexplore.user.viewmodel.InvoiceViewModel;
import com.zenlanex.netrequest.mvvm.model.KeyValueHolder;
import com.zenlanex.netrequest.utils.UiUtil;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 开票历史
 */
public class InvoiceHistoryActivity extends BaseMvvmTitleActivity<InvoiceViewModel, InvoiceHistoryBinding> {
    /**
     * Created with the activity; it only gets its data once initView calls observeItems.
     */
    private InvoiceHistoryAdapter adapter = new InvoiceHistoryAdapter();


    /**
     * The items themselves are not handled here. This method only stops the refresh spinner and
     * shows the "no data" status for an empty list; a null list would throw.
     */
    private void showInvoiceList(List<?> items) {
        binding.refreshLayout.finishRefresh();
        if (items.size() == 0) {
            binding.statusView.setVisibility(View.VISIBLE);
            binding.statusView.showMessage("暂无数据");
        } else {
            binding.statusView.setVisibility(View.GONE);
        }
    }

    private void onRefresh(RefreshLayout event) {
        viewModel.loadHistory();
    }

    /**
     * The value is cast to SettingData before the key is checked, so every value posted to
     * successLiveData must be a SettingData. Only the history-list key is handled, and its text
     * replaces the list area.
     */
    private void onInvoiceHistoryChanged(KeyValueHolder holder) {
        SettingData data = (SettingData) holder.getValue();
        if ("key_invoice_history_list".equals(holder.getKey())) {
            binding.refreshLayout.finishRefresh();
            binding.statusView.setVisibility(View.VISIBLE);
            binding.statusView.showMessage(data.getValue());
        }
    }

    @Override
    protected InvoiceHistoryBinding createViewBinding() {
        return InvoiceHistoryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        adapter.observeItems(this, viewModel);
        binding.historyList.setLayoutManager(new LinearLayoutManager(this));
        binding.historyList.setAdapter(adapter);
        // Only pull-to-refresh is enabled; the whole history comes from one loadHistory call.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.historyList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                // An item gets no offset while the RecyclerView has no attached children.
                if (parent.getChildCount() <= 0) {
                    return;
                }
                // Each item gets a 15dp left and right inset and a 10dp top gap, with no bottom
                // gap.
                outRect.left = UiUtil.dpToPxInt(15);
                outRect.right = UiUtil.dpToPxInt(15);
                outRect.top = UiUtil.dpToPxInt(10);
            }

            @Override
            public void onDraw(@NonNull @NotNull Canvas c, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }
        });
        // These observers are registered in initView, before initData starts the first refresh, so
        // the first result is not missed.
        viewModel.historyList.observe(this, this::showInvoiceList);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        viewModel.successLiveData.observe(this, this::onInvoiceHistoryChanged);
    }

    @Override
    protected void initData() {
        // Shows the refresh header and fires the refresh listener, which is what starts the first
        // load.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public boolean shouldShowToolBar(@NotNull BeeToolBar toolBar) {
        toolBar.setTitle("开票历史");
        return true;
    }
}
