/*
 * Checks whether a set of runtime permissions is already granted, and shows a toast when one is
 * refused. It does not request permissions itself.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * 动态权限工具
 */
public class PermissionUtils {

    /**
     * 是否已获得全部权限
     */
    public static boolean hasPermissions(Context context, List<String> permissions) {
        // Stops at the first permission that is not granted. An empty list counts as fully granted
        // and returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 权限被拒绝时提示用户到系统设置中开启
     */
    public static void handleDenied(Activity activity) {
        // Only a short toast is shown. No settings screen is opened.
        Toast.makeText(activity, "权限被拒绝，请在系统设置中开启相应权限", Toast.LENGTH_SHORT).show();
    }
}
