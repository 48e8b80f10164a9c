package com.drasabex.app.news.lib_base.utils.util;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Collection;

/** Small shared helpers of the data-binding version's modules. */
public final class CommonUtils {
    private static final Gson GSON = new Gson();

    private CommonUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** Parses json; null when it is empty or malformed. */
    public static <T> T fromJsonSafe(String json, Class<T> type) {
        return fromJsonSafe(json, (Type) type);
    }

    public static <T> T fromJsonSafe(String json, Type type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Clips the view to a rounded rectangle of the given radius in pixels. */
    public static void setClipViewCornerRadius(View view, final int radius) {
        if (view == null) {
            return;
        }
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
