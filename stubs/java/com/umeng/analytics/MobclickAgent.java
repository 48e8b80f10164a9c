/* Stand-in for the Umeng analytics SDK (not served; it would send events to Umeng's servers):
 * events are kept in memory and logged, nothing is sent. */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    private static final int MAX_EVENTS = 500;
    private static final List<String> EVENTS = new ArrayList<>();

    public static void onEvent(Context context, String eventId) {
        record(eventId, null);
    }

    public static void onEvent(Context context, String eventId, String label) {
        record(eventId, label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        record(eventId, params == null ? null : String.valueOf(params));
    }

    /** Called before the app kills its own process: the in-memory events go with it. */
    public static void onKillProcess(Context context) {
        synchronized (EVENTS) {
            Log.i("MobclickAgent", "onKillProcess, " + EVENTS.size() + " events kept, none sent");
        }
    }

    /** The events recorded so far, oldest first ("id" or "id label"). */
    public static List<String> getEvents() {
        synchronized (EVENTS) {
            return Collections.unmodifiableList(new ArrayList<>(EVENTS));
        }
    }

    private static void record(String eventId, String value) {
        String event = value == null ? eventId : eventId + " " + value;
        synchronized (EVENTS) {
            if (EVENTS.size() >= MAX_EVENTS) EVENTS.remove(0);
            EVENTS.add(event);
        }
        Log.d("MobclickAgent", "onEvent " + event);
    }
}
