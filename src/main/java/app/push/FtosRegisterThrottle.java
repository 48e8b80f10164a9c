/*
 * Re-registers the FTOS push service only while enabled is set and no registration has run in the
 * last five minutes.
 */
package app.push;

import android.content.Context;
import android.os.SystemClock;

import logging.PushLog;

public abstract class FtosRegisterThrottle {
    public static long lastRegisterTime;
    public static volatile boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    // Registers again at most once every five minutes.
    public static void registerFtosThrottled(Context context) {
        // elapsedRealtime counts from boot, so changes to the wall clock do not shift the window.
        long now = SystemClock.elapsedRealtime();
        if (!isEnabled()) {
            return;
        }
        // A value of zero or less means no earlier call. Otherwise 300 * 1000 ms must pass: a last
        // time of 1,000,000 first allows a call at now = 1,300,000.
        if (lastRegisterTime <= 0 || lastRegisterTime + 300 * 1000L <= now) {
            // The time is stored before registerFtos runs, so the window starts even when no
            // service is found.
            lastRegisterTime = now;
            registerFtos(context);
        }
    }

    public static void registerFtos(Context context) {
        PushService callback = PushServiceManager.getInstance(context).getService(PushServiceType.ASSEMBLE_PUSH_FTOS);
        if (callback != null) {
            PushLog.log("ASSEMBLE_PUSH :  register fun touch os when network change!");
            callback.register();
        }
    }
}
