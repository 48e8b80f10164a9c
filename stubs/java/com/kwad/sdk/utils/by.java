/* Stand-in for the Kuaishou content/ad SDK (com.kwad.sdk, not served by any registry): its minified
 * UI-thread helper, which the app's adapters use to post work to the main thread. */
package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;

public final class by {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private by() {
    }

    /** Runs r at once on the main thread, else posts it there. */
    public static void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }
}
