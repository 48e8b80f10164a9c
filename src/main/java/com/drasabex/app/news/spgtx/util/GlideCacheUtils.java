/*
 * Reports the byte size of Glide's photo cache directory by summing file lengths recursively.
 */
package com.drasabex.app.news.spgtx.util;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

public final class GlideCacheUtils {
    public static final GlideCacheUtils INSTANCE = new GlideCacheUtils();

    private GlideCacheUtils() {
    }

    public final long getGlideCacheSize(Context context) {
        try {
            // Any exception, including one from Glide, is printed and reported as 0.
            return getDirSize(Glide.getPhotoCacheDir(context));
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * A null or missing path, or a plain file whose listFiles returns null, gives 0.
     */
    public final long getDirSize(File file) {
        if (file != null && file.exists()) {
            File[] listFiles = file.listFiles();
            if (listFiles == null) {
                return 0L;
            }
            long size = 0;
            for (File child : listFiles) {
                size += child.isDirectory() ? getDirSize(child) : child.length();
            }
            return size;
        }
        return 0L;
    }
}
