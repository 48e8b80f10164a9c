/* Stand-in for the device OAID getter library (not served; R8-renamed, named as its callers name
 * it; the real one asks the phone vendor's OAID service): a(context, callback) answers, on the
 * main thread, the device's OAID derived from ANDROID_ID (the same id UMConfigure.getOaid answers),
 * or b(exception) when the device id cannot be read. */
package q4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.UUID;

public class a_2 {
    public static void a(Context context, b_2 callback) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            String androidId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            String oaid = UUID.nameUUIDFromBytes(("oaid/" + androidId).getBytes()).toString();
            main.post(() -> callback.a(oaid));
        } catch (RuntimeException e) {
            main.post(() -> callback.b(e));
        }
    }
}
