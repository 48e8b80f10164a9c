/* Stand-in for the Kuaishou content/ad SDK (com.kwad.sdk, not served by any registry): start and
 * the load manager. */
package com.kwad.sdk.api;

import android.util.Log;

public final class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    static boolean started;

    private KsAdSDK() {
    }

    public static void start() {
        started = true;
        Log.i("KsAdSDK", "start");
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
