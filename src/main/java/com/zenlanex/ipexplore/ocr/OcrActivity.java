/*
 * The camera opens when the preview surface is created and closes when it is destroyed. A new
 * DecodeHandler is created for each surface and dropped again. setBarcodeMode switches the tabs
 * and passes the mode to the handler. Results reach onDecodeResult and are moved to the UI thread.
 * Barcode text either opens the QR result screen or is toasted before decoding restarts. A bitmap
 * goes to OCR, and the recognizing flag allows only one upload at a time.
 */
package com.zenlanex.ipexplore.ocr;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;
import com.zenlanex.ipexplore.home.utils.ActivityNavigatorKt;
import com.zenlanex.ipexplore.ocr.camera.CameraManager;
import com.zenlanex.ipexplore.ocr.decoding.DecodeHandler;
import com.zenlanex.ipexplore.ocr.decoding.DecodeMessages;
import com.zenlanex.ipexplore.ocr.utils.OcrHelper;

import app.binding.OcrCameraActivityBinding;
import callback.StringCallback;

/**
 * 相机(Camera1)扫描页：识别IP时对焦后自动取一帧上传识别，扫码时逐帧解码
 */
public class OcrActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    private OcrCameraActivityBinding binding;
    private DecodeHandler handler;
    /**
     * recognizing is true from the start of recognize until either callback runs. While it is set,
     * new frames and shutter taps are ignored.
     */
    private boolean recognizing;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OcrCameraActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // CameraManager is initialised before the surface callback is registered, so
        // CameraManager.get() in surfaceCreated finds it ready.
        CameraManager.init(this);
        binding.ocrLoading.setVisibility(View.GONE);
        binding.ocrCamera.getHolder().addCallback(this);
        binding.closeImage.setOnClickListener(v -> finish());
        binding.ipSelectLayout.setOnClickListener(v -> setBarcodeMode(false));
        binding.qrSelectLayout.setOnClickListener(v -> setBarcodeMode(true));
        // 重新对焦取一帧
        binding.takePicImage.setOnClickListener(v -> {
            // The handler is null while the camera is not open, so a tap then does nothing.
            if (handler != null && !recognizing) {
                handler.sendEmptyMessage(DecodeMessages.MSG_RESTART_PREVIEW);
            }
        });
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        try {
            CameraManager.get().openDriver(holder);
            // The handler is created only after the driver has opened, so it decodes from an open
            // camera.
            handler = new DecodeHandler(this, null, "utf-8");
            // Every new surface starts in IP mode, and this call also passes the mode to the new
            // handler.
            setBarcodeMode(false);
        } catch (Exception e) {
            // Any failure to open the camera shows the permission text. The handler stays null, so
            // the shutter does nothing.
            binding.permissionText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        if (handler != null) {
            // Decoding stops before the driver closes, and the handler is cleared so later taps
            // and results do not use it.
            handler.stopDecoding();
            handler = null;
        }
        CameraManager.get().closeDriver();
    }

    private void setBarcodeMode(boolean barcode) {
        binding.ipSelectIcon.setVisibility(barcode ? View.INVISIBLE : View.VISIBLE);
        binding.qrSelectIcon.setVisibility(barcode ? View.VISIBLE : View.INVISIBLE);
        binding.ocrTabView.setVisibility(barcode ? View.GONE : View.VISIBLE);
        binding.locationView.setVisibility(barcode ? View.GONE : View.VISIBLE);
        // Before the surface exists only the tabs change; surfaceCreated passes the mode on later.
        if (handler != null) {
            handler.setBarcodeMode(barcode);
        }
    }

    /**
     * 解码结果(可在后台线程回调)：条码模式给出 result，识别IP模式给出 bitmap
     */
    public void onDecodeResult(Result result, Bitmap bitmap) {
        runOnUiThread(() -> {
            if (result != null) {
                onScanText(result.getText());
            } else if (bitmap != null && !recognizing) {
                recognize(bitmap);
            }
        });
    }

    private void onScanText(String text) {
        // Text containing this path opens the result screen with the full text as "url" and closes
        // the scanner.
        if (text.contains("api/app_confirm_login")) {
            Intent intent = new Intent(this, QrCodeResultActivity.class);
            intent.putExtra("url", text);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
            if (handler != null) {
                // After any other text, decoding restarts so scanning can continue.
                handler.sendEmptyMessage(DecodeMessages.MSG_RESTART_PREVIEW);
            }
        }
    }

    private void recognize(Bitmap bitmap) {
        recognizing = true;
        binding.ocrLoading.setVisibility(View.VISIBLE);
        OcrHelper.Companion.getInstance().recognize(bitmap, new StringCallback<String>() {
            @Override
            public void onSuccess(String t, String source) {
                binding.ocrLoading.setVisibility(View.GONE);
                recognizing = false;
                // A null or empty result counts as a failure and shows the same retry toast.
                if (t != null && !t.isEmpty()) {
                    // The recognised text goes to the IP input screen, and the scanner closes.
                    ActivityNavigatorKt.openIpInput(OcrActivity.this, t);
                    finish();
                } else {
                    onFailed("");
                }
            }

            @Override
            public void onFailed(String message) {
                binding.ocrLoading.setVisibility(View.GONE);
                // Clearing the flag lets the shutter and the next frame start a new attempt.
                recognizing = false;
                Toast.makeText(OcrActivity.this, "未识别到IP地址，请重新拍照", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
