/*
 * Measures and empties the internal and external cache dirs by walking each tree recursively. Both
 * helpers accept a null dir, since getExternalCacheDir can return null when external storage is
 * unavailable.
 */
package com.normero.wopin.module.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's caches: the internal cache dir (which also holds the image
 * cache) and the external cache dir.
 */
public final class CacheUtils {
    private CacheUtils() {
    }

    /**
     * Total size in megabytes, e.g. "1.25M"; an empty cache gives "0M".
     */
    public static String getCacheSize(Context context) {
        long bytes = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        if (bytes <= 0) return "0M";
        // The byte count is divided by 1024 squared, so 1310720 bytes give 1.25M; Locale.US keeps
        // the decimal point a dot.
        return String.format(Locale.US, "%.2fM", bytes / (1024f * 1024f));
    }

    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null on an I/O error, and that adds nothing.
        if (children != null) for (File child : children) size += sizeOf(child);
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Children are emptied first because File.delete fails on a non-empty directory; the
            // cache dirs themselves are kept.
            deleteContents(child);
            child.delete();
        }
    }
}
