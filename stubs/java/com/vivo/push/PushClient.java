/* Stand-in for the vivo push SDK (not served; the real one asks vivo's push service):
 * turnOnPush succeeds and answers state 0 on the main thread. */
package com.vivo.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class PushClient {
    private static PushClient instance;
    private final Context context;

    private PushClient(Context context) {
        this.context = context;
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) instance = new PushClient(context.getApplicationContext());
        return instance;
    }

    public void turnOnPush(IPushActionListener listener) {
        Log.d("VivoPush", "turnOnPush for " + context.getPackageName());
        new Handler(Looper.getMainLooper()).post(() -> listener.onStateChanged(0));
    }
}
