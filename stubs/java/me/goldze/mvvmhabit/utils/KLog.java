/* Replacement for MVVMHabit's KLog (me.goldze.mvvmhabit, JitPack only, not served): logs through
   android.util.Log under the caller's tag (or "KLog"), switched on or off by init(). */
package me.goldze.mvvmhabit.utils;

import android.util.Log;

/**
 * Unlike MVVMHabit's KLog, each message goes out as one bare logcat line, with no header naming
 * the caller's file, line and method, and long text is not split.
 */
public final class KLog {
    private static final String DEFAULT_TAG = "KLog";
    private static boolean showLog = true;

    private KLog() {
    }

    public static void init(boolean isShowLog) {
        showLog = isShowLog;
    }

    public static void d(Object msg) {
        print(Log.DEBUG, null, msg);
    }

    public static void d(String tag, Object... objects) {
        print(Log.DEBUG, tag, objects);
    }

    public static void i(Object msg) {
        print(Log.INFO, null, msg);
    }

    public static void i(String tag, Object... objects) {
        print(Log.INFO, tag, objects);
    }

    public static void w(Object msg) {
        print(Log.WARN, null, msg);
    }

    public static void w(String tag, Object... objects) {
        print(Log.WARN, tag, objects);
    }

    public static void e(Object msg) {
        print(Log.ERROR, null, msg);
    }

    public static void e(String tag, Object... objects) {
        print(Log.ERROR, tag, objects);
    }

    private static void print(int priority, String tag, Object... objects) {
        if (!showLog) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        if (objects == null) {
            sb.append("null");
        } else {
            for (Object o : objects) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(o instanceof Throwable ? Log.getStackTraceString((Throwable) o) : String.valueOf(o));
            }
        }
        Log.println(priority, tag == null || tag.isEmpty() ? DEFAULT_TAG : tag, sb.toString());
    }
}
