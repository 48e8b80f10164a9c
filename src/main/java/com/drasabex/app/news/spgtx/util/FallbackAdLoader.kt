package com.drasabex.app.news.spgtx.util

import android.app.Activity
import com.drasabex.app.news.spgtx.ui.home.HomeActivityMr

/**
 * Refills HomeActivityMr.adList, the Baidu express ads the "Mr" video detail shows above its feed
 * (the placement of SpBdFeedAdLoader for the channel), once a detail page found it empty or took
 * its last ad; a failed or empty answer leaves it empty until the next detail page asks again.
 */
class FallbackAdLoader {
    fun load(activity: Activity) {
        loadChannelExpressAds(activity) { list ->
            if (!list.isNullOrEmpty()) HomeActivityMr.adList.addAll(list)
        }
    }
}
