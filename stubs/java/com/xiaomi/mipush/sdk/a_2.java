/* Stand-in for the Xiaomi MiPush SDK (not served; its names are obfuscated as the app calls them):
 * the push client. I(context, appId, appKey) registers: the registration id is derived from the
 * app package, the device (ANDROID_ID) and the vendor, and answered to the app's receiver as a
 * "register" command result. sendMessage hands a message to the receiver as the push service
 * would. */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class a_2 {
    public static final String MESSAGE_ARRIVED = "arrived";
    public static final String MESSAGE_CLICKED = "clicked";
    public static final String MESSAGE_PASS_THROUGH = "pass_through";

    public static void I(Context context, String appId, String appKey) {
        String androidId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        String regId = UUID.nameUUIDFromBytes((context.getPackageName() + "/" + androidId + "/xiaomi")
                .getBytes()).toString().replace("-", "");
        Log.d("MiPush", "register appId=" + appId + " -> " + regId);
        ArrayList<String> args = new ArrayList<>();
        args.add(regId);
        PushMessageReceiver.deliver(context, new Intent()
                .putExtra(PushMessageReceiver.EXTRA_KIND, PushMessageReceiver.KIND_COMMAND)
                .putExtra("command", "register").putStringArrayListExtra("args", args).putExtra("result", 0L));
    }

    /** Hands a message (kind: MESSAGE_ARRIVED, MESSAGE_CLICKED or MESSAGE_PASS_THROUGH) to the app's receivers. */
    public static void sendMessage(Context context, String kind, String content, Map<String, String> extra) {
        PushMessageReceiver.deliver(context, new Intent()
                .putExtra(PushMessageReceiver.EXTRA_KIND, kind).putExtra("content", content)
                .putExtra("extra", extra == null ? null : new HashMap<>(extra)));
    }
}
