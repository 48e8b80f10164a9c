/* Stand-in for the Xiaomi MiPush SDK (not served; its names are obfuscated as the app calls them):
 * a register result: c_5() the package, a_8() / a_9 the result code (0 = success), d_4 the
 * reason, e_5 the registration id, f_4 the registration secret. */
package com.xiaomi.push;

public class hh {
    private final String packageName;
    public long a_9;
    public String d_4;
    public String e_5;
    public String f_4;

    public hh(String packageName, long resultCode, String reason, String regId, String regSecret) {
        this.packageName = packageName;
        this.a_9 = resultCode;
        this.d_4 = reason;
        this.e_5 = regId;
        this.f_4 = regSecret;
    }

    public String c_5() {
        return packageName;
    }

    public long a_8() {
        return a_9;
    }
}
