/*
 * Drives the in-app update from the start. The ApiServer offers a version whose code is
 * Integer.MAX_VALUE, so any installed version is older, and the update dialog is recognised by its
 * title text. The success path goes through the install-permission question and ends with the
 * downloaded bytes on disk and a PackageInstaller session. The failure path offers no APK and
 * expects the offer to come back.
 */
package com.zenlanex.ipexplore.home.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.provider.Settings;
import android.view.View;

import com.zenlanex.ipexplore.StandIn;
import com.zenlanex.ipexplore.home.view.widget.DownloadDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ApkUpdaterTest {
    private static final String PHONE = "13800000024";

    /** A newer version offered at the start downloads from the stand-in and reaches the package installer. */
    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        ApiServer server = StandIn.pointAppAtServer();
        // A known 300 000-byte body, later compared byte for byte with the saved file.
        byte[] apk = new byte[300_000];
        Arrays.fill(apk, (byte) 7);
        server.setLatestVersion(Integer.MAX_VALUE, "9.9.9", apk, false, "修复若干问题");
        StandIn.signIn(PHONE);
        StandIn.launch();
        Activity home = StandIn.next();

        StandIn.waitUntil("the update dialog", () -> dialogShowing("发现新版本9.9.9") != null);
        View window = dialogShowing("发现新版本9.9.9");
        StandIn.tap(StandIn.find(window, "立即更新"));

        // Without the right to install packages the app asks for it first, then installs.
        StandIn.waitUntil("the permission question", () -> dialogShowing("安装更新提示") != null);
        StandIn.tap(StandIn.find(dialogShowing("安装更新提示"), "立即开始"));
        // Robolectric records the settings request instead of opening it. Granting
        // canRequestPackageInstalls and then returning RESULT_OK plays a user who allowed
        // installs.
        Intent ask = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.getAction());
        shadowOf(home.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(home).receiveResult(ask, Activity.RESULT_OK, null);

        PackageInstaller installer = home.getPackageManager().getPackageInstaller();
        StandIn.waitUntil("an install session", () -> !installer.getAllSessions().isEmpty());
        // getExternalFilesDir("") is the app's external files root, where the APK is expected
        // under ApkUpdater.APK_NAME.
        File file = new File(home.getExternalFilesDir(""), ApkUpdater.APK_NAME);
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        assertEquals(1, installer.getAllSessions().size());
    }

    /** An APK the server does not have closes the progress dialog and offers the update again. */
    @Test
    public void failedDownloadOffersTheUpdateAgain() {
        StandIn.pointAppAtServer().setLatestVersion(Integer.MAX_VALUE, "9.9.9", null, false, "修复若干问题");
        StandIn.signIn(PHONE);
        StandIn.launch();
        StandIn.next();
        StandIn.waitUntil("the update dialog", () -> dialogShowing("发现新版本9.9.9") != null);
        StandIn.tap(StandIn.find(dialogShowing("发现新版本9.9.9"), "立即更新"));
        // Right after the tap, the latest dialog is no longer the offer.
        assertNull(dialogShowing("发现新版本9.9.9"));
        StandIn.waitUntil("the update offered again", () -> dialogShowing("发现新版本9.9.9") != null);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof DownloadDialog && dialog.isShowing());
        }
    }

    /**
     * Looks only at the latest dialog, so an earlier one still showing underneath is not seen. Its
     * decor view is returned so callers can search it for buttons.
     */
    private static View dialogShowing(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        View window = dialog.getWindow().getDecorView();
        return StandIn.find(window, text) != null ? window : null;
    }
}
