/* Stand-in for the Tencent GDT (YLH) ad SDK (com.qq.e, not served by any registry): the global
 * privacy and user-data settings, kept for the stand-in to read. */
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public final class GlobalSetting {
    static final Map<String, Object> SETTINGS = new HashMap<>();

    private GlobalSetting() {
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        SETTINGS.put("privacy", info);
    }

    public static void setAgreeReadDeviceId(boolean agree) {
        SETTINGS.put("deviceId", agree);
    }

    public static void setAgreeReadAndroidId(boolean agree) {
        SETTINGS.put("androidId", agree);
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        SETTINGS.put("installStatus", enable);
    }

    public static void setExtraUserData(Map<String, String> data) {
        SETTINGS.put("extraUserData", data);
    }

    public static void setConvOptimizeInfo(Map<String, Boolean> info) {
        SETTINGS.put("convOptimize", info);
    }
}
