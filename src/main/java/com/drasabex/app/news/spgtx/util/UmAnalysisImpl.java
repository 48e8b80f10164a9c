/*
 * Sends analytics events to Umeng through one shared instance. Each overload calls the
 * MobclickAgent.onEvent overload that takes the same extra: none, a string label, or a property
 * map.
 */
package com.drasabex.app.news.spgtx.util;

import android.content.Context;

import androidx.annotation.Nullable;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * AnalysisAgent's Umeng side: each event goes to MobclickAgent.
 */
public final class UmAnalysisImpl implements IAnalysis {
    /**
     * The private constructor below keeps this the only instance that callers share.
     */
    public static final UmAnalysisImpl INSTANCE = new UmAnalysisImpl();

    private UmAnalysisImpl() {
    }

    @Override
    public void uploadEvent(@Nullable Context context, @Nullable String event) {
        MobclickAgent.onEvent(context, event);
    }

    @Override
    public void uploadEvent(@Nullable Context context, @Nullable String event, @Nullable String label) {
        MobclickAgent.onEvent(context, event, label);
    }

    @Override
    public void uploadEvent(@Nullable Context context, @Nullable String event, @Nullable Map<String, String> properties) {
        MobclickAgent.onEvent(context, event, properties);
    }
}
