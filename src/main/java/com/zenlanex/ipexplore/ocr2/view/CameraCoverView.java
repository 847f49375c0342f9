package com.zenlanex.ipexplore.ocr2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.zenlanex.ipexplore.ocr2.OcrViewModel;

import app.binding.ScanCoverViewBinding;

/**
 * 相机上的遮罩：关闭、识别IP/二维码页签、拍照按钮和识别中的进度
 */
public class CameraCoverView extends FrameLayout {

    private final ScanCoverViewBinding binding;
    private OcrViewModel viewModel;

    public CameraCoverView(Context context) {
        this(context, null);
    }

    public CameraCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ScanCoverViewBinding.inflate(LayoutInflater.from(context), this);
        binding.ocrLoading.setVisibility(GONE);
        binding.tvClose.setOnClickListener(v -> {
            FragmentActivity activity = CameraView.findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });
        binding.llIPSelect.setOnClickListener(v -> selectIndex(OcrViewModel.INDEX_IP));
        binding.llQrSelect.setOnClickListener(v -> selectIndex(OcrViewModel.INDEX_QR));
        // A photo being recognised blocks the next one.
        binding.ivTakePic.setOnClickListener(v -> {
            if (viewModel != null && !Boolean.TRUE.equals(viewModel.loadingData.getValue())) {
                viewModel.loadingData.setValue(Boolean.TRUE);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        FragmentActivity activity = CameraView.findActivity(getContext());
        if (activity == null || isInEditMode() || viewModel != null) {
            return;
        }
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(this);
        if (owner == null) {
            owner = activity;
        }
        viewModel = new ViewModelProvider(activity).get(OcrViewModel.class);
        viewModel.loadingData.observe(owner, loading -> showLoading(Boolean.TRUE.equals(loading)));
        viewModel.indexData.observe(owner, index -> showIndex(index == null ? OcrViewModel.INDEX_IP : index));
    }

    private void selectIndex(int index) {
        if (viewModel != null) {
            viewModel.indexData.setValue(index);
        }
    }

    private void showLoading(boolean loading) {
        binding.ocrLoading.setVisibility(loading ? VISIBLE : GONE);
        binding.ivTakePic.setEnabled(!loading);
        if (loading) {
            binding.viewAnim.populateRings();
        } else {
            binding.viewAnim.clearRings();
        }
    }

    private void showIndex(int index) {
        boolean ip = index == OcrViewModel.INDEX_IP;
        binding.icIPSelect.setVisibility(ip ? VISIBLE : INVISIBLE);
        binding.icQrSelect.setVisibility(ip ? INVISIBLE : VISIBLE);
        binding.tvIpFocus.setVisibility(ip ? VISIBLE : GONE);
        binding.ocrTabView.setVisibility(ip ? VISIBLE : GONE);
    }
}
