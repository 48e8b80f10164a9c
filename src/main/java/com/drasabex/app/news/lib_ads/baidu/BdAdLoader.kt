/*
 * Keeps a cache of Baidu express ads for the news channel and hands them out in small batches.
 * init creates the native manager with the news channel code id and starts the first load. Each
 * non-empty load result is appended to mCacheAdLists, and fetchExpressAds drains that list, asking
 * for another load whenever fewer than four remain. Fetching before init returns only what is
 * cached, and the refill is skipped because the manager is still null.
 */
package com.drasabex.app.news.lib_ads.baidu

import android.app.Activity
import android.content.Context
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.RequestParameters
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import me.goldze.mvvmhabit.utils.KLog
import kotlin.coroutines.CoroutineContext
import kotlin.math.min

class BdAdLoader : CoroutineScope {
    private var job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main
    /**
     * Loads append to this list and fetches remove items from its end.
     */
    var mCacheAdLists: MutableList<ExpressResponse> = mutableListOf()
    private var mContext: Context? = null
    private var mBaiduNativeManager: BaiduNativeManager? = null
    /**
     * Caps the number of ads one fetch can return, and also sets the cache level below which a
     * refill is requested.
     */
    private val maxSingleReqAdSize = 4
    fun init(context: Activity) {
        mContext = context
        val codeId = BaiduNewsChannelConfig.getChannelAdCodeId()
        mBaiduNativeManager = BaiduNativeManager(context, codeId)
        loadBaiduExpressAd()
    }

    private fun loadBaiduExpressAd() {
        val requestParameters =
            RequestParameters.Builder().downloadAppConfirmPolicy(2)
                .build()
        mBaiduNativeManager?.loadExpressAd(requestParameters,
            object : BaiduNativeManager.ExpressAdListener {
                override fun onVideoDownloadFailed() {}
                override fun onVideoDownloadSuccess() {}
                // A null or empty result leaves the cache unchanged.
                override fun onNativeLoad(nativeResponses: List<ExpressResponse>?) {
                    KLog.i("onNativeLoad:" + nativeResponses?.size)
                    if (nativeResponses != null && nativeResponses.isNotEmpty()) {
                        mCacheAdLists.addAll(nativeResponses)
                    }
                }

                // Neither no-ad nor failure retries here. The next load only starts from a later
                // fetch.
                override fun onNoAd(code: Int, msg: String?) {
                    KLog.i("onNoAd reason:${msg}")
                }

                override fun onNativeFail(errorCode: Int, message: String?) {
                    KLog.w("onLoadFail reason:${message}errorCode:${errorCode}")
                }

                override fun onLpClosed() {
                    KLog.i("onLpClosed.")
                }
            })
    }

    fun fetchExpressAds(size: Int): List<ExpressResponse> {
        val surfaceAd = mutableListOf<ExpressResponse>()
        // Any exception is logged, and whatever was collected so far is still returned.
        runCatching {
            val fetchSize = min(size, maxSingleReqAdSize)
            // If the request exceeds the cache, the whole cache is returned. Otherwise items are
            // taken from the end. For example, size 10 with 6 cached gives fetchSize 4, returns
            // the last four and leaves 2. A size of zero or less returns nothing.
            if (fetchSize > mCacheAdLists.size) {
                surfaceAd.addAll(mCacheAdLists)
                mCacheAdLists.clear()
            } else {
                repeat(fetchSize) {
                    surfaceAd.add(mCacheAdLists.removeLast())
                }
            }
            KLog.i("mCacheAdLists size = ${mCacheAdLists.size}")
            // This check runs on every fetch, so each fetch made while the cache is low starts a
            // new load, even if an earlier load has not finished.
            if (mCacheAdLists.size < maxSingleReqAdSize) {
                loadBaiduExpressAd()
            }
        }
            .onFailure { exp -> KLog.e(exp) }
        return surfaceAd
    }
}
