/*
 * Shows a paged list of discounts for the status given in the "status" argument. Pull-to-refresh
 * and load-more both ask the view model to load for that status, passing true for a refresh and
 * false for the next page. The view model's two result streams are tagged "3" and "0", and both go
 * to one handler. That handler drops any result whose tag differs from this fragment's status.
 * Otherwise it ends the refresh or load-more, shows an error or empty message, and passes the
 * entities to the adapter.
 */
package com.zenlanex.ipexplore.user.view.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.zenlanex.ipexplore.app.utils.RefreshUtils;
import com.zenlanex.ipexplore.user.model.DiscountResult;
import com.zenlanex.ipexplore.user.view.adapter.DiscountAdapter;
import com.zenlanex.ipexplore.user.viewmodel.DiscountViewModel;
import com.zenlanex.netrequest.utils.UiUtil;
import com.zenlanex.rtbmvplib.baseview.BaseMvpFragment;
import com.zenlanex.rtbmvplib.baseview.BaseTitleView;

import app.binding.DiscountFragmentBinding;

import java.util.ArrayList;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 折扣查询列表
 */
public class DiscountListFragment extends BaseMvpFragment<DiscountViewModel, DiscountFragmentBinding> {
    /**
     * Adapter created in initView; a refresh replaces its rows and a load-more appends to them.
     */
    private DiscountAdapter adapter;
    /**
     * Read once from the arguments and null when there are none, in which case no result ever
     * matches and the list stays empty.
     */
    private String status;

    private void onRefresh(RefreshLayout refreshEvent) {
        viewModel.setLoading(status, true);
    }

    private void onLoadMore(RefreshLayout refreshEvent) {
        viewModel.setLoading(status, false);
    }

    private void onAvailableLoaded(DiscountResult result) {
        handleResult(result, "3");
    }

    private void onUnavailableLoaded(DiscountResult result) {
        handleResult(result, "0");
    }

    /**
     * Refresh and load-more are told apart by whether the refresh layout is still refreshing when
     * the result arrives, so this check has to happen before any finishRefresh call below.
     */
    private void handleResult(DiscountResult result, String type) {
        if (type.equals(status)) {
            binding.disStatus.hide();
            boolean isRefresh = RefreshUtils.isRefreshing(binding.refreshLayout);
            // A total of -1 marks a failed request.
            if (result.getTotal() == -1) {
                // 请求异常
                if (isRefresh) {
                    binding.disStatus.showMessage("请求异常");
                    binding.refreshLayout.finishRefreshWithNoMoreData();
                    // A failed refresh empties the list, while a failed page load keeps the rows
                    // already shown and only shows a toast.
                    adapter.updateItems(new ArrayList<>(), false);
                } else {
                    binding.refreshLayout.finishLoadMore();
                    showToast("请求异常");
                }
            } else {
                if (isRefresh) {
                    if (result.getTotal() == 0) {
                        binding.disStatus.showMessage("暂无数据");
                        binding.refreshLayout.finishRefreshWithNoMoreData();
                    } else {
                        // When the first page already holds every item, for example total 5 with 5
                        // entities, load-more is closed at once.
                        if (result.getTotal() == result.getEntities().size()) {
                            binding.refreshLayout.finishRefreshWithNoMoreData();
                        } else {
                            binding.refreshLayout.finishRefresh();
                        }
                    }
                    adapter.updateItems(result.getEntities(), true);
                } else {
                    // The count is read before this page is appended: with total 25, 20 rows shown
                    // and 5 arriving, 20 differs from 25, so load-more stays open.
                    if (adapter.getItemCount() == result.getTotal()) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        binding.refreshLayout.finishLoadMore();
                    }
                    adapter.updateItems(result.getEntities(), false);
                }
            }
        }
    }

    @Override
    protected void initView() {
        adapter = new DiscountAdapter();
        binding.disList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.disList.setAdapter(adapter);
        // Adds 10 dp of space on every side of each discount card.
        binding.disList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = UiUtil.dpToPxInt(10);
                outRect.right = UiUtil.dpToPxInt(10);
                outRect.top = UiUtil.dpToPxInt(10);
                outRect.bottom = UiUtil.dpToPxInt(10);
            }
        });
        Bundle args = getArguments();
        if (args != null) {
            status = args.getString("status");
        }
        binding.refreshLayout.setOnRefreshListener(refreshEvent -> onRefresh(refreshEvent));
        binding.refreshLayout.setOnLoadMoreListener(refreshEvent -> onLoadMore(refreshEvent));
        viewModel.secondaryCouponResult.observe(this, result -> onAvailableLoaded(result));
        viewModel.couponResult.observe(this, result -> onUnavailableLoaded(result));
    }

    @Override
    protected void refreshData() {
        // Starts the refresh animation, which fires the refresh listener and so triggers the first
        // load for this status.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected DiscountFragmentBinding createBinding() {
        return DiscountFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BaseTitleView createTitleView() {
        return null;
    }
}
