/*
 * Passes messages to KLog only when BuildHolder reports a debug build. Before BuildHolder.init
 * runs, DEBUG is false, so every message is dropped.
 */
package com.drasabex.app.news.lib_base.utils.util;

import com.drasabex.app.news.lib_base.utils.BuildHolder;

import me.goldze.mvvmhabit.utils.KLog;

/** Debug log of the modules: written only in debug builds. */
public final class DebugLogUtil {
    private DebugLogUtil() {
    }

    public static void d(String tag, String msg) {
        if (BuildHolder.INSTANCE.getDEBUG()) {
            KLog.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (BuildHolder.INSTANCE.getDEBUG()) {
            KLog.e(tag, msg);
        }
    }
}
