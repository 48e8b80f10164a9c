/*
 * Same shape as DPInitEvent: a BusEvent whose only state is a public isSuccess flag.
 */
package com.drasabex.app.news.lib_ads.pangle.bus.event;

import com.drasabex.app.news.lib_ads.pangle.bus.BusEvent;

public class DPLiveInitEvent extends BusEvent {
    public boolean isSuccess;

    public DPLiveInitEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
