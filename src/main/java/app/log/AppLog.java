/*
 * Static logging helpers. Each of the four level methods writes to Android's Log with the same
 * tag, then passes a one-letter level, the tag and the text to appendEntry.
 */
package app.log;

public abstract class AppLog {
    public static final java.util.concurrent.atomic.AtomicBoolean enabled = new java.util.concurrent.atomic.AtomicBoolean(false);
    public static final java.util.ArrayList logBuffer = new java.util.ArrayList();
    public static final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    public static void debug(String tag, String message) {
        android.util.Log.d(tag, message);
        appendEntry("D", tag, message);
    }

    public static void appendEntry(String level, String tag, String message) {
        // Intentionally empty.
    }

    public static void error(String tag, String message, Throwable ex) {
        android.util.Log.e(tag, message, ex);
        // The stack trace is added to the appended text after a newline, while Log.e receives the
        // throwable itself.
        appendEntry("E", tag, message + "\n" + android.util.Log.getStackTraceString(ex));
    }

    /**
     * Works like error but takes no throwable, so no stack trace is added.
     */
    public static void errorMessage(String tag, String message) {
        android.util.Log.e(tag, message);
        appendEntry("E", tag, message);
    }

    public static void info(String tag, String message) {
        android.util.Log.i(tag, message);
        appendEntry("I", tag, message);
    }

    public static void warn(String tag, String message) {
        android.util.Log.w(tag, message);
        appendEntry("W", tag, message);
    }
}
