/*
 * Shows a list of IPs of the kind given by the "type" extra; that kind also sets the title and
 * decides whether a clear button appears. The view model owns the list view and its loading, and
 * this activity reacts to its events. A setting event ends loading and shows a message. An option
 * event turns the loading view on or off. A saved-collection event posts the chosen IP on the
 * RxBus key "ipip_selectip" and closes the screen.
 */
package com.zenlanex.ipexplore.user.view.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.zenlanex.ipexplore.app.model.OptionItem;
import com.zenlanex.ipexplore.app.model.SettingData;
import com.zenlanex.ipexplore.app.view.BaseMvvmTitleActivity;
import com.zenlanex.ipexplore.app.view.BeeToolBar;
import com.zenlanex.ipexplore.user.model.HisListType;
import com.zenlanex.ipexplore.user.viewmodel.CollectionViewModel;
import com.zenlanex.netrequest.mvvm.model.KeyValueHolder;
import com.zenlanex.netrequest.utils.RxBus;

import app.binding.IpListActivityBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class UserHistoryActivity extends BaseMvvmTitleActivity<CollectionViewModel, IpListActivityBinding> {

    private void onClearClick(View view) {
        viewModel.clearHistory();
    }

    private void onRefreshAction(RefreshLayout refreshEvent) {
        viewModel.loadCurrentList();
    }

    private void onHistoryLoaded(KeyValueHolder<SettingData> holder) {
        SettingData settingData = holder.getValue();
        hideSnackBar();
        // The loading view also serves as the message view, shown after the refresh spinner has
        // been stopped.
        binding.homeLoading.showMessage(settingData.getValue());
    }

    private void onIpSelected(String ip) {
        // The IP is posted to whatever listens on this key before the screen closes.
        RxBus.getDefault().postToKey("ipip_selectip", ip);
        finish();
    }

    private void onVipStatusChanged(KeyValueHolder<OptionItem> holder) {
        if (holder.getValue().isChecked()) {
            showLoading();
        } else {
            hideSnackBar();
        }
    }

    @Override
    protected void initListener() {
        binding.refreshLayout.setOnRefreshListener(refreshEvent -> onRefreshAction(refreshEvent));
        // Load-more is turned off, so pull-to-refresh is the only way to reload.
        binding.refreshLayout.setEnableLoadMore(false);
        viewModel.bindList(binding.ipList);
        viewModel.settingEvent.observe(this, holder -> onHistoryLoaded(holder));
        viewModel.collectionSaved.observe(this, ip -> onIpSelected(ip));
        viewModel.optionEvent.observe(this, holder -> onVipStatusChanged(holder));
    }

    @Override
    protected void initData() {
        viewModel.loadCurrentList();
    }

    /**
     * Overridden so that hiding the loading state also stops the pull-to-refresh spinner and hides
     * the in-page loading view.
     */
    @Override
    protected void hideSnackBar() {
        binding.refreshLayout.finishRefresh();
        binding.homeLoading.hide();
    }

    @Override
    public boolean shouldShowToolBar(@NonNull BeeToolBar toolBar) {
        // The list type is stored on the view model here, during toolbar setup, and read right
        // away for the title; the "type" extra is expected to be a HisListType.
        viewModel.listType = (HisListType) getIntent().getSerializableExtra("type");
        toolBar.setTitle(viewModel.listType.getTitle());
        if (viewModel.listType == HisListType.HISTORY) {
            toolBar.getRightTitlebar().setText("清除");
            toolBar.getRightTitlebar().setVisibility(View.VISIBLE);
            toolBar.getRightTitlebar().setOnClickListener(v -> onClearClick(v));
        }
        return true;
    }

    @Override
    protected void showLoading() {
        binding.homeLoading.showLoading();
    }

    @Override
    protected IpListActivityBinding inflateBinding() {
        return IpListActivityBinding.inflate(getLayoutInflater());
    }
}
