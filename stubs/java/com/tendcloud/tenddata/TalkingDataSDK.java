/* Stand-in for the TalkingData analytics SDK (not served; it would send events to TalkingData's
 * servers): events and page visits are kept in memory and logged, nothing is sent. */
package com.tendcloud.tenddata;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TalkingDataSDK {
    private static final int MAX_EVENTS = 500;
    private static final List<String> EVENTS = new ArrayList<>();
    private static final Map<String, Long> PAGE_STARTS = new HashMap<>();

    public static void onEvent(Context context, String eventId, Map<String, Object> params) {
        record(params == null ? eventId : eventId + " " + params);
    }

    public static void onPageBegin(Context context, String pageName) {
        synchronized (PAGE_STARTS) {
            PAGE_STARTS.put(pageName, SystemClock.elapsedRealtime());
        }
    }

    public static void onPageEnd(Context context, String pageName) {
        Long start;
        synchronized (PAGE_STARTS) {
            start = PAGE_STARTS.remove(pageName);
        }
        record("page " + pageName + (start == null ? "" : " " + (SystemClock.elapsedRealtime() - start) + "ms"));
    }

    /** The events and page visits recorded so far, oldest first. */
    public static List<String> getEvents() {
        synchronized (EVENTS) {
            return Collections.unmodifiableList(new ArrayList<>(EVENTS));
        }
    }

    private static void record(String event) {
        synchronized (EVENTS) {
            if (EVENTS.size() >= MAX_EVENTS) EVENTS.remove(0);
            EVENTS.add(event);
        }
        Log.d("TalkingDataSDK", event);
    }
}
