/*
 * Walks the internal and external cache folders recursively. getCacheSize sums file lengths
 * through sizeOf and turns the byte count into text with formatSize, and clearCache empties both
 * trees depth-first through clearDir. Missing folders count as zero bytes and are skipped, so both
 * calls also work when there is no external storage.
 */
package com.zenlanex.ipexplore.user.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders (internal and external), for the settings page.
 */
public class CacheUtils {

    /**
     * The total size as text, e.g. "0.0B", "12.5KB" or "3.2MB".
     */
    public static String getCacheSize(Context context) {
        // getExternalCacheDir can return null; sizeOf counts that as 0 bytes.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return formatSize(size);
    }

    /**
     * Deletes what the cache folders hold; the folders themselves stay.
     */
    public static void clearCache(Context context) {
        clearDir(context.getCacheDir());
        clearDir(context.getExternalCacheDir());
    }

    /**
     * Picks the largest unit that keeps the number at or above 1 and shows one decimal, with
     * Locale.US fixing a dot as the separator. For example, 500 gives "500.0B", 1536 gives 1536 /
     * 1024 = "1.5KB" and 5242880 gives "5.0MB".
     */
    static String formatSize(long size) {
        if (size < 1024) {
            return String.format(Locale.US, "%.1fB", (double) size);
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", size / 1024.0);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.1fMB", size / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.1fGB", size / (1024.0 * 1024 * 1024));
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        // A folder's size is the sum of everything under it; a folder that listFiles cannot read
        // adds 0.
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void clearDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Empties a subfolder before deleting it, because File.delete fails on a folder
                // that still has entries. Failed deletes are ignored, so anything that fails to
                // delete stays with no report.
                if (child.isDirectory()) {
                    clearDir(child);
                }
                child.delete();
            }
        }
    }
}
