/*
 * Holds two device identifiers, imei and oaid, as public strings with getters and a toString for
 * debugging.
 */
package com.drasabex.app.news.lib_analysis.entity;

import android.text.TextUtils;

public class UniqueId {

    public String imei;
    public String oaid;

    public String getImei() {
        return imei;
    }

    public String getOaid() {
        return oaid;
    }

    /**
     * True only when both ids are null or empty; one non-empty id is enough to make it false.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(imei) && TextUtils.isEmpty(oaid);
    }

    @Override
    public String toString() {
        return "UniqueId{" +
                "imei='" + imei + '\'' +
                ", oaid='" + oaid + '\'' +
                '}';
    }
}
