/*
 * Stores the wall-clock time of the last connect in the "mipush_extra" preferences and compares
 * against it. Both preference methods lock the class, so a save and a check never overlap.
 */
package app.push;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class HuaweiRegistration {

    public static boolean enabled = false;

    public static boolean isEnabled() {
        if (enabled) return true; else return false;
    }

    public static synchronized void saveLastConnectTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences("mipush_extra", 0);
        // commit writes synchronously, so a following isConnectTimeout sees the new time.
        sp.edit().putLong("last_connect_time", System.currentTimeMillis()).commit();
    }

    public static void registerHuawei(Context context) {
        PushService callback = PushServiceManager.getInstance(context).getService(PushServiceType.ASSEMBLE_PUSH_HUAWEI);
        if (callback != null) {
            callback.register();
        }
    }

    // True when more than five seconds have passed since the last saved connect time.
    public static synchronized boolean isConnectTimeout(Context context) {
        SharedPreferences sp = context.getSharedPreferences("mipush_extra", 0);
        // With no saved time, the default of -1 makes the gap huge, so the check returns true.
        long connectTime = sp.getLong("last_connect_time", -1L);
        // abs also counts a saved time more than 5000 ms in the future, such as after the clock is
        // set back.
        return Math.abs(System.currentTimeMillis() - connectTime) > 5000L;
    }
}
