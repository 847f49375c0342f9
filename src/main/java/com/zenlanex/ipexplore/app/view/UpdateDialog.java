/*
 * Shows a version-update prompt and, on confirm, either hands the download link to a callback or
 * opens it in another app. create builds the dialog in a fixed order: the text fields are stored
 * first, showVersionInfo copies them into the views, then the force flag and callback are applied.
 * The setters only store values, so after changing versionName or description, showVersionInfo
 * must run again for the views to change.
 */
package com.zenlanex.ipexplore.app.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.binding.VersionDialogBinding;

import androidx.annotation.NonNull;

import com.zenlanex.ipexplore.R;
import com.zenlanex.rtbmvplib.baseview.BaseBindingDialog;

import java.util.Objects;

import callback.Callback;

/**
 * 版本更新对话框
 */
public class UpdateDialog extends BaseBindingDialog<VersionDialogBinding> {

    private Callback<String> downloadCallback;
    private String versionName;
    private String description;
    private String apkUrl;

    public UpdateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

    }

    /**
     * create does not call show; the caller shows the returned dialog.
     */
    public static UpdateDialog create(Context context, String versionName, String description, String apkUrl,
                                      boolean forceUpdate, Callback<String> callback) {
        UpdateDialog dialog = new UpdateDialog(context, R.style.Theme_AppCompat_Dialog);
        dialog.setDescription(description);
        dialog.setApkUrl(apkUrl);
        dialog.setVersionName(versionName);
        dialog.showVersionInfo();
        dialog.setForceUpdate(forceUpdate);
        dialog.setDownloadCallback(callback);
        return dialog;
    }

    @Override
    protected void initView() {
        binding.cancel.setOnClickListener(this::onCancelClick);
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(getWindow()).setWindowAnimations(R.style.dialogSacleAnim);
        binding.confirm.setOnClickListener(this::onUpdateClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onUpdateClick(View view) {
        // An empty or null URL does nothing beyond closing the dialog.
        if (!TextUtils.isEmpty(apkUrl)) {
            //调用下载程序下载
            if (apkUrl.endsWith(".apk")) {
                //apk 自己更新
                if (downloadCallback != null) {
                    // A URL ending in .apk is passed to the callback's onSuccess so the app can
                    // download it itself; with no callback nothing is downloaded.
                    downloadCallback.onSuccess(apkUrl);
                }
            } else {
                // Any other URL, such as a web page, is opened with ACTION_VIEW by whatever app
                // handles it.
                Uri uri = Uri.parse(apkUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                getContext().startActivity(intent);
            }
        }
        // Dismisses in every case, including the empty-URL case.
        dismiss();
    }

    @Override
    protected ViewGroup.LayoutParams createLayoutParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected VersionDialogBinding createBinding() {
        binding = VersionDialogBinding.inflate(getLayoutInflater());
        return binding;
    }

    public void showVersionInfo() {
        // versionName is formatted into the title text, so a null name shows as "null".
        binding.title.setText(String.format("发现新版本%s", versionName));
        binding.description.setText(description);
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setForceUpdate(boolean forceUpdate) {
        // All three are set together, so a forced update cannot be closed by a cancel button, the
        // back key or an outside touch.
        if (forceUpdate) {
            binding.cancel.setVisibility(View.GONE);
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        } else {
            binding.cancel.setVisibility(View.VISIBLE);
            setCanceledOnTouchOutside(true);
            setCancelable(true);
        }
    }

    public void setDownloadCallback(Callback<String> downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
