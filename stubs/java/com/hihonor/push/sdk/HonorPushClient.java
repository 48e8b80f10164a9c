/* Stand-in for the Honor push SDK (not served; the real one asks Honor's push service):
 * getPushToken answers, on the main thread, a token derived from the app package, the device
 * (ANDROID_ID) and the vendor; before init it fails as the SDK would. */
package com.hihonor.push.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.UUID;

public class HonorPushClient {
    private static final HonorPushClient INSTANCE = new HonorPushClient();
    private volatile Context context;

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean autoInitToken) {
        this.context = context.getApplicationContext();
    }

    public void getPushToken(HonorPushCallback<String> callback) {
        Context ctx = context;
        Handler main = new Handler(Looper.getMainLooper());
        if (ctx == null) {
            main.post(() -> callback.onFailure(-1, "HonorPushClient not initialized"));
            return;
        }
        String androidId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        String token = UUID.nameUUIDFromBytes((ctx.getPackageName() + "/" + androidId + "/honor")
                .getBytes()).toString().replace("-", "");
        main.post(() -> callback.onSuccess(token));
    }
}
