/* Stand-in for the Xiaomi MiPush SDK (not served; its names are obfuscated as the app calls them):
 * the command names; a_7 is the name a command result carries (see mipush.sdk.b_2.b()). */
package com.xiaomi.push;

public enum ee_2 {
    COMMAND_REGISTER("register"),
    COMMAND_UNREGISTER("unregister");

    public final String a_7;

    ee_2(String name) {
        this.a_7 = name;
    }
}
