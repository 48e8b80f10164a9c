package com.drasabex.app.news.spgtx.util

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Turns the feed's update time ("yyyy-MM-dd HH:mm:ss") into the age shown under a row: 刚刚,
 * N分钟前, N小时前, else the month and day. A time it cannot read is shown as given. Play counts
 * are shown as given below 10000, else in 万 with one decimal.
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

    fun getFormatPlayCounts(playCounts: Int): String =
        if (playCounts < 10_000) "${playCounts}次播放"
        else String.format(Locale.CHINA, "%.1f万次播放", playCounts / 10_000.0)
}
