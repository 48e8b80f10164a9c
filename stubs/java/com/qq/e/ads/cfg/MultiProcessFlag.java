/* Stand-in for the Tencent GDT (YLH) ad SDK (com.qq.e, not served by any registry): the
 * multi-process switch. */
package com.qq.e.ads.cfg;

public final class MultiProcessFlag {
    static boolean multiProcess;

    private MultiProcessFlag() {
    }

    public static void setMultiProcess(boolean multi) {
        multiProcess = multi;
    }
}
