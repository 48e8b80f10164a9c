/*
 * Decides whether to show the notification-permission prompt and records each showing.
 * shouldShowNotificationPrompt reads the count and last show time kept by
 * NotificationPermissionPrefs, and recordNotificationPrompt updates both. Callers must record
 * after showing the prompt, or the count stays 0 and the prompt shows every time.
 */
package com.drasabex.app.news.spgtx.util

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat

/**
 * 通知权限辅助类
 * 提供通知权限检查和显示频率控制功能
 */
object NotificationHelper {
    
    /**
     * 检查通知权限
     * Android 8.0(API 26)及以上使用 NotificationManager.areNotificationsEnabled()
     * 低版本使用 NotificationManagerCompat.from(context).areNotificationsEnabled()
     */
    fun isNotificationEnabled(context: Context): Boolean {
        // Both branches check whether the app's notifications are enabled as a whole; per-channel
        // settings are not checked.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) 
                as NotificationManager
            notificationManager.areNotificationsEnabled()
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    }
    
    /**
     * 检查是否需要显示通知权限引导
     * 显示频率控制逻辑：
     * 1. 首次进入：弹出提示
     * 2. 已显示且间隔≥3天（72小时）：再次弹出
     * 3. 间隔<3天：不再提示
     */
    fun shouldShowNotificationPrompt(mActivity: Activity): Boolean {
        // 检查通知权限是否已开启
        if (isNotificationEnabled(mActivity)) {
            return false
        }
        
        // 已标记不再提示时直接返回
        if (NotificationPermissionPrefs.INSTANCE.shouldShowPrompt(mActivity)) {
            return false
        }
        
        // 检查显示次数和间隔
        val showCount = NotificationPermissionPrefs.INSTANCE.getShowCount(mActivity)
        val lastShowTime = NotificationPermissionPrefs.INSTANCE.getLastShowTime(mActivity)
        val currentTime = System.currentTimeMillis()
        
        // A count of 0 returns true without reading the interval. Otherwise, a prompt last shown
        // 71 hours ago gives false, and one shown exactly 72 hours ago (259,200,000 ms) gives
        // true, because the comparison is >=.
        return when {
            // 首次进入
            showCount == 0 -> true
            
            // 已显示过，检查间隔时间
            else -> {
                val timeInterval = currentTime - lastShowTime
                val threeDaysInMillis = 3 * 24 * 60 * 60 * 1000L // 3天 = 72小时
                timeInterval >= threeDaysInMillis
            }
        }
    }
    
    /**
     * 记录通知权限提示已显示
     */
    fun recordNotificationPrompt(context: Context) {
        // Both the count and the timestamp are updated, so the next check falls into the interval
        // branch.
        NotificationPermissionPrefs.INSTANCE.incrementShowCount(context)
        NotificationPermissionPrefs.INSTANCE.updateLastShowTime(context)
    }
}
