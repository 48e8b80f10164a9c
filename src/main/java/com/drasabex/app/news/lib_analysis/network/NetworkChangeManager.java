/*
 * A single instance that turns the system connectivity broadcast into listener calls. Nothing
 * reaches listeners until registerNetworkReceiver has run. On each broadcast, the receiver asks
 * NetworkUtil whether a network is available and passes that boolean to every listener. Listeners
 * can be added before or after registration and are kept across unregistering.
 */
package com.drasabex.app.news.lib_analysis.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import me.goldze.mvvmhabit.http.NetworkUtil;

/** Watches the connectivity broadcast and tells the registered listeners when the state changes. */
public final class NetworkChangeManager {
    private static final NetworkChangeManager INSTANCE = new NetworkChangeManager();

    private final List<NetworkChangeListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Each broadcast reports the current state without comparing it to the previous one, so
     * listeners can get the same value twice in a row.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean available = isNetworkAvailable(context);
            for (NetworkChangeListener listener : listeners) {
                listener.onNetworkStateChange(context, available);
            }
        }
    };
    /**
     * Guarded by the synchronized register and unregister methods, so the receiver is registered
     * at most once and is never unregistered when not registered.
     */
    private boolean registered;

    private NetworkChangeManager() {
    }

    public static NetworkChangeManager getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("deprecation")
    public synchronized void registerNetworkReceiver(Context context) {
        if (!registered) {
            // The receiver is registered on the application context so it is not tied to an
            // activity passed in. Unregistering uses the application context as well, so the two
            // match.
            context.getApplicationContext().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registered = true;
        }
    }

    public synchronized void unregisterNetworkReceiver(Context context) {
        if (registered) {
            context.getApplicationContext().unregisterReceiver(receiver);
            registered = false;
        }
    }

    public void addNetworkChangeListener(NetworkChangeListener listener) {
        // Null and duplicate listeners are ignored, so each listener is told once per broadcast.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeNetworkChangeListener(NetworkChangeListener listener) {
        listeners.remove(listener);
    }

    public boolean isNetworkAvailable(Context context) {
        // A null context counts as no network.
        return context != null && NetworkUtil.isNetworkAvailable(context);
    }
}
