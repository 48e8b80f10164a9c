/*
 * A single process-wide instance that delivers each sent event synchronously, on the sender's
 * thread, to every registered listener in the order they registered.
 */
package com.drasabex.app.news.lib_ads.pangle.bus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** In-process event bus of the ad module: hands each sent event to the registered listeners. */
public final class Bus {
    private static final Bus INSTANCE = new Bus();
    /**
     * Copy-on-write lets a listener add or remove listeners while sendEvent is looping. The loop
     * keeps seeing the list as it was when it began.
     */
    private final List<IBusListener> listeners = new CopyOnWriteArrayList<>();

    private Bus() {
    }

    public static Bus getInstance() {
        return INSTANCE;
    }

    public void addListener(IBusListener listener) {
        // Null and duplicate registrations are ignored, so each listener receives an event only
        // once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(IBusListener listener) {
        listeners.remove(listener);
    }

    public void sendEvent(BusEvent event) {
        for (IBusListener listener : listeners) {
            listener.onBusEvent(event);
        }
    }
}
