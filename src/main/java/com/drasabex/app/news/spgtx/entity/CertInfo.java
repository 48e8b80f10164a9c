/*
 * Plain holder for one certificate's details: its text, name, a two-slot validity period and
 * expired and not-yet-valid flags. toString prints everything except the certificate text.
 */
package com.drasabex.app.news.spgtx.entity;

import java.util.Arrays;
import java.util.Date;

public class CertInfo {
    /**
     * Both slots start as null until a caller fills them.
     */
    public Date[] validityPeriod = new Date[2];

    public String cert;
    public boolean isExpired;
    public String name;
    public boolean isNotYetValid;

    @Override
    public String toString() {
        return "CertInfo{" +
            "validityPeriod=" + Arrays.toString(validityPeriod) +
            ", isExpired=" + isExpired +
            ", name='" + name + '\'' +
            ", isNotYetValid=" + isNotYetValid +
            '}';
    }
}
