/* Stand-in for the Xiaomi MiPush SDK's log facade (not served; named as its callers name it):
 * lines go to the logger set with setLogger, else to android.util.Log. */
package logging;

import android.util.Log;

public class PushLog {
    private static volatile ContentActionCallback logger;

    public static void setLogger(ContentActionCallback newLogger) {
        logger = newLogger;
    }

    public static void log(String content) {
        ContentActionCallback current = logger;
        if (current != null) current.log(content);
        else Log.d("MiPush", content);
    }
}
