/*
 * Measures and empties the app's cache locations: the cache dir, the external cache when storage
 * is mounted, code_cache and app_webview, plus glide_cache and okhttp_cache when clearing.
 * clearDir and getDirSize walk directories recursively through INSTANCE. getTotalCacheSize adds up
 * clearDir results as bytes freed, while getCacheSizeWithoutOkhttp adds up getDirSize results and
 * Glide's photo cache size. formatSize renders either total for display.
 */
package com.drasabex.app.news.spgtx.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Objects;

public final class CacheManager {
    public static final CacheManager INSTANCE = new CacheManager();

    private CacheManager() {
    }

    // Deletes the cached files and returns the number of bytes freed, or -1 on failure.
    public final long getTotalCacheSize(Context context) {
        try {
            File cacheDir = context.getCacheDir();
            long size = clearDir(cacheDir);
            if (Objects.equals(Environment.getExternalStorageState(), "mounted")) {
                File externalCacheDir = context.getExternalCacheDir();
                if (externalCacheDir != null) {
                    size = INSTANCE.clearDir(externalCacheDir) + size;
                }
            }
            // okhttp_cache and glide_cache lie inside directories already emptied above, so these
            // two calls count only what was left there.
            return clearDir(new File(context.getFilesDir().getParentFile(), "code_cache")) + size + clearDir(new File(context.getApplicationInfo().dataDir, "app_webview")) + clearDir(new File(context.getExternalCacheDir(), "glide_cache")) + clearDir(new File(context.getCacheDir(), "okhttp_cache"));
        } catch (Exception e) {
            e.printStackTrace();
            return -1L;
        }
    }

    /**
     * Sums file lengths recursively. A missing path, a plain file, or a directory whose listFiles
     * returns null counts as 0.
     */
    public final long getDirSize(File file) {
        long size = 0;
        if (file.exists() && file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File child : listFiles) {
                    size += child.isFile() ? child.length() : INSTANCE.getDirSize(child);
                }
            }
        }
        return size;
    }

    // Deletes the files under the directory and returns the bytes actually removed.
    public final long clearDir(File file) {
        long freed = 0;
        if (file.exists() && file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File child : listFiles) {
                    long childSize = 0;
                    if (child.isFile()) {
                        childSize = child.length();
                        if (!child.delete()) {
                            childSize = 0;
                        }
                    } else {
                        // Subdirectories are emptied recursively but are not themselves deleted,
                        // so the folder tree stays in place.
                        childSize = INSTANCE.clearDir(child);
                    }
                    freed += childSize;
                }
            }
        }
        return freed;
    }

    /**
     * From 1024 bytes the result is in KB and from 1048576 in MB, each with two decimals: 512
     * gives "512 B", 1536 gives "1.50 KB", 3145728 gives "3.00 MB". A negative value, such as the
     * -1 failure result of getTotalCacheSize, gives the failure text. String.format uses the
     * default locale, so the decimal separator can differ.
     */
    public final String formatSize(long bytes) {
        if (bytes < 0) {
            return "清理失败";
        }
        if (bytes == 0) {
            return "0 B";
        }
        if (bytes >= 1048576) {
            return String.format("%.2f MB", bytes / 1048576.0d);
        } else if (bytes < 1024) {
            return bytes + " B";
        } else {
            return String.format("%.2f KB", bytes / 1024.0d);
        }
    }

    /**
     * Only measures; nothing is deleted. The cache dir is measured whole, including any subfolders
     * in it, and Glide's photo cache is added through GlideCacheUtils. An exception yields 0
     * rather than -1, so formatSize shows "0 B" instead of the failure text.
     */
    public final long getCacheSizeWithoutOkhttp(Context context) {
        try {
            File cacheDir = context.getCacheDir();
            long size = getDirSize(cacheDir);
            if (Objects.equals(Environment.getExternalStorageState(), "mounted")) {
                File externalCacheDir = context.getExternalCacheDir();
                if (externalCacheDir != null) {
                    size = INSTANCE.getDirSize(externalCacheDir) + size;
                }
            }
            return size + getDirSize(new File(context.getFilesDir().getParentFile(), "code_cache")) + getDirSize(new File(context.getApplicationInfo().dataDir, "app_webview")) + GlideCacheUtils.INSTANCE.getGlideCacheSize(context);
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }
}
