/* Stand-in for the Xiaomi MiPush SDK (not served; its names are obfuscated as the app calls them):
 * the receiver base class. The push service (here a_2) hands each command result or message to the
 * app's receivers declared in the manifest as an intent; onReceive turns it into b_2 / c_2 and
 * calls a (command result), b (notification arrived), c (notification clicked) or e (pass-through
 * message). */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    static final String EXTRA_KIND = "mipush_kind";
    static final String KIND_COMMAND = "command";

    public void a(Context context, b_2 command) {
    }

    public void b(Context context, c_2 message) {
    }

    public void c(Context context, c_2 message) {
    }

    public void e(Context context, c_2 message) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra(EXTRA_KIND);
        if (KIND_COMMAND.equals(kind)) {
            a(context, new b_2(intent.getStringExtra("command"), intent.getStringArrayListExtra("args"),
                    intent.getLongExtra("result", -1L)));
            return;
        }
        c_2 message = new c_2(intent.getStringExtra("content"), (Map<String, String>) intent.getSerializableExtra("extra"));
        if (a_2.MESSAGE_ARRIVED.equals(kind)) b(context, message);
        else if (a_2.MESSAGE_CLICKED.equals(kind)) c(context, message);
        else if (a_2.MESSAGE_PASS_THROUGH.equals(kind)) e(context, message);
    }

    /** Hands the intent, on the main thread, to every PushMessageReceiver the app's manifest declares. */
    static void deliver(Context context, Intent intent) {
        final Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> {
            ActivityInfo[] receivers = null;
            try {
                PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_RECEIVERS);
                receivers = info.receivers;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            int delivered = 0;
            for (ActivityInfo receiver : receivers == null ? new ActivityInfo[0] : receivers) {
                try {
                    Class<?> type = Class.forName(receiver.name, true, app.getClassLoader());
                    if (!PushMessageReceiver.class.isAssignableFrom(type)) continue;
                    ((BroadcastReceiver) type.getDeclaredConstructor().newInstance())
                            .onReceive(app, new Intent(intent).setClassName(app, receiver.name));
                    delivered++;
                } catch (ReflectiveOperationException e) {
                    Log.w("MiPush", "cannot create receiver " + receiver.name, e);
                }
            }
            if (delivered == 0) Log.w("MiPush", "no PushMessageReceiver declared in the manifest");
        });
    }
}
