package com.drasabex.app.news.spgtx.util;

import android.content.Context;

import androidx.annotation.Keep;

import java.util.Map;

import androidx.annotation.Nullable;

/**
 * 上传事件接口
 */
@Keep
public interface IAnalysis {

    /**
     * 普通事件，事件标签使用事件 id
     *
     * @param context 上下文
     * @param event   事件 id
     */
    void uploadEvent(@Nullable Context context, @Nullable String event);

    /**
     * 普通事件，事件标签使用自定义字符串
     *
     * @param context 上下文
     * @param event   事件 id
     * @param label   事件标签
     */
    void uploadEvent(@Nullable Context context, @Nullable String event, @Nullable String label);

    /**
     * 带属性事件
     *
     * @param context    上下文
     * @param event      事件 id
     * @param properties 事件属性
     */
    void uploadEvent(@Nullable Context context, @Nullable String event, @Nullable Map<String, String> properties);

}
