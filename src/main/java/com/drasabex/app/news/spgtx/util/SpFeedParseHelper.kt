package com.drasabex.app.news.spgtx.util

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Turns the feed's update time ("yyyy-MM-dd HH:mm:ss") into the age shown under a row: 刚刚,
 * N分钟前, N小时前, else the month and day. A time it cannot read is shown as given.
 */
object SpFeedParseHelper {
    fun getTransformedDateString(updateTime: String?): String {
        val time = try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(updateTime ?: "")
        } catch (e: Exception) {
            null
        } ?: return updateTime ?: ""
        val minutes = (System.currentTimeMillis() - time.time) / 60_000
        return when {
            minutes < 1 -> "刚刚"
            minutes < 60 -> "${minutes}分钟前"
            minutes < 24 * 60 -> "${minutes / 60}小时前"
            else -> SimpleDateFormat("MM-dd", Locale.CHINA).format(time)
        }
    }
}
