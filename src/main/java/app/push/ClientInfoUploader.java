/*
 * Keeps one shared callback and rebuilds the PushLog logger from it and the context whenever
 * setClient or uploadClient runs.
 */
package app.push;

import android.content.Context;

import com.xiaomi.push.dd_2;
import com.xiaomi.push.de_2;

public abstract class ClientInfoUploader {
    public static boolean enabled = false;
    public static logging.ContentActionCallback client;

    public static logging.ContentActionCallback getClient() {
        return client;
    }

    public static void setClient(Context context, logging.ContentActionCallback cb) {
        // The callback is stored before uploadClient reads it, so the new logger already uses it.
        client = cb;
        uploadClient(context);
    }

    // While the flag is set, neither the client nor the context-based target is passed on.
    public static void uploadClient(Context context) {
        logging.ContentActionCallback cb = null;
        // i ends up 1 only when a client exists and enabled is false. For example, a set client
        // with enabled false gives cb = client.
        int i = 0;
        if (client != null) {
            i = 1;
        }
        if (enabled) {
            i = 0;
        }
        if (i != 0) {
            cb = client;
        }
        de_2 contextTarget = null;
        if (!enabled) {
            contextTarget = de_2.a(context);
        }
        // Each call replaces the previous logger.
        logging.PushLog.setLogger(new dd_2(cb, contextTarget));
    }
}
