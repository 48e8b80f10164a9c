/*
 * Returns the device IMEI, or "" whenever it cannot be read. That includes no context, Android 10
 * or later, a missing permission, no telephony service, a null id, and a runtime exception from
 * the system.
 */
package com.drasabex.app.news.lib_base.utils.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

/** The device IMEI where the system still gives it (before Android 10, with the phone-state permission); else "". */
public final class ImeiUtils {
    private ImeiUtils() {
    }

    @SuppressWarnings({"deprecation", "MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        // The checks short-circuit in order, so the permission is never checked with a null
        // context or on Android 10 and later.
        if (context == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }
}
