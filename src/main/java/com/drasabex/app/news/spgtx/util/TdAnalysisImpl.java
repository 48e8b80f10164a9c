/*
 * Sends analytics events to TalkingData through one shared instance. Each of the three overloads
 * calls TalkingDataSDK.onEvent, and only the map overload passes properties on; the other two pass
 * null.
 */
package com.drasabex.app.news.spgtx.util;

import android.content.Context;

import androidx.annotation.Nullable;

import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.Map;

/**
 * AnalysisAgent's TalkingData side. TalkingData takes no string label, so a label is dropped.
 */
public final class TdAnalysisImpl implements IAnalysis {
    public static final TdAnalysisImpl INSTANCE = new TdAnalysisImpl();

    private TdAnalysisImpl() {
    }

    @Override
    public void uploadEvent(@Nullable Context context, @Nullable String event) {
        TalkingDataSDK.onEvent(context, event, null);
    }

    @Override
    public void uploadEvent(@Nullable Context context, @Nullable String event, @Nullable String label) {
        TalkingDataSDK.onEvent(context, event, null);
    }

    @Override
    public void uploadEvent(@Nullable Context context, @Nullable String event, @Nullable Map<String, String> properties) {
        // The raw cast lets the string-to-string map go to onEvent, whose parameter has a
        // different generic type.
        TalkingDataSDK.onEvent(context, event, (Map) properties);
    }
}
