/* Stand-in for the ByteDance AppLog analytics SDK (com.bytedance.applog, not served by any registry): events are
 * kept and logged, nothing is sent. Init answers the data observers with ids made from the app id. */
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bytedance.applog.alink.IALinkListener;
import stubs.ads.AdStubs;

public final class AppLog {
    private static final List<String> EVENTS = new ArrayList<>();
    private static final Map<String, Object> HEADER = new HashMap<>();
    private static final List<IDataObserver> OBSERVERS = new ArrayList<>();
    private static InitConfig config;

    private AppLog() {
    }

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
        Log.i("AppLog", "init appId=" + initConfig.appId + " channel=" + initConfig.channel);
        final String id = initConfig.appId + "-" + initConfig.channel;
        for (final IDataObserver observer : new ArrayList<>(OBSERVERS)) AdStubs.post(() -> observer.onIdLoaded("did-" + id, "iid-" + id, "ssid-" + id));
    }

    public static void init(Context context, InitConfig initConfig, Activity activity) {
        init(context, initConfig);
    }

    public static synchronized void onEventV3(String event) {
        EVENTS.add(event);
        Log.i("AppLog", "event " + event);
    }

    public static synchronized List<String> getEvents() {
        return new ArrayList<>(EVENTS);
    }

    public static void setEncryptAndCompress(boolean enable) {
    }

    public static void setHeaderInfo(String key, Object value) {
        HEADER.put(key, value);
    }

    /**
     * The listener is ignored in this stub, so deep-link and attribution callbacks never arrive.
     */
    public static void setALinkListener(IALinkListener listener) {
    }

    public static void addDataObserver(IDataObserver observer) {
        OBSERVERS.add(observer);
    }
}
