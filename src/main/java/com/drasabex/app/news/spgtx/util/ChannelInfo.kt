package com.drasabex.app.news.spgtx.util

import com.drasabex.app.news.spgtx.KxApplication
import com.tencent.vasdolly.helper.ChannelReaderUtil

/**
 * Channel of the "Sp" screens, read from the APK's VasDolly channel block; null before the
 * application exists or when the APK carries no channel.
 */
object ChannelInfo {
    val channel: String?
        get() = KxApplication.instance?.let { ChannelReaderUtil.getChannel(it) }
}
