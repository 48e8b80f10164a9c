/* Merge scaffold (drop at merge): placeholder so the ad row holders compile until helper "ads" lands the real AdViewHelper. */
package com.drasabex.app.news.spgtx.util;

import android.view.View;
import android.view.ViewGroup;

public final class AdViewHelper {
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
