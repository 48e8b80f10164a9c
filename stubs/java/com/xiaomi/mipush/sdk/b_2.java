/* Stand-in for the Xiaomi MiPush SDK (not served; its names are obfuscated as the app calls them):
 * the result of a command (e.g. "register"): b() the command, c() its arguments, e() the result
 * code (0 = success). */
package com.xiaomi.mipush.sdk;

import java.util.List;

public class b_2 {
    private final String command;
    private final List<String> arguments;
    private final long resultCode;

    public b_2(String command, List<String> arguments, long resultCode) {
        this.command = command;
        this.arguments = arguments;
        this.resultCode = resultCode;
    }

    public String b() {
        return command;
    }

    public List<String> c() {
        return arguments;
    }

    public long e() {
        return resultCode;
    }
}
