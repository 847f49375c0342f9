/*
 * Shows a paged notice list with pull-to-refresh and load-more. Refresh calls loadNotices(false)
 * and load-more calls loadNotices(true); pages arrive on noticeList, and onNoticeList replaces or
 * appends depending on whether the refresh layout is refreshing. The toolbar's right button calls
 * markAllRead, and a "suc" result on makeReadResult reloads the list through autoRefresh. initData
 * starts the first load the same way.
 */
package com.zenlanex.ipexplore.home.view.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.zenlanex.ipexplore.app.utils.RefreshUtils;
import com.zenlanex.ipexplore.app.view.BaseMvvmTitleActivity;
import com.zenlanex.ipexplore.app.view.BeeToolBar;
import com.zenlanex.ipexplore.home.model.MsgNoticeEntity;
import com.zenlanex.ipexplore.home.model.MsgNoticeResponse;
import com.zenlanex.ipexplore.home.view.adapter.NoticeAdapter;
import com.zenlanex.ipexplore.home.viewmodel.MsgNoticeViewModel;
import com.zenlanex.netrequest.utils.UiUtil;

import app.binding.NoticeListActivityBinding;

import listener.ItemCallback;
import listener.ItemCallbackDefaults;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class NoticeListActivity extends BaseMvvmTitleActivity<MsgNoticeViewModel, NoticeListActivityBinding> {

    private NoticeAdapter adapter;


    /**
     * The loading state is ended in onActionResult via hideSnackBar once makeReadResult reports
     * back.
     */
    private void onMarkAllReadClick(View view){
        showLoading();
        viewModel.markAllRead();
    }

    @Override
    protected void initViews() {

        adapter = new NoticeAdapter();
        // Every callback forwards to the matching ItemCallbackDefaults method, passing this
        // listener.
        adapter.setListener(new ItemCallback<MsgNoticeEntity>() {
            @Override
            public void onItemClick(MsgNoticeEntity entity) {
                ItemCallbackDefaults.onItemClick(this, entity);
            }

            @Override
            public void onItemChecked(Object item, boolean checked) {
                ItemCallbackDefaults.onItemChecked(this, item, checked);
            }

            @Override
            public void onItemTextChanged(Object item, String text) {
                ItemCallbackDefaults.onItemTextChanged(this, item, text);
            }

            @Override
            public void onPositionClick(int position) {
                ItemCallbackDefaults.onPositionClick(this, position);
            }

            @Override
            public void onConfirm() {
                ItemCallbackDefaults.onConfirm(this);
            }

            @Override
            public void onIndexChanged(int index) {
                ItemCallbackDefaults.onIndexChanged(this, index);
            }

            @Override
            public void onItemSelected(Object item, int position) {
                ItemCallbackDefaults.onItemSelected(this, item, position);
            }

            @Override
            public void onCancel() {
                ItemCallbackDefaults.onCancel(this);
            }
        });
        binding.noticeList.setLayoutManager(new LinearLayoutManager(this));
        binding.noticeList.setAdapter(adapter);
        binding.noticeList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds a 10 dp gap below every item.
                outRect.bottom = UiUtil.dpToPxInt(10);
            }
        });
        viewModel.noticeList.observe(this, this::onNoticeList);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        viewModel.makeReadResult.observe(this, this::onActionResult);
    }

    @Override
    protected void initData() {
        // autoRefresh fires onRefresh, so the first page loads through the same path as a manual
        // pull.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public boolean shouldShowToolBar(@NonNull BeeToolBar toolBar) {
        toolBar.setTitle("消息通知");
        toolBar.getRightTitlebar().setVisibility(View.VISIBLE);
        toolBar.getRightTitlebar().setText("一键已读");
        toolBar.getRightTitlebar().setOnClickListener(this::onMarkAllReadClick);
        return true;
    }

    @Override
    protected NoticeListActivityBinding createBinding() {
        return NoticeListActivityBinding.inflate(getLayoutInflater());
    }


    private void onNoticeList(MsgNoticeResponse response){

        // Must be read before any finish call; true makes the adapter replace its items, false
        // makes it append.
        boolean isRefresh = RefreshUtils.isRefreshing(binding.refreshLayout);
        if(response.getList()!=null){
            adapter.setNotices(isRefresh,response.getList());
            if(isRefresh){
                binding.refreshLayout.finishRefresh();
            }else if(adapter.getItemCount() == response.getTotal()){
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                binding.refreshLayout.finishLoadMore();
            }
        }else{
            // A null list still ends whichever spinner is running, so a failed load does not leave
            // the layout in its loading state.
            if(isRefresh){
                binding.refreshLayout.finishRefresh();
            }else{
                binding.refreshLayout.finishLoadMore();
            }
        }
    }

    private void onRefresh(RefreshLayout refreshEvent){
        viewModel.loadNotices(false);
    }

    private void onLoadMore(RefreshLayout refreshEvent){
        viewModel.loadNotices(true);
    }

    private void onActionResult(String result){
        hideSnackBar();
        // Only the exact string "suc" counts as success; any other value is shown to the user as
        // the message.
        if("suc".equals(result)){
            binding.refreshLayout.autoRefresh();
        } else{
            showSnackBar(result);
        }
    }
}
