/*
 * Reports and empties the app's private cache folder and, only while external storage is mounted,
 * the external cache folder. Sizes are summed recursively and turned into short text.
 */
package com.example.administrator.teacherclient.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/** The app's cache folders: the private one and, when storage is mounted, the external one. */
public class CacheDataManager {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can still be null here; getFolderSize counts a null folder as 0.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    /** Empties the cache folders, keeping the folders themselves. */
    public static void clearAllCache(Context context) {
        clear(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            clear(context.getExternalCacheDir());
        }
    }

    private static void clear(File dir) {
        // A null folder or a plain file has no children, so nothing is deleted and the folder
        // itself stays.
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                FileUtil.delete(child);
            }
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        // listFiles gives null for a plain file, which then counts as its own length.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    /** e.g. 0K, 12.50K, 3.20M, 1.05G */
    private static String formatSize(long bytes) {
        // For example, 500 bytes gives 0.49 KB, shown as "0K", and 1536 bytes gives "1.50K".
        double kb = bytes / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        if (kb < 1024) {
            // Locale.US keeps the decimal point a dot whatever the device language is.
            return String.format(Locale.US, "%.2fK", kb);
        }
        // For example, 5,242,880 bytes is 5120 KB, shown as "5.00M".
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fM", mb);
        }
        return String.format(Locale.US, "%.2fG", mb / 1024);
    }
}
