/*
 * A BusEvent carrying a public isSuccess flag, which the constructor sets and callers can still
 * change later.
 */
package com.drasabex.app.news.lib_ads.pangle.bus.event;

import com.drasabex.app.news.lib_ads.pangle.bus.BusEvent;

public class DPInitEvent extends BusEvent {
    public boolean isSuccess;

    public DPInitEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
