package com.drasabex.app.news.spgtx.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** Small view chores of the ad rows: detaching an ad view before it is added again, design-unit sizes. */
public final class AdViewHelper {
    private AdViewHelper() {}

    /** Readies an ad view for a new container: a view that still has a parent cannot be added. */
    public static void bind(View adView) {
        removeFromParent(adView);
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    /** Design units (1080 across the screen) to pixels of this screen. */
    public static int scalePx(Activity activity, float designUnits) {
        return (int) (designUnits * activity.getResources().getDisplayMetrics().widthPixels / 1080f);
    }
}
