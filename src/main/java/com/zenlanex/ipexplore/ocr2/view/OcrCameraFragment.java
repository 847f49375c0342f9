/*
 * Turns camera output into navigation. A photo from the camera view is read from its Uri and
 * passed to OCR. Non-empty recognized text opens the IP input screen and finishes the host
 * activity. Empty text or a failure shows a toast asking the user to retake the photo. Strings
 * that arrive through the view model's resultData are handled as scanned paths, and Bitmaps from
 * it go through the same OCR path as captured photos.
 */
package com.zenlanex.ipexplore.ocr2.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.camera.core.ImageProxy;
import androidx.lifecycle.Observer;

import androidx.annotation.NonNull;

import callback.ResultCallback;
import app.ocr.camera.CaptureCallback;
import app.ocr.camera.FlashListener;
import app.ocr.camera.ImageCallback;
import app.ocr.camera.PathListener;
import app.ocr.camera.PreviewCallback;
import app.ocr.camera.ViewportListener;
import app.binding.ScanCameraFragmentBinding;

import com.zenlanex.ipexplore.home.utils.ActivityNavigatorKt;
import com.zenlanex.ipexplore.ocr.QrCodeResultActivity;
import com.zenlanex.ipexplore.ocr.utils.OcrHelper;
import com.zenlanex.ipexplore.ocr2.OcrViewModel;
import com.zenlanex.netrequest.utils.RxBus;
import com.zenlanex.netrequest.utils.StringUtils;
import com.zenlanex.rtbmvplib.baseview.BaseBindingFragment;
import com.zenlanex.rtbmvplib.baseview.BaseTitleView;

/**
 * Registers itself as six kinds of camera listener, but only onPathSelected and onCaptured have
 * bodies. All the other callback methods are empty.
 */
public class OcrCameraFragment extends BaseBindingFragment<OcrViewModel, ScanCameraFragmentBinding>
        implements PathListener, PreviewCallback, CaptureCallback, ImageCallback, FlashListener, ViewportListener {


    @Override
    protected void setupListeners() {
        // The same fragment instance goes to every camera setter, so each callback type the camera
        // view raises ends up in one of the methods below.
        binding.camera.setOnFocusListener(OcrCameraFragment.this);
        binding.camera.setOnCameraListener(OcrCameraFragment.this);
        binding.camera.setOnImgAnalysisListener(OcrCameraFragment.this);
        binding.camera.setOnCameraFaceListener(OcrCameraFragment.this);
        binding.camera.setOnPreviewLayoutListener(OcrCameraFragment.this);
        binding.camera.setQrScanLienser(this);

        // The observer is bound to the fragment's lifecycle and dispatches on the runtime type: a
        // String is treated as a path, a Bitmap is recognized, and any other value is ignored.
        viewModel.resultData.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (o instanceof String) {
                    onPathSelected(o.toString());
                } else if (o instanceof Bitmap) {
                    recognizeBitmap((Bitmap) o);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Reads the host activity's intent, so the fragment must already be attached when initData
        // runs.
        viewModel.loadFromIntent(getActivity().getIntent());
    }

    @Override
    public void onProgress(float progress) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onPreviewChanged(boolean started) {

    }

    @Override
    public void onFlashStateChanged(boolean isFlashLightOn) {

    }

    /**
     * Sends the bitmap to the OCR singleton. Both outcomes clear loadingData with postValue, which
     * may be called off the main thread. Every getActivity() check lets a result that arrives
     * after the fragment detached skip the toast or the finish instead of failing.
     */
    public void recognizeBitmap(Bitmap bitmap) {
        OcrHelper.Companion.getInstance().recognize(bitmap, new ResultCallback<String>() {
            @Override
            public void onFailed(String message) {
                viewModel.loadingData.postValue(Boolean.FALSE);
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "未识别到IP地址，请重新拍照", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(String t, String source) {
                viewModel.loadingData.postValue(Boolean.FALSE);
                // Only non-empty text counts as a result. An empty success is reported to the user
                // the same way as onFailed.
                if (StringUtils.isNotEmpty(t)) {
                    // Notifies subscribers keyed "finish_input" before the IP input screen is
                    // opened with the recognized text.
                    RxBus.getDefault().postToKey("finish_input", "dd");
                    ActivityNavigatorKt.openIpInput(getContext(), t.toString());
                    if (getActivity() != null) {
                        getActivity().finish();
                    }

                } else {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "未识别到IP地址，请重新拍照", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        });
    }

    @Override
    protected ScanCameraFragmentBinding createBinding() {
        return ScanCameraFragmentBinding.inflate(getLayoutInflater());
    }

    /**
     * An empty path does nothing. A path containing the login-confirm API segment anywhere in the
     * string opens QrCodeResultActivity with the path as its "url" extra and finishes this
     * activity. Any other path is only shown as a message.
     */
    @Override
    public void onPathSelected(String path) {
        if (StringUtils.isNotEmpty(path)) {
            if (path.contains("api/app_confirm_login")) {
                Intent intent = new Intent(getActivity(), QrCodeResultActivity.class);
                intent.putExtra("url", path);
                startActivity(intent);
                if (getActivity() != null) {
                    getActivity().finish();
                }
            } else {
                showMessage(path);
            }

        }

    }

    @Override
    public void onViewportChanged(int ratioWidth, int ratioHeight, int viewportWidth, int viewportHeight) {

    }

    @Override
    public void onCaptured(Uri uri, int displayOrientation) {
        try {
            if (getActivity() != null) {
                recognizeBitmap(MediaStore.Images.Media.getBitmap(
                        getActivity().getContentResolver(), uri));
            }
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("读取照片失败");
        }
    }

    @Override
    protected BaseTitleView createTitleView() {
        return null;
    }

    @Override
    public void onImageAvailable(@NonNull ImageProxy image, long timestamp) {

    }

    @Override
    public void onFocusAreaChanged(float x, float y, float width, float height) {

    }
}
