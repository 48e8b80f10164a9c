/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served by any registry): the privacy
 * permission switches, kept for the stand-in to read. */
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    static boolean location, storage, oaid, deviceInfo;

    public static void setPermissionLocation(boolean allow) {
        location = allow;
    }

    public static void setPermissionStorage(boolean allow) {
        storage = allow;
    }

    public static void setPermissionOAID(boolean allow) {
        oaid = allow;
    }

    public static void setPermissionDeviceInfo(boolean allow) {
        deviceInfo = allow;
    }
}
