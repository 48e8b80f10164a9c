/* Stand-in for the Xiaomi MiPush SDK (not served; its names are obfuscated as the app calls them):
 * an unregister result: a_8 the result code (0 = success), d_4 the reason; a_7() tells whether it succeeded. */
package com.xiaomi.push;

public class hn {
    public long a_8;
    public String d_4;

    public hn(long resultCode, String reason) {
        this.a_8 = resultCode;
        this.d_4 = reason;
    }

    public boolean a_7() {
        return a_8 == 0;
    }
}
