/*
 * Callback contract: implementers receive each BusEvent passed to onBusEvent.
 */
package com.drasabex.app.news.lib_ads.pangle.bus;

public interface IBusListener {
    void onBusEvent(BusEvent event);
}
