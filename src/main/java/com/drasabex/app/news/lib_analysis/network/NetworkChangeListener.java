package com.drasabex.app.news.lib_analysis.network;

import android.content.Context;

/** Told by NetworkChangeManager when connectivity comes or goes. */
public interface NetworkChangeListener {
    void onNetworkStateChange(Context context, boolean isAvailable);
}
