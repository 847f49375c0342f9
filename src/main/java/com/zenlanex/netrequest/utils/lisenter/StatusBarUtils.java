/*
 * Reads the status bar height from the framework's dimension resource and switches the status bar
 * icons between light and dark through WindowInsetsControllerCompat. The day and night methods map
 * onto the light and dark ones.
 */
package com.zenlanex.netrequest.utils.lisenter;

import android.app.Activity;
import android.content.Context;

import androidx.core.view.WindowInsetsControllerCompat;

public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the resource is not found, and the height is then reported
        // as 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * For a dark bar: light icons.
     */
    public static void setDarkMode(Activity activity) {
        setLightBar(activity, false);
    }

    /**
     * For a light bar: dark icons.
     */
    public static void setLightMode(Activity activity) {
        setLightBar(activity, true);
    }

    public static void applyNightStatusBar(Activity activity) {
        setDarkMode(activity);
    }

    public static void applyDayStatusBar(Activity activity) {
        setLightMode(activity);
    }

    /**
     * light set to true asks for dark icons, which suit a light bar background; false asks for
     * light icons.
     */
    private static void setLightBar(Activity activity, boolean light) {
        new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars(light);
    }
}
