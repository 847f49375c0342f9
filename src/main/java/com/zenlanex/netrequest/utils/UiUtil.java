/*
 * Holds screen metrics and small view helpers as static members. initScreenInfo must run first,
 * because the dp, px and sp conversions and the scale fields all read the statics it fills. Before
 * that call density is 0, so dpToPx returns 0. The two touch-delegate helpers post their work to
 * the parent view's message queue, and a parent holds only one TouchDelegate at a time.
 */
package com.zenlanex.netrequest.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class UiUtil {
    /**
     * The fields below are written by initScreenInfo; screenWidth always holds the shorter side
     * and screenHeight the longer one.
     */
    public static float density;
    public static int densityDpi;
    public static float fontScale;
    public static boolean isTablet;
    public static float scaleX;
    public static float scaleY;
    public static int screenHeight;
    public static int screenWidth;
    public static float widthScale;
    public static String TAG = "UiUtil";
    public static boolean debugEnabled = true;

    /**
     * Adding 0.5f before truncating rounds non-negative values to the nearest pixel. For example,
     * 10dp at density 2.75 gives 27.5 + 0.5 = 28px.
     */
    public static int dpToPx(float dp) {
        return (int)(dp * density + 0.5f);
    }

    public static int dpToPxInt(int dp) {
        return (int)((float)dp * density + 0.5f);
    }

    /**
     * Grows the view's hit rect by the given pixel amounts in the parent's coordinates and
     * installs it as the parent's TouchDelegate. This replaces any delegate set earlier on that
     * parent for another child.
     */
    public static void expandTouchArea(final View view, final int top, final int bottom, final int left, final int right) {
        ((View)view.getParent()).post(new Runnable() {

            @Override
            public void run() {
                Rect rect = new Rect();
                view.setEnabled(true);
                view.getHitRect(rect);
                rect.top -= top;
                rect.bottom += bottom;
                rect.left -= left;
                rect.right += right;
                TouchDelegate touchDelegate = new TouchDelegate(rect, view);
                // The parent is checked again when the runnable executes, since the view may have
                // been detached after the post was queued.
                if (!View.class.isInstance(view.getParent())) return;
                ((View)view.getParent()).setTouchDelegate(touchDelegate);
            }
        });
    }

    /**
     * Returns the first child of android.R.id.content, which is the root of the layout set with
     * setContentView.
     */
    public static View getContentView(AppCompatActivity appCompatActivity) {
        return ((ViewGroup)appCompatActivity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * The edges count as inside. The event's getX and getY are compared with the view's on-screen
     * position, so the result matches screen bounds only when the event's coordinates are
     * screen-relative.
     */
    public static boolean isTouchInView(View view, MotionEvent motionEvent) {
        int[] arrn = new int[2];
        view.getLocationOnScreen(arrn);
        int n = arrn[0];
        int n2 = arrn[1];
        return !(motionEvent.getX() < n) && !(motionEvent.getX() > n + view.getWidth())
                && !(motionEvent.getY() < n2) && !(motionEvent.getY() > n2 + view.getHeight());
    }

    public static void logScreenInfo() {
        if (!debugEnabled) {
            return;
        }
        String string = "screen_width=" + screenWidth + ",screen_height=" + screenHeight + ",density=" + density + ",density_dpi=" + densityDpi + ",scale_x=" + scaleX + ",scale_y=" + scaleY;
        Log.i(TAG, "[" + string + "]");
    }

    public static void initScreenInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // The swap makes the stored width the short side, whatever the orientation.
        if (screenWidth > screenHeight) {
            int n = screenWidth;
            screenWidth = screenHeight;
            screenHeight = n;
        }
        density = context.getResources().getDisplayMetrics().density;
        densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Divides the pixel diagonal by density × 160 to get roughly inches, with more than 6
        // counted as a tablet. For example, 1080×1920 at density 3 gives about 2203 / 480 ≈ 4.6,
        // so a phone, with scaleX = 1080/480 = 2.25 and scaleY = 1920/800 = 2.4.
        double d = Math.sqrt((double)(screenWidth * screenWidth + screenHeight * screenHeight));
        double d2 = density * 160.0f;
        isTablet = d / d2 > 6.0;
        if (isTablet) {
            scaleX = (float)screenWidth / 768.0f;
            scaleY = (float)screenHeight / 1024.0f;
        } else {
            scaleX = (float)screenWidth / 480.0f;
            scaleY = (float)screenHeight / 800.0f;
        }
        // Always measured against a width of 480, on tablets too.
        widthScale = (float)screenWidth / 480.0f;
        UiUtil.logScreenInfo();
    }

    /**
     * Compares the top activity of the most recent task with the given string, which must be a
     * fully qualified class name. Since API 21, getRunningTasks returns only the caller's own
     * tasks.
     */
    public static boolean isTopActivity(Context context, String string) {
        if (context == null) return false;
        if (TextUtils.isEmpty(string)) return false;
        List<ActivityManager.RunningTaskInfo> lstRunningTaskInfo = ((ActivityManager)context.getSystemService("activity")).getRunningTasks(1);
        if (lstRunningTaskInfo == null) return false;
        if (lstRunningTaskInfo.size() <= 0) return false;
        if (!string.equals(lstRunningTaskInfo.get(0).topActivity.getClassName())) return false;
        return true;
    }

    /**
     * Threads with no Looper report false, as do threads whose Looper is not the main one.
     */
    public static boolean isMainThread() {
        Looper looper = Looper.myLooper();
        if (looper == null) return false;
        if (looper != Looper.getMainLooper()) return false;
        return true;
    }

    /**
     * Before initScreenInfo runs, density is 0 and the division gives Infinity, which casts to
     * Integer.MAX_VALUE, or NaN for 0, which casts to 0.
     */
    public static int pxToDp(int n) {
        return (int)((float)n / density + 0.5f);
    }

    /**
     * Uses scaledDensity, so the result follows the user's font-size setting; 42px at
     * scaledDensity 3.5 gives 12.
     */
    public static int pxToSp(float f) {
        return (int)(f / fontScale + 0.5f);
    }

    /**
     * Installs a delegate with an empty rect, so no touch falls inside it; this replaces any
     * expanded area set earlier on the parent.
     */
    public static void clearTouchDelegate(final View view) {
        ((View)view.getParent()).post(new Runnable() {

            @Override
            public void run() {
                Rect rect = new Rect();
                rect.setEmpty();
                TouchDelegate touchDelegate = new TouchDelegate(rect, view);
                if (!View.class.isInstance(view.getParent())) return;
                ((View)view.getParent()).setTouchDelegate(touchDelegate);
            }
        });
    }

    public static int spToPx(float f) {
        return (int)(f * fontScale + 0.5f);
    }
}
