/*
 * Downloads an update package and offers to install it. download streams the file through
 * Downloader and shows progress in a DownloadDialog. It tells the listener when progress first
 * reaches 100, or calls onCancelled on error. installIfDownloaded asks ApkVersionChecker whether
 * the package in the app's external files directory is newer, and if so shows a confirm dialog.
 * That dialog either hands the path to the listener or deletes the file. The install itself is
 * left to the listener.
 */
package com.zenlanex.ipexplore.home.utils;

import androidx.appcompat.app.AppCompatActivity;

import app.install.ApkVersionChecker;

import com.zenlanex.ipexplore.app.download.DownloadCallback;
import com.zenlanex.ipexplore.app.download.DownloadInfo;
import com.zenlanex.ipexplore.app.download.Downloader;
import com.zenlanex.ipexplore.app.utils.DialogFactory;
import com.zenlanex.ipexplore.app.view.ConfirmDialog;
import com.zenlanex.ipexplore.home.view.widget.DownloadDialog;
import com.zenlanex.netrequest.utils.FileUtils;

import callback.Callback;

import java.io.File;

public class ApkUpdater {

    /**
     * File name used both as the download target and to build the path that installIfDownloaded
     * and showUpdateDialog check.
     */
    public static final String APK_NAME = "ipexplore.apk";
    private AppCompatActivity activity;
    private Downloader downloader;
    private DownloadDialog progressDialog;
    private ConfirmDialog updateDialog;
    private ApkUpdateListener listener;

    public ApkUpdater(AppCompatActivity activity, ApkUpdateListener listener) {
        this.activity = activity;
        this.downloader = new Downloader(activity);
        this.progressDialog = new DownloadDialog(activity);
        this.listener = listener;
    }

    /**
     * The dialog is shown lazily on the first progress callback, so it appears only once a
     * download is actually reporting.
     */
    private void updateProgress(int progress) {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        progressDialog.updateProgress(progress);
    }

    private void showUpdateDialog() {
        String apkFilePath = activity.getExternalFilesDir("").getAbsolutePath() + File.separator + APK_NAME;
        // The dialog is built once and reused, so its callbacks keep the path computed on the
        // first call.
        if (updateDialog == null) {
            updateDialog = DialogFactory.newDialogBuilder().create(activity).setMessageHtml("已经下载最新版本，是否安装更新？").setHeaderText("温馨提示").setOutsideCancelable(false).setCancelText("重新下载").setConfirmText("立即安装").setCallback(new Callback() {
                @Override
                public void onConfirm() {
                    if (listener != null) {
                        listener.onDownloaded(apkFilePath);
                    }
                }

                @Override
                public void onCancel() {
                    // The cancel button means download again, so the stored package is deleted
                    // first and the next installIfDownloaded call does not find it.
                    FileUtils.deleteFile(apkFilePath);
                    if (listener != null) {
                        listener.onCancelled();
                    }
                }
            }).getDialog();
        }
        if (!updateDialog.isShowing()) {
            updateDialog.show();
        }
    }

    /**
     * onReadyToInstall fires when the download first reaches 100 percent. onDownloaded carries the
     * path once the user confirms. onCancelled fires on a download error or when the user chooses
     * to download again.
     */
    public interface ApkUpdateListener {

        void onCancelled();

        void onDownloaded(String path);

        void onReadyToInstall();
    }

    /**
     * Returns true when a newer package was found and the dialog was shown, not when anything was
     * installed.
     */
    public boolean installIfDownloaded() {
        boolean isInstalled = false;
        String filePath = activity.getExternalFilesDir("").getAbsolutePath() + File.separator + APK_NAME;
        boolean newerApkExists = ApkVersionChecker.isNewerApk(filePath, activity);
        if (newerApkExists) {
            isInstalled = true;
            showUpdateDialog();
        }
        return isInstalled;
    }

    public void download(String url) {
        downloader.download(url, APK_NAME, new DownloadCallback() {
            @Override
            public void onProgress(DownloadInfo info) {
                // The percentage is truncated to an int, e.g. 512 of 1024 bytes gives 50.
                int progress = (int) ((float) info.downloaded / info.total * 100);
                updateProgress(progress);
                // Truncation means 999 of 1000 gives 99, so this fires only once downloaded equals
                // total, and only on the first callback that computes 100.
                if (progress == 100 && info.state != 100) {
                    if (listener != null) {
                        listener.onReadyToInstall();
                    }
                }
                // info.state holds the last percentage between callbacks, which lets the check
                // above fire only on the step to 100.
                info.state = progress;
            }

            // Nothing happens on completion; readiness is signalled from onProgress instead.
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable error) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (listener != null) {
                    listener.onCancelled();
                }
            }
        });
    }
}
