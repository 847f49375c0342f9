/*
 * Gates the fullscreen OCR camera screen behind the camera and storage permissions. When data is
 * set up, and again whenever the permission-state text is tapped, it checks all three permissions.
 * If they are held, it swaps an OcrCameraFragment into the orc_camera container and hides that
 * text. Otherwise it shows an explanation popup whose answer either starts the runtime request or
 * calls AppPrefs.enableCamera. Runtime results come back through an RxPermissions stream that
 * feeds onPermissionResult.
 */
package com.zenlanex.ipexplore.ocr2.view;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.binding.ScanCameraActivityBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.utils.AppPrefs;
import com.zenlanex.ipexplore.app.utils.DialogFactory;
import com.zenlanex.ipexplore.app.view.BaseMvvmTitleActivity;
import com.zenlanex.ipexplore.app.view.BeeToolBar;
import com.zenlanex.ipexplore.ocr2.OcrViewModel;
import com.zenlanex.rtbmvplib.permission.PermissionResult;
import com.zenlanex.rtbmvplib.permission.RxPermissions;

import util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class OcrCameraActivity extends BaseMvvmTitleActivity<OcrViewModel, ScanCameraActivityBinding> {

    /**
     * Receives the filtered per-permission results. A granted camera opens the preview, and each
     * denied permission goes to PermissionUtils.handleDenied, so a granted camera with denied
     * storage does both.
     */
    private void onPermissionResult(PermissionResult permission) throws Exception {

        if (permission.granted) {
            showCameraFragment();
        } else {
            PermissionUtils.handleDenied(OcrCameraActivity.this);
        }
    }

    /**
     * Listener for the explanation popup. Accepting leads to the system request; declining calls
     * AppPrefs.enableCamera and leaves the permission-state text on screen, so a tap can ask
     * again.
     */
    private void onCameraPermission(boolean allow) {
        if (allow) {
            requestCameraPermission();
        } else {
            AppPrefs.enableCamera();
        }
    }
    private void onScanClick(View view) {
        checkCameraPermission();
    }

    @Override
    protected void initListener() {
        binding.tvPermissionStates.setOnClickListener(this::onScanClick);
    }

    @Override
    protected void initData() {
        checkCameraPermission();
    }

    @Override
    protected ScanCameraActivityBinding createBinding() {
        return ScanCameraActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature only takes effect if it is called before content is added, so these
        // window calls run ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
        super.onCreate(savedInstanceState);
    }

    private void requestCameraPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);

        // Below API 23, permissions are granted at install time, so the preview is shown without
        // asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    // Only the camera's grant shows the camera; each denial is reported.
                    .filter(permission -> Manifest.permission.CAMERA.equals(permission.name) || !permission.granted)
                    .subscribe(this::onPermissionResult,OcrCameraActivity::ignoreError);
        } else {
            showCameraFragment();
        }
    }

    /**
     * Error callback for the permission stream; any error is dropped and the screen stays as it
     * is.
     */
    private static void ignoreError(Throwable throwable) throws Exception {
    }

    private void showCameraFragment() {
        binding.tvPermissionStates.setVisibility(View.GONE);
        // Using replace rather than add means a repeated call swaps in a fresh fragment instead of
        // stacking a second one in the container.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.orc_camera, new OcrCameraFragment())
                .commit();

    }

    /**
     * All three permissions must be held to skip the popup; one missing permission is enough to
     * show the explanation.
     */
    private void checkCameraPermission() {

        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (PermissionUtils.hasPermissions(OcrCameraActivity.this, permissions)) {
            //动态权限已经获取到
            showCameraFragment();
        } else {
            String message = "为了能够拍照快速识别IP和完成二维码扫描，需要您授权相机权限才能进行使用。";
            DialogFactory.newPopupBuilder()
                    .create(OcrCameraActivity.this)
                    .setMessage(message)
                    .setListener(this::onCameraPermission)
                    .getPopup()
                    .show();
        }
    }

    @Override
    public boolean shouldShowToolBar(@NonNull BeeToolBar toolBar) {
        return false;
    }
}
