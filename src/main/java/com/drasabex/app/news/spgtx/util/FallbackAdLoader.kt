package com.drasabex.app.news.spgtx.util

import android.app.Activity
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.RequestParameters
import com.drasabex.app.news.spgtx.ui.home.HomeActivityMr

/**
 * Refills HomeActivityMr.adList, the Baidu express ads the "Mr" video detail shows above its feed
 * (the placement of SpBdFeedAdLoader for the channel), once a detail page found it empty or took
 * its last ad; a failed or empty answer leaves it empty until the next detail page asks again.
 */
class FallbackAdLoader {
    fun load(activity: Activity) {
        val adId = SpBdFeedAdLoader.adIdFor(ChannelUtils.instance.getChannelName())
        val parameters = RequestParameters.Builder().downloadAppConfirmPolicy(2).build()
        BaiduNativeManager(activity, adId).loadExpressAd(parameters, object : BaiduNativeManager.ExpressAdListener {
            override fun onNativeLoad(list: MutableList<ExpressResponse>?) {
                if (!list.isNullOrEmpty()) HomeActivityMr.adList.addAll(list)
            }

            override fun onNativeFail(code: Int, message: String?) {}

            override fun onVideoDownloadSuccess() {}

            override fun onVideoDownloadFailed() {}

            override fun onLpClosed() {}
        })
    }
}
