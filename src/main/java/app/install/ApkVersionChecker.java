package app.install;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import java.io.File;

/**
 * Compares a downloaded APK with the installed app.
 */
public class ApkVersionChecker {

    /**
     * True only for an APK of this app whose version code is higher than the installed one; a
     * missing or unreadable file gives false.
     */
    public static boolean isNewerApk(String path, Context context) {
        if (path == null || !new File(path).isFile()) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(path, 0);
        if (archive == null || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), 0);
            return PackageInfoCompat.getLongVersionCode(archive) > PackageInfoCompat.getLongVersionCode(installed);
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
