/* Stand-in for the Xiaomi MiPush SDK (not served; its names are obfuscated as the app calls them):
 * a push message: b() its content, c() its extra key-value pairs. */
package com.xiaomi.mipush.sdk;

import java.util.Map;

public class c_2 {
    private final String content;
    private final Map<String, String> extra;

    public c_2(String content, Map<String, String> extra) {
        this.content = content;
        this.extra = extra;
    }

    public String b() {
        return content;
    }

    public Map<String, String> c() {
        return extra;
    }
}
