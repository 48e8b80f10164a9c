/*
 * Reads the device IMEI from TelephonyManager after checking the phone-state permission that fits
 * the running API level. It returns an empty string when the permission is not granted, the
 * service is absent, the value is shorter than 15 characters or any exception is thrown, so
 * callers test for an empty result instead of catching.
 */
package com.drasabex.app.news.spgtx.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

/**
 * 负责获取设备 IMEI，并在 API 29+ 上使用 READ_PRIVILEGED_PHONE_STATE 权限判断。
 */
public abstract class ImeiProvider {

    /**
     * 根据系统版本返回需要检查的电话状态权限。
     */
    private static String getRequiredPhoneStatePermission() {
        // API 29 (Q) and above check the privileged permission, earlier levels the ordinary one.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? "android.permission.READ_PRIVILEGED_PHONE_STATE"
                : "android.permission.READ_PHONE_STATE";
    }

    /**
     * 校验 IMEI 是否有效（最小长度15位）。
     */
    public static boolean isValidImei(String imei) {
        // Only the length is checked, e.g. a 14-character value fails while any string of 15 or
        // more characters passes, digits or not.
        return imei != null && imei.length() >= 15;
    }

    /**
     * 获取设备 IMEI，权限不足或发生异常时返回空字符串。
     */
    public static String getDeviceImei(Context context) {
        try {
            String permission = getRequiredPhoneStatePermission();
            // 检查是否已经获得了需要的权限
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    // 兼容 Android 8.0 (API 26) 以上的获取方式
                    String imei;
                    // getImei(int) exists only from API 26, so older levels fall back to
                    // getDeviceId(int); slot 0 is read on both paths.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        imei = tm.getImei(0);
                    } else {
                        imei = tm.getDeviceId(0);
                    }
                    // A null or short value falls through to the empty-string return.
                    if (isValidImei(imei)) {
                        return imei;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
