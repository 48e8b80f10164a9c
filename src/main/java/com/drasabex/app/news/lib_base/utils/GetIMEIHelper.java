/*
 * Produces a device identifier by trying sources in a fixed order. It tries the IMEI from
 * DeviceUtils, then system properties read through reflection on android.os.SystemProperties, then
 * the Android ID prefixed "aid-", then a random UUID prefixed "uid-", and falls back to
 * DEFAULT_IMEI only if all of those are empty. getUUID builds a new random value on each call and
 * nothing here stores it, so a device that reaches that step gets a different identifier on each
 * call. getIMEI runs the whole chain under one static lock.
 */
package com.drasabex.app.news.lib_base.utils;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class GetIMEIHelper  {


    private static final String DEFAULT_VALUE = "";

    public static final String DEFAULT_IMEI = "00000000000000";

    /**
     * Property names tried in list order; the first non-empty value wins.
     */
    private static final List<String> sPropList = new ArrayList<String>();
    /**
     * Taken only by getIMEI, so two callers never run the lookup chain at the same time.
     */
    private static Object LOCK = new Object();

    static {
        sPropList.add("persist.sys.imei_for_y3");
        sPropList.add("persist.sys.imei1_for_y3");
        sPropList.add("persist.sys.meid_for_y3");
        sPropList.add("persist.radio.imei");
        sPropList.add("persist.radio.imei1");
        sPropList.add("persist.radio.meid");
    }


    public static String getIMEI(Context ctx) {
        synchronized (LOCK) {
            String imei = DeviceUtils.getImei(ctx);
            if (!TextUtils.isEmpty(imei)){
                return imei;
            }

            String imei3 = getOtherImei(ctx);
            if (!TextUtils.isEmpty(imei3)){
                return imei3;
            }

            //都没有获取到，使用默认的imei号兜底
            return DEFAULT_IMEI;
        }
    }

    private static String getOtherImei(Context ctx) {
        String imei3 = getIMEIFromSystemProperty();
        if (!TextUtils.isEmpty(imei3)){
            return imei3;
        }

        String aid = getAndroidId(ctx);
        if (!TextUtils.isEmpty(aid)) {
            return aid;
        }

        String uuid = getUUID();
        if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        }

        return null;
    }


    private static String getIMEIFromSystemProperty() {
        for (String propName : sPropList) {
            String imei = getSystemProp(propName);
            if (!TextUtils.isEmpty(imei)) return imei;
        }

        // Returned when no listed property yields a non-empty value, so getOtherImei moves on to
        // the Android ID.
        return DEFAULT_VALUE;
    }

    private static String getSystemProp(String propName) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method getMethod = clazz.getMethod("get", new Class<?>[] { String.class, String.class });
            // get is static, so the invoke target is null; the second argument is the value
            // returned for an unset property. Any reflection failure is printed and also yields
            // DEFAULT_VALUE.
            String name = (String) getMethod.invoke(null, new Object[] { propName, DEFAULT_VALUE });
            return name;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return DEFAULT_VALUE;
    }

    private static String getAndroidId(Context context) {
        try {
            String aid = DeviceUtils.getAndroidId(context);
            if (TextUtils.isEmpty(aid)) {
                return "";
            }
            // The prefix keeps an Android ID distinguishable from an IMEI or a UUID in the
            // returned string.
            return "aid-" + aid;
        } catch (Exception e) {
            return "";
        }
    }

    private static String getUUID() {
        try {
            String uuid = UUID.randomUUID().toString();
            return "uid-" + uuid;
        } catch (Exception e) {
            return "";
        }
    }
}
