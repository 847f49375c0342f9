/*
 * Shows a trace map with a floating toolbar over a bottom sheet, and reacts to results from the
 * input and start-point screens. initViews places the toolbar below the status bar, builds the
 * TraceMapPresenter on the map view and subscribes to the view model's success stream. initData
 * then picks a map style file and a day or night skin and hands the file to that presenter, so it
 * relies on initViews having run first. onActivityResult stores a returned start point in AppPrefs
 * as JSON, gives it to the view model and starts or repeats a trace.
 */
package com.zenlanex.ipexplore.trace.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import com.alibaba.fastjson.JSON;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenlanex.ipexplore.app.model.SettingData;
import com.zenlanex.ipexplore.app.utils.AppPrefs;
import com.zenlanex.ipexplore.app.view.BaseMvvmTitleActivity;
import com.zenlanex.ipexplore.app.view.BeeToolBar;
import com.zenlanex.ipexplore.home.utils.CustomStyleLoader;
import com.zenlanex.ipexplore.home.utils.LoadCallback;
import com.zenlanex.ipexplore.home.utils.MapLayerUtils;
import com.zenlanex.ipexplore.home.utils.TraceMapPresenter;
import com.zenlanex.ipexplore.trace.model.TracePointItemEntity;
import com.zenlanex.ipexplore.trace.viewmodel.TraceRouteViewModel;
import com.zenlanex.netrequest.mvvm.model.KeyValueHolder;
import com.zenlanex.netrequest.utils.StringUtils;
import com.zenlanex.netrequest.utils.UiUtil;
import com.zenlanex.netrequest.utils.lisenter.StatusBarUtils;

import org.jetbrains.annotations.NotNull;

import app.binding.TraceFragmentBinding;
import skin.support.SkinCompatManager;

public class TraceActivity extends BaseMvvmTitleActivity<TraceRouteViewModel, TraceFragmentBinding> {

    TraceMapPresenter sheetHelper;
    private BottomSheetBehavior bottomSheetBehavior;

    private LoadCallback traceListener = new LoadCallback() {
        @Override
        public void onLoadStart() {

        }

        @Override
        public void onLoadSuccess() {

        }

        @Override
        public void onLoadFailure() {

        }
    };

    /**
     * The value is cast to SettingData before the key is checked, so anything posted to
     * successLiveData must be a SettingData; only the trace_domain_ip key, the flag raised in
     * onActivityResult, shows a snackbar.
     */
    private void onDomainResult(KeyValueHolder holder) {
        SettingData data = (SettingData) holder.getValue();
        if (holder.getKey().equals("trace_domain_ip")) {
            showSnackBar(data.getValue());
        }
    }

    @Override
    protected void initViews() {
        //漂浮适配状态栏
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.toolBarView.getLayoutParams();
        // Top margin is the status bar height plus 10 dp, e.g. a 72 px status bar at density 3.0
        // gives 72 + 30 = 102 px, so the toolbar floats just under the status bar.
        lp.topMargin = StatusBarUtils.getStatusBarHeight(this) + UiUtil.dpToPxInt(10);

        binding.toolBarView.setCallabck(traceListener);
        sheetHelper = new TraceMapPresenter(this, binding.mapView);
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetContainer);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull @NotNull View bottomSheet, int newState) {


            }

            @Override
            public void onSlide(@NonNull @NotNull View bottomSheet, float slideOffset) {

            }
        });

        viewModel.successLiveData.observe(this, this::onDomainResult);

    }


    @Override
    protected void initData() {
        // A non-blank id other than defult copies that style's file; defult leaves the path empty;
        // a blank id falls back to a fixed style only when isEyeOpen is true, and otherwise the
        // path stays empty.
        String styleId = AppPrefs.getMapStyleId();
        String filePath = "";
        if (StringUtils.isNotBlank(styleId)) {
            if (!"defult".equals(styleId)) {
                filePath = (CustomStyleLoader.copyStyleFile(this, styleId));
            }
        } else {
            if (AppPrefs.isEyeOpen()) {
                String eyeStyleId = "f32636c1994e6bd326f53858277deba8";
                filePath = (CustomStyleLoader.copyStyleFile(this, eyeStyleId));
            }

        }

        // Status bar and skin follow the special-layer selection alone, independent of the map
        // style chosen above.
        if (MapLayerUtils.isSpecialLayerSelected()) {
            StatusBarUtils.applyNightStatusBar(this);
            SkinCompatManager.getInstance().loadSkin("night", 1);
        } else {
            StatusBarUtils.applyDayStatusBar(this);
            SkinCompatManager.getInstance().loadSkin("", 1);
        }

        // Receives the empty path whenever no style file was copied.
        sheetHelper.applyMapStyle(filePath);
    }

    @Override
    protected TraceFragmentBinding createBinding() {
        return TraceFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean shouldShowToolBar(@NonNull BeeToolBar toolBar) {
        return false;
    }


    /**
     * Returning skin-support's delegate lets the loadSkin calls in initData restyle the views this
     * activity inflates.
     */
    @Override
    @NonNull
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A result for request code 103 carries both the target text and the start point: the
        // point is saved and set first, then the toolbar shows the text and a trace starts for it.
        if (requestCode == 103 && resultCode == Activity.RESULT_OK && data != null) {
            String value = data.getStringExtra("value");
            TracePointItemEntity pointItemEntity = (TracePointItemEntity) data.getSerializableExtra("point");
            AppPrefs.setTracePointStart(JSON.toJSONString(pointItemEntity));
            viewModel.setPointItem(pointItemEntity);
            binding.toolBarView.setTraceInput(value);
            viewModel.startTrace(value);
        }
        // A start-point result carries only the point, so the trace is repeated against the view
        // model's current targetHost after raising the trace_domain_ip flag that onDomainResult
        // listens for.
        if (requestCode == TracePointActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            TracePointItemEntity pointItemEntity = (TracePointItemEntity) data.getSerializableExtra("point");
            AppPrefs.setTracePointStart(JSON.toJSONString(pointItemEntity));
            viewModel.setPointItem(pointItemEntity);
            viewModel.saveFlag("trace_domain_ip", true);
            viewModel.traceIp(viewModel.targetHost,false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
