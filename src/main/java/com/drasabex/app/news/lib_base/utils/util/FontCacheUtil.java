/*
 * Keeps one Typeface per asset path in a static map shared across threads. The first call for a
 * path loads the font from assets and caches the result, including null when loading failed. Later
 * calls therefore neither retry nor throw, and the view's typeface is left unchanged.
 */
package com.drasabex.app.news.lib_base.utils.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/** Loads typefaces from the app's assets once and keeps them; a missing font leaves the view's typeface as it is. */
public final class FontCacheUtil {
    private static final Map<String, Typeface> CACHE = new HashMap<>();

    private FontCacheUtil() {
    }

    public static void setTextAppearance(TextView textView, String assetPath, Context context) {
        if (textView == null || context == null) {
            return;
        }
        Typeface typeface;
        // The map is a plain HashMap, so every read and write happens under this lock.
        synchronized (CACHE) {
            typeface = CACHE.get(assetPath);
            // containsKey tells a cached failure, stored as a null value, apart from a path that
            // was never tried.
            if (typeface == null && !CACHE.containsKey(assetPath)) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
                } catch (RuntimeException e) {
                    typeface = null;
                }
                CACHE.put(assetPath, typeface);
            }
        }
        // The typeface is applied outside the lock, so the lock covers only the map.
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
    }
}
