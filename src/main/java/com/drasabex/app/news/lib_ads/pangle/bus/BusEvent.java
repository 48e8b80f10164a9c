package com.drasabex.app.news.lib_ads.pangle.bus;

/** Base type of the events sent through Bus. */
public class BusEvent {
}
