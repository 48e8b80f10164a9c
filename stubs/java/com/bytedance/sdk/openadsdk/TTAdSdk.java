/* Stand-in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk, not served by any registry): init and
 * start answer success through their callbacks on the main thread; getAdManager() makes loaders. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

import stubs.ads.AdStubs;

public final class TTAdSdk {
    private static TTAdConfig config;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        Log.i("TTAdSdk", "init appId=" + adConfig.getAppId());
    }

    public static void init(Context context, TTAdConfig adConfig, final InitCallback callback) {
        init(context, adConfig);
        if (callback != null) AdStubs.post(callback::success);
    }

    /** Fails like the SDK when init has not run first. */
    public static void start(final Callback callback) {
        if (callback == null) return;
        if (config == null) AdStubs.post(() -> callback.fail(4000, "TTAdSdk not initialised"));
        else AdStubs.post(callback::success);
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }
}
