/* Stand-in for the Umeng common SDK (not served; the real one reports to Umeng's servers):
 * init calls succeed and are logged, getOaid answers an id derived from the device. */
package com.umeng.commonsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.UUID;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static volatile boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String key, String channelName) {
        log("preInit appKey=" + key + " channel=" + channelName);
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        log("submitPolicyGrantResult " + granted);
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        log("init appKey=" + key + " channel=" + channelName + " deviceType=" + deviceType);
    }

    /** Answers the device's OAID (stable per device) on the main thread. */
    public static void getOaid(Context context, final OnGetOaidListener listener) {
        String androidId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        final String oaid = UUID.nameUUIDFromBytes(("oaid/" + androidId).getBytes()).toString();
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetOaid(oaid));
    }

    private static void log(String msg) {
        if (logEnabled) Log.d("UMConfigure", msg);
    }
}
