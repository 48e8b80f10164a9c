/* Stand-in for the Tencent GDT (YLH) ad SDK (com.qq.e, not served by any registry): init;
 * start() answers onStartSuccess on the main thread, or onStartFailed when initWithoutStart did not run. */
package com.qq.e.comm.managers;

import android.content.Context;
import android.util.Log;

import stubs.ads.AdStubs;

public final class GDTAdSdk {
    private static String appId;

    private GDTAdSdk() {
    }

    public static void initWithoutStart(Context context, String id) {
        appId = id;
        Log.i("GDTAdSdk", "init appId=" + id);
    }

    public static void start(final OnStartListener listener) {
        if (listener == null) return;
        if (appId == null) AdStubs.post(() -> listener.onStartFailed(new IllegalStateException("GDTAdSdk not initialised")));
        else AdStubs.post(listener::onStartSuccess);
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }
}
