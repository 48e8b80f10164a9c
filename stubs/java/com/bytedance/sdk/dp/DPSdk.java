/* Stand-in for the Douyin content SDK (com.bytedance.sdk.dp, not served by any registry): init answers
 * success through the config's init listener on the main thread. */
package com.bytedance.sdk.dp;

import android.content.Context;
import android.util.Log;

import stubs.ads.AdStubs;

public final class DPSdk {
    private DPSdk() {
    }

    public static void init(Context context, String settingsFile, final DPSdkConfig config) {
        Log.i("DPSdk", "init with " + settingsFile);
        if (config != null && config.initListener != null) AdStubs.post(() -> config.initListener.onInitComplete(true, "success"));
    }
}
