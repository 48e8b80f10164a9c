/*
 * Re-registers the COS push service only while enabled is set and no registration has run in the
 * last five minutes.
 */
package app.push;

import android.content.Context;
import android.os.SystemClock;

import logging.PushLog;

public abstract class CosRegisterThrottle {
    public static long lastRegisterTime;
    public static volatile boolean enabled;

    // Registers again at most once every five minutes.
    public static void registerCosThrottled(Context context) {
        // elapsedRealtime counts from boot, so changes to the wall clock do not shift the window.
        long now = SystemClock.elapsedRealtime();
        if (!isEnabled()) {
            return;
        }
        // A value of zero or less means no earlier call. Otherwise 300 * 1000 ms must pass: a last
        // time of 1,000,000 first allows a call at now = 1,300,000.
        if (lastRegisterTime <= 0 || lastRegisterTime + 300 * 1000L <= now) {
            // The time is stored before registerCos runs, so the window starts even when no
            // service is found.
            lastRegisterTime = now;
            registerCos(context);
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void registerCos(Context context) {
        PushService callback = PushServiceManager.getInstance(context).getService(PushServiceType.ASSEMBLE_PUSH_COS);
        if (callback != null) {
            PushLog.log("ASSEMBLE_PUSH :  register cos when network change!");
            callback.register();
        }
    }
}
