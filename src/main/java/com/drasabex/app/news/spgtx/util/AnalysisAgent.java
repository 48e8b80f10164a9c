package com.drasabex.app.news.spgtx.util;

import android.content.Context;

import androidx.annotation.Keep;

import java.util.Map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Keep
public final class AnalysisAgent implements IAnalysis {

    @NonNull
    public static final AnalysisAgent INSTANCE = new AnalysisAgent();

    private AnalysisAgent() {
    }

    /**
     * 普通事件，事件标签使用事件 id
     *
     * @param context 上下文
     * @param event   事件 id
     */
    @Override
    public void uploadEvent(@Nullable Context context, @Nullable String event) {
        // Each event goes to both implementations in this fixed order. An exception from the first
        // would skip the second.
        UmAnalysisImpl.INSTANCE.uploadEvent(context, event);
        TdAnalysisImpl.INSTANCE.uploadEvent(context, event);
    }

    /**
     * 普通事件，事件标签使用自定义字符串
     *
     * @param context 上下文
     * @param event   事件 id
     * @param label   事件标签
     */
    @Override
    public void uploadEvent(@Nullable Context context, @Nullable String event, @Nullable String label) {
        UmAnalysisImpl.INSTANCE.uploadEvent(context, event, label);
        TdAnalysisImpl.INSTANCE.uploadEvent(context, event, label);
    }

    /**
     * 带属性事件
     *
     * @param context    上下文
     * @param event      事件 id
     * @param properties 事件属性
     */
    @Override
    public void uploadEvent(@Nullable Context context, @Nullable String event, @Nullable Map<String, String> properties) {
        UmAnalysisImpl.INSTANCE.uploadEvent(context, event, properties);
        TdAnalysisImpl.INSTANCE.uploadEvent(context, event, properties);
    }
}
