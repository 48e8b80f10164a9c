package com.drasabex.app.news.spgtx.util

import com.tencent.vasdolly.helper.ChannelReaderUtil

/**
 * Channel of the "Sp" screens, read from the APK's VasDolly channel block; null before the running
 * Application has registered ActivityTracker, or when the APK carries no channel.
 */
object ChannelInfo {
    val channel: String?
        get() = ActivityTracker.getInstance().application?.let { ChannelReaderUtil.getChannel(it) }
}
