/* Stand-in for the Heytap (OPPO) push SDK (not served; the real one asks OPPO's push service):
 * register answers, on the main thread, a registration id derived from the app package, the
 * device (ANDROID_ID) and the vendor. */
package com.heytap.msp.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public class HeytapPushManager {
    public static void init(Context context, boolean debug) {
        Log.d("HeytapPush", "init debug=" + debug);
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        String androidId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        String regId = UUID.nameUUIDFromBytes((context.getPackageName() + "/" + androidId + "/oppo")
                .getBytes()).toString().replace("-", "");
        new Handler(Looper.getMainLooper()).post(() -> callback.onRegister(0, regId));
    }
}
