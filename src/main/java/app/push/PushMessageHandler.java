/*
 * Handles register and unregister results by updating any pending entry and sending a command
 * report through CommandResultReporter.
 */
package app.push;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.push.ee_2;
import com.xiaomi.push.hh;
import com.xiaomi.push.hn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class PushMessageHandler {
    /**
     * Keyed by the package name that c_5() returns. onRegisterResult reads PushRegistry.Entry
     * values from this map.
     */
    public static Map pendingRegistrations = new HashMap<>();
    public static Map pendingCallbacks = new HashMap<>();

    public static void onRegisterResult(Context context, hh registerResult) {
        String packageName = registerResult.c_5();
        String errorMessage = null;
        // Only when a_8() is zero is the pending entry updated with e_5 and f_4 and saved to
        // PushRegistry. The entry also stays in this map.
        if (registerResult.a_8() == 0L) {
            PushRegistry.Entry callback = (PushRegistry.Entry) pendingRegistrations.get(packageName);
            if (callback != null) {
                callback.update(registerResult.e_5, registerResult.f_4);
                PushRegistry.getInstance(context).put(packageName, callback);
            }
        }
        List<String> messages = null;
        // A null or empty e_5 leaves messages null rather than an empty list.
        if (!TextUtils.isEmpty(registerResult.e_5)) {
            messages = new ArrayList<>();
            messages.add(registerResult.e_5);
        }
        // errorMessage is always null on this path.
        CommandResultReporter.report(ee_2.COMMAND_REGISTER.a_7, messages, registerResult.a_9, registerResult.d_4, errorMessage, null);
    }

    public static void onUnregisterResult(Context context, hn unregisterResult) {
        String errorMessage = null;
        CommandResultReporter.report(ee_2.COMMAND_UNREGISTER.a_7, null, unregisterResult.a_8, unregisterResult.d_4, errorMessage, null);
        // a_7() runs only after the report has been sent.
        unregisterResult.a_7();
    }

}
