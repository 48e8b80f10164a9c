/* Stand-in for the Xiaomi MiPush SDK (not served; its names are obfuscated as the app calls them):
 * a_7() gives the next retry delay in ms, doubling from 2000 up to 8000. */
package com.xiaomi.push;

public class y_2 {
    private static int next = 2000;

    public static synchronized int a_7() {
        int delay = next;
        next = Math.min(next * 2, 8000);
        return delay;
    }
}
