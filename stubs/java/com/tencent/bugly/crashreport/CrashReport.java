/* Stand-in for Tencent Bugly crash reporting (not served; the real one uploads crashes to Bugly's
 * servers): initCrashReport installs a handler that logs an uncaught crash and hands it on to the
 * previous handler; nothing is sent. */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static boolean installed;

    public static synchronized void initCrashReport(Context context, String appId, boolean debug) {
        Log.d("CrashReport", "initCrashReport appId=" + appId + " debug=" + debug);
        if (installed) return;
        installed = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e("CrashReport", "crash in " + thread.getName(), e);
            if (previous != null) previous.uncaughtException(thread, e);
        });
    }
}
