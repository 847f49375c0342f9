/*
 * Lists trace start points and returns the chosen one to the caller under the point extra.
 * initViews reads the current point and a JSON array of protocol names from the intent, stores the
 * names as a set on the view model, sets up the list and registers observers before initData calls
 * loadServices. The loading view follows that request: failLiveData shows it, successLiveData
 * replaces it with a message, and serviceList hides it and fills the adapter.
 */
package com.zenlanex.ipexplore.trace.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.zenlanex.ipexplore.app.model.SettingData;
import com.zenlanex.ipexplore.app.view.BaseMvvmTitleActivity;
import com.zenlanex.ipexplore.app.view.BeeToolBar;
import com.zenlanex.ipexplore.trace.model.TracePointEntity;
import com.zenlanex.ipexplore.trace.model.TracePointItemEntity;
import com.zenlanex.ipexplore.trace.view.adapter.TracePointAdapter;
import com.zenlanex.ipexplore.trace.viewmodel.TraceCheckViewModel;
import com.zenlanex.netrequest.mvvm.model.KeyValueHolder;

import java.util.HashSet;
import java.util.List;

import app.binding.TracePointActivityBinding;

public class TracePointActivity extends BaseMvvmTitleActivity<TraceCheckViewModel, TracePointActivityBinding> {

    TracePointAdapter adapter;

    @Override
    protected TracePointActivityBinding createBinding() {
        return TracePointActivityBinding.inflate(getLayoutInflater());
    }

    /**
     * Callers compare against this code to recognise this screen's result.
     */
    public static final int REQUEST_CODE = 301;

    @Override
    public boolean shouldShowToolBar(@NonNull BeeToolBar toolBar) {
        toolBar.setTitle("选择发起点");
        toolBar.getRightTitlebar().setText("确认");
        toolBar.getRightTitlebar().setVisibility(View.VISIBLE);
        toolBar.getRightTitlebar().setOnClickListener(this::onConfirm);
        return true;
    }

    /**
     * Confirm returns whatever the adapter holds as selected, which starts as the point passed in;
     * with no adapter no result is set and the caller receives RESULT_CANCELED.
     */
    private void onConfirm(View view) {
        if (adapter != null) {
            TracePointItemEntity pointItemEntity = adapter.getSelectedPoint();
            Intent intent = new Intent();
            intent.putExtra("point", pointItemEntity);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    /**
     * loadServices posts the "/api/getTraceServices" flag here as the request starts. Only that key
     * changes the loading view, and other keys are ignored.
     */
    private void onServicesLoading(KeyValueHolder holder) {
        if ("/api/getTraceServices".equals(holder.getKey())) {
            binding.pointLoading.showLoading();
        }
    }

    private void onServicesLoaded(KeyValueHolder holder) {
        // The cast comes before the key check, so every value on successLiveData here must be a
        // SettingData.
        SettingData data = (SettingData) holder.getValue();
        if ("/api/getTraceServices".equals(holder.getKey())) {
            binding.pointLoading.showMessage(data.getValue());
        }
    }

    private void onPointsLoaded(List<TracePointEntity> pointItemEntities) {
        binding.pointLoading.hide();
        adapter.setEntities(pointItemEntities);
    }

    @Override
    protected void initViews() {
        viewModel.failLiveData.observe(this, this::onServicesLoading);
        viewModel.successLiveData.observe(this, this::onServicesLoaded);
        TracePointItemEntity pointItemEntity = (TracePointItemEntity) getIntent().getSerializableExtra("point");
        String protocolsPro = getIntent().getStringExtra("target");
        // The target extra must be a JSON array of strings; the HashSet drops duplicate protocol
        // names.
        List<String> protocols = JSON.parseArray(protocolsPro, String.class);
        viewModel.protocols = new HashSet<>(protocols);
        adapter = new TracePointAdapter();
        binding.listPoints.setLayoutManager(new LinearLayoutManager(this));
        binding.listPoints.setAdapter(adapter);
        viewModel.serviceList.observe(this, this::onPointsLoaded);
        // Presets the selection to the incoming point, so confirming without a tap returns that
        // point.
        adapter.setSelectedPoint(pointItemEntity);
    }

    @Override
    protected void initData() {
        viewModel.loadServices();
    }
}
