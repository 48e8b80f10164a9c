/*
 * Keeps a display counter and a last-display timestamp for the notification-permission prompt in a
 * private SharedPreferences file, reached through the shared INSTANCE. Every method reopens the
 * file through getPrefs(), and writes use apply(), which queues the disk write while later reads
 * in the same process already see the new value.
 */
package com.drasabex.app.news.spgtx.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * 存储通知权限弹窗相关的 SP 数据。
 */
public final class NotificationPermissionPrefs {

    public static final NotificationPermissionPrefs INSTANCE = new NotificationPermissionPrefs();

    private static final String PREFS_NAME = "notification_permission_sp";
    private static final String KEY_SHOW_COUNT = "show_count";
    private static final String KEY_LAST_SHOW_TIME = "last_show_time";
    private static final int SHOW_THRESHOLD = 5;

    /**
     * 弹窗显示次数是否已达到阈值。
     */
    public boolean shouldShowPrompt(@NonNull Context context) {
        // True once the counter reaches 5, e.g. after five incrementShowCount() calls; a fresh
        // install reads 0 and gets false.
        return getShowCount(context) >= SHOW_THRESHOLD;
    }

    /**
     * 增加弹窗显示次数计数。
     */
    public void incrementShowCount(@NonNull Context context) {
        SharedPreferences prefs = getPrefs(context);
        // Reads the current count and stores it plus one; a missing key counts as 0, so the first
        // call stores 1.
        prefs.edit().putInt(KEY_SHOW_COUNT, getShowCount(context) + 1).apply();
    }

    /**
     * 读取上次展示时间戳。
     */
    public long getLastShowTime(@NonNull Context context) {
        // 0 means updateLastShowTime() has never run.
        return getPrefs(context).getLong(KEY_LAST_SHOW_TIME, 0L);
    }

    /**
     * 更新最近展示时间戳。
     */
    public void updateLastShowTime(@NonNull Context context) {
        SharedPreferences prefs = getPrefs(context);
        prefs.edit().putLong(KEY_LAST_SHOW_TIME, System.currentTimeMillis()).apply();
    }

    /**
     * 读取弹窗显示次数。
     */
    public int getShowCount(@NonNull Context context) {
        return getPrefs(context).getInt(KEY_SHOW_COUNT, 0);
    }

    public SharedPreferences getPrefs(@NonNull Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
