package com.drasabex.app.news.spgtx.util

import android.app.Activity
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.RequestParameters
import com.drasabex.app.news.spgtx.ui.bean.MessageWrap
import com.drasabex.app.news.spgtx.ui.home.HomeActivityMr
import org.greenrobot.eventbus.EventBus

/**
 * Tops up HomeActivityMr.cachedFragments with Baidu express feed ads (the placement of
 * SpBdFeedAdLoader for the channel). Event 1557 is posted while a feed page waits for ads
 * (HomeActivityMr.auditDialogShown); a failed or empty answer asks CSJ through FeedAdLoader.
 */
class AdLoader {
    fun load(activity: Activity, page: String) {
        loadChannelExpressAds(activity) { list ->
            if (list.isNullOrEmpty()) {
                FeedAdLoader().load(activity.applicationContext, page)
                return@loadChannelExpressAds
            }
            HomeActivityMr.cachedFragments.addAll(list)
            if (HomeActivityMr.auditDialogShown) {
                EventBus.getDefault().post(MessageWrap.getInstance(1557))
            }
        }
    }
}

/**
 * Asks Baidu for the express feed ads of the current channel's placement (SpBdFeedAdLoader.adIdFor):
 * [onResult] gets the loaded list, or null when the request fails.
 */
internal fun loadChannelExpressAds(activity: Activity, onResult: (List<ExpressResponse>?) -> Unit) {
    val adId = SpBdFeedAdLoader.adIdFor(ChannelUtils.instance.getChannelName())
    val parameters = RequestParameters.Builder().downloadAppConfirmPolicy(2).build()
    BaiduNativeManager(activity, adId).loadExpressAd(parameters, object : BaiduNativeManager.ExpressAdListener {
        override fun onNativeLoad(list: MutableList<ExpressResponse>?) = onResult(list)

        override fun onNativeFail(code: Int, message: String?) = onResult(null)

        override fun onVideoDownloadSuccess() {}

        override fun onVideoDownloadFailed() {}

        override fun onLpClosed() {}
    })
}
