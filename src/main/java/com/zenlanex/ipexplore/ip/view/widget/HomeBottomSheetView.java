/*
 * Bottom sheet that inflates its layout into itself, binds its chart and pie views to
 * HomeViewModel, and reacts to two view-model streams. It hides itself when the geo info has no
 * current value. For the device-geo request it shows or hides a loading text; when shown, it
 * reports the summed heights of the wifi result and that text back as bottomSheetHeight.
 * bindViewModel must be called with the host activity before any of this happens, since it sets up
 * every observer.
 */
package com.zenlanex.ipexplore.ip.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import app.binding.HomeBottomSheetBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlanex.ipexplore.app.model.OptionItem;
import com.zenlanex.ipexplore.app.utils.AppPrefs;
import com.zenlanex.ipexplore.home.model.HomePieType;
import com.zenlanex.ipexplore.home.model.IPGeoInfoBean;
import com.zenlanex.ipexplore.home.viewmodel.HomeViewModel;
import com.zenlanex.netrequest.mvvm.model.KeyValueHolder;

public class HomeBottomSheetView extends NestedScrollView {

    private HomeBottomSheetBinding binding;

    public HomeBottomSheetView(@NonNull Context context) {
        super(context);
        initBinding();
    }

    public HomeBottomSheetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public HomeBottomSheetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    /**
     * Each constructor calls this, so binding is set before any other method runs; passing this as
     * parent attaches the layout as the view's child.
     */
    private void initBinding() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = HomeBottomSheetBinding.inflate(inflater, this);
    }

    public void onViewModelAttached(HomeViewModel viewModel) {
    }

    private void updateVisibility(IPGeoInfoBean result) {
        if (result.getCurrent() == null) {
            setVisibility(View.GONE);
            return;
        }

        setVisibility(View.VISIBLE);
    }

    private void updateHeight(HomeViewModel viewModel) {
        // Only these two children count toward the reported height, e.g. 300 plus 48 gives 348.
        double useHeight = binding.wifiResult.getHeight();
        useHeight += binding.hotLoadingText.getHeight();
        viewModel.bottomSheetHeight.postValue(useHeight);
    }

    private void onDeviceGeoLoaded(HomeViewModel viewModel, KeyValueHolder holder) {
        OptionItem item = (OptionItem) holder.getValue();
        // Only the device-geo result acts here; other keys are ignored.
        if (!"ip/getIpDeviceGeo".equals(holder.getKey())) {
            return;
        }

        if (item.isChecked()) {
            binding.hotLoadingText.setVisibility(View.VISIBLE);
            // 等待布局完成后再计算高度
            binding.hotLoadingText.post(() -> updateHeight(viewModel));
            return;
        }

        // Hiding the text does not report a new height.
        binding.hotLoadingText.setVisibility(View.GONE);
    }

    public void bindViewModel(HomeViewModel viewModel, AppCompatActivity self) {
        binding.wifiChart.bind(self.getSupportFragmentManager(), viewModel);

        binding.devicePie.bind(viewModel, HomePieType.DEVICE_NET);
        binding.routerPie.bind(viewModel, HomePieType.DEVICE_LUYU);
        // The wifi pie is bound only when the user's topic-wifi flag is on; otherwise it stays
        // hidden and unbound.
        if (AppPrefs.getUserDetail().getTopicWifiEnable()) {
            binding.wifiPie.setVisibility(View.VISIBLE);
            binding.wifiPie.bind(viewModel, HomePieType.TOPIC_WIFI);
        } else {
            binding.wifiPie.setVisibility(View.GONE);
        }

        // Both observers follow the activity's lifecycle.
        viewModel.ipGeoInfo.observe(self, this::updateVisibility);
        viewModel.requestResult.observe(self, info -> onDeviceGeoLoaded(viewModel, info));
    }

}
