/*
 * Fetches Baidu express feed ads for the current distribution channel and stores them for the home
 * screen. init creates the BaiduNativeManager and must run before loadBaiduExpressAd, which does
 * nothing while the manager is null. Loaded ads are appended to SpHomeActivity.gtxCacheAdBDLists,
 * and the refresh flag triggers an EventBus post. A load failure, an empty result or a combined
 * cache below maxAdsPerRequest starts SpTtFeedAdLoader on the top activity.
 */
package com.drasabex.app.news.spgtx.util

import android.app.Activity
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.RequestParameters
import com.drasabex.app.news.spgtx.ui.home.SpHomeActivity
import event.MessageEvent
import org.greenrobot.eventbus.EventBus

class SpBdFeedAdLoader {
    /**
     * Threshold for the combined size of both shared ad lists; below it, another loader is
     * started.
     */
    private val maxAdsPerRequest = 6

    private var mBaiduNativeManager: BaiduNativeManager? = null


    private fun loadBaiduExpressAd() {
        val requestParameters: RequestParameters = RequestParameters.Builder()
            .downloadAppConfirmPolicy(2)
            .build()

        val expressAdListener: BaiduNativeManager.ExpressAdListener = object : BaiduNativeManager.ExpressAdListener {
            override fun onNativeLoad(ads: MutableList<ExpressResponse>?) {
                // Null or empty results go straight to SpTtFeedAdLoader, and nothing is added to
                // the shared list.
                if (ads.isNullOrEmpty()) {
                    SpTtFeedAdLoader().init(ActivityTracker.getInstance().getTopActivity())
                    return
                }
                SpHomeActivity.gtxCacheAdBDLists.addAll(ads)
                if (SpHomeActivity.gtxIsRefresh) {
                    EventBus.getDefault().post(MessageEvent.getInstance(1557))
                }
                // Counts both caches: with 2 Baidu ads and 3 others the sum is 5, below 6, so
                // SpTtFeedAdLoader also runs; at 6 or more it doesn't.
                if (SpHomeActivity.gtxCacheAdBDLists.size + SpHomeActivity.gtxCacheAdCSJLists.size < maxAdsPerRequest) {
                    SpTtFeedAdLoader().init(ActivityTracker.getInstance().getTopActivity())
                }
            }

            override fun onNativeFail(errorCode: Int, message: String?, response: ExpressResponse?) {
                SpTtFeedAdLoader().init(ActivityTracker.getInstance().getTopActivity())
            }

            override fun onNoAd(errorCode: Int, message: String?, response: ExpressResponse?) {

            }

            override fun onVideoDownloadSuccess() {

            }

            override fun onVideoDownloadFailed() {

            }

            override fun onLpClosed() {

            }


        }
        mBaiduNativeManager?.loadExpressAd(requestParameters, expressAdListener)
    }

    fun init(context: Activity) {
        // A null or unlisted channel gets the default id from the else branch of adIdFor.
        val adId = adIdFor(ChannelInfo.channel)

        // Each init replaces the manager, so the request below goes out on the one just built for
        // this activity.
        mBaiduNativeManager = BaiduNativeManager(context, adId)
        loadBaiduExpressAd()
    }

    companion object {
        /** The Baidu feed placement id of a distribution channel. */
        fun adIdFor(channel: String?): String =
            when (channel) {
                "huaweiads" -> {
                    "14812905"
                }
                "oppoads" -> {
                    "14812788"
                }
                "huawei" -> {
                    "14812904"
                }
                "toutiao" -> {
                    "17148178"
                }
                "xiaomi" -> {
                    "14812789"
                }
                "honorads" -> {
                    "17148178"
                }
                "xiaomiads" -> {
                    "14812790"
                }
                "oppo" -> {
                    "14812775"
                }
                "vivo" -> {
                    "9608888"
                }
                "baidu" -> {
                    "17148178"
                }
                "honor" -> {
                    "17148177"
                }
                "vivoads" -> {
                    "9608890"
                }
                else -> {
                    "150914"
                }
            }
    }
}
