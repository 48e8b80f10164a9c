/* Stand-in for Huawei HMS Push (not served; the real one asks Huawei's push service): getToken
 * answers a token derived from the app package, the device (ANDROID_ID) and the vendor. */
package com.huawei.hms.aaid;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.util.UUID;

public class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    /** Blocking in the real SDK; here it answers at once. */
    public String getToken(String appId, String scope) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String token = UUID.nameUUIDFromBytes((context.getPackageName() + "/" + androidId + "/huawei")
                .getBytes()).toString().replace("-", "");
        Log.d("HmsInstanceId", "getToken appId=" + appId + " scope=" + scope + " -> " + token);
        return token;
    }
}
