/*
 * Loads a paged feed of news items mixed with ads for one channel, rearranges each page so ads sit
 * at fixed slots among the news, and publishes the result through SingleLiveEvent fields.
 * initNewsData stores the channel, an empty list and the TabVM, then builds the manager with
 * mAdHelper as its listener. loadData asks the manager for a page, and the manager answers through
 * mAdHelper's callbacks. onAdLoaded then passes the page to reorderingAds and either appends it to
 * mNewsList or replaces its contents, and every callback reports an AdState to the UI. The class
 * only builds the manager in initNewsData, so that call must come before loadData.
 */
package com.drasabex.app.news.spgtx.vm

import android.app.Application
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.drasabex.app.news.lib_ads.baidu.AdBuildFactory
import com.drasabex.app.news.lib_analysis.StatsAgent
import com.drasabex.app.news.lib_analysis.entity.DataMap
import com.drasabex.app.news.lib_base.utils.SharedPreUtils
import com.drasabex.app.news.spgtx.entity.Config
import com.drasabex.app.news.spgtx.entity.TTAdData
import com.drasabex.app.news.spgtx.model.MainRepository
import com.drasabex.app.news.spgtx.ui.helper.AdListenerWrapper
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent
import me.goldze.mvvmhabit.utils.KLog
import kotlin.math.abs

class NewsVM constructor(val app: Application, model: MainRepository) :
    BaseViewModel<MainRepository>(app, model) {

    var mAdState = SingleLiveEvent<AdState>()
    var mChannel = SingleLiveEvent<Config.Data>()
    val mNewsList = SingleLiveEvent<MutableList<IBasicCPUData>>()

    // 用于获取缓存的填充广告
    private var mTabVM: TabVM? = null
    /**
     * Next page to request: loadData uses it and then increments it, a refresh resets it to 1, and
     * a failed load-more steps it back.
     */
    private var mPageIndex = 1
    private val mPageSize = 12
    /**
     * Set by a refresh in loadData and cleared by every listener callback, so it also blocks
     * load-more until the refresh answers.
     */
    private var isRefreshing = false
    var mIsLoadMore = false

    private var mIsFirstRequest = true
    /**
     * Time of the last accepted update; it starts at 0, so the first check always reports that an
     * update is needed.
     */
    private var time: Long = 0

    // 广告统计
    private var mTotalAdSize = 0
    private var mTotalInfoSize = 0

    /**
     * Listener events forwarded to the UI through mAdState.
     */
    sealed class AdState {
        data class AdListData(val p0: MutableList<IBasicCPUData>?) : AdState()
        data class AdError(val p0: String?, val p1: Int) : AdState()
        object OnExitLp : AdState()
        data class AdDisLike(val position: Int) : AdState()
    }

    /**
     * 初始化模块数据
     */
    fun initNewsData(
        channel: Config.Data,
        tabVM: TabVM,
    ) {
        mChannel.value = channel
        mNewsList.value = mutableListOf()
        mTabVM = tabVM
        initManager()
    }

    private fun initManager() {
        // mAdHelper is a property set during construction, so it already exists when initNewsData
        // reaches this call.
        val manager = NativeCPUManager(
            app,
            SharedPreUtils.getInstance().appsidString,
            mAdHelper
        )

        manager.setRequestParameter(AdBuildFactory.create().build())
        manager.setPageSize(mPageSize)
        // 10,000 ms, that is 10 seconds per request.
        manager.setRequestTimeoutMillis(10000)
        mManager = manager
    }

    private lateinit var mManager: NativeCPUManager

    /**
     * 请求广告数据
     */
    fun loadData(refresh: Boolean = true) {
        // A load-more is skipped while a refresh is in flight; otherwise load-more requests are not guarded.
        if (!refresh && isRefreshing) {
            mIsLoadMore = false
            return
        }
        mIsLoadMore = !refresh
        // A refresh while one is in flight is dropped. Otherwise it restarts at page 1; for
        // example, after pages 1 and 2 the index is 3, and a refresh requests page 1 and leaves
        // the index at 2.
        if (refresh) {
            if (isRefreshing) return
            isRefreshing = true
            mPageIndex = 1
        }
        val channel = mChannel.value
        if (channel != null) {
            // The channel code is parsed with toInt, so a non-numeric code throws
            // NumberFormatException.
            mManager.loadAd(mPageIndex++, channel.channel_code.toInt(), true)
        }
    }

    private val mAdHelper = object : AdListenerWrapper() {
        override fun onAdLoaded(ads: MutableList<IBasicCPUData>?) {
            isRefreshing = false
            // The list is changed in place and no new value is posted, so observers learn of new
            // items through the AdListData event below; a null page leaves the list untouched but
            // is still reported.
            if (ads != null) {
                val adList = reorderingAds(ads)
                if (mIsLoadMore) {
                    mNewsList.value?.addAll(adList)
                } else {
                    mNewsList.value?.clear()
                    mNewsList.value?.addAll(adList)
                }
            }
            mAdState.value = AdState.AdListData(ads)
        }

        /**
         * 广告请求失败回调
         *
         * @param errorMessage 错误信息
         * @param errorCode    错误码
         */
        override fun onAdError(errorMessage: String?, errorCode: Int) {
            isRefreshing = false
            // Undoes the increment from loadData so the next load-more asks for the same page
            // again.
            if (mIsLoadMore) mPageIndex--
            mAdState.value = AdState.AdError(errorMessage, errorCode)
        }

        override fun onExitLp() {
            isRefreshing = false
            mAdState.value = AdState.OnExitLp
        }

        override fun onDisLikeAdClick(position: Int, reason: String?) {
            isRefreshing = false
            mAdState.value = AdState.AdDisLike(position)
        }
    }

    /**
     * 对加载到的广告数据重新排列
     */
    fun reorderingAds(cpuDataList: MutableList<IBasicCPUData>): MutableList<IBasicCPUData> {
        try {
            // Ads go at indices 2, 5, 8 and 11 of the final list.
            val start = 2
            val step = 3
            val positions = arrayOf(start.toInt(), (start + step).toInt(), (start + step * 2).toInt(), (start + step * 3).toInt())

            val adLists: MutableList<IBasicCPUData> = ArrayList()
            cpuDataList.filter { it.type == "ad" }.forEach { adLists.add(it) }
            val infoLists: MutableList<IBasicCPUData> = ArrayList()
            cpuDataList.filterNot { it.type == "ad" }.forEach { infoLists.add(it) }

            KLog.i("原始信息流，总量=${cpuDataList.size} ,资讯=${infoLists.size} ,广告=${adLists.size}")
            statisticsFillRate(adLists.size, infoLists.size)
            // Keeps at most 8 news items per page.
            if (infoLists.size > 8) {
                repeat(infoLists.size - 8) {
                    infoLists.removeLastOrNull()
                }
            }

            // Tops the page up to 4 ads from the TabVM cache. For example, with 1 page ad it asks
            // for 3; if the cache returns 2, limit is 2 and those go in at indices 0 and 1, ahead
            // of the page's own ad.
            if (adLists.size < 4) {
                val cachedAdLists = mTabVM?.mFeedAdLoader?.fetchExpressAds(4 - adLists.size)
                KLog.i("cachedAdLists = $cachedAdLists")
                if (cachedAdLists != null) {
                    val limit = (4 - adLists.size).coerceAtMost(cachedAdLists.size)
                    StatsAgent.onEvent(
                        app, "fill_tt_ads",
                        DataMap.get()
                            .append("loss_bd_ads_num", "${adLists.size}")
                            .append("fill_tt_ads_num", "${cachedAdLists.size}")
                    )
                    KLog.i("丢失百度广告数量=${4 - adLists.size}条，填充广告数量=${limit}条")
                    var index = 0
                    repeat(limit) {
                        if (cachedAdLists.size > 0) {
                            val data = TTAdData()
                            data.mBdNativeExpressAd = cachedAdLists[index]
                            adLists.add(index++, data)
                        }
                    }
                }
            }

            var i = 0
            // 重新排列广告，如不足则使用缓存填充
            for (position in positions) {
                // Stops once the list is too short for the slot or the ads run out. With 8 news
                // items and 4 ads, the sizes grow 9, 10, 11, and the last ad is appended at index
                // 11, giving 12 items.
                if (infoLists.size < position || adLists.size <= i) {
                    KLog.i("不能插入 = ${infoLists.size} $position ${adLists.size} $i")
                    break
                }
                infoLists.add(position, adLists[i++])
            }

            infoLists.forEach {
                KLog.i("${it.type} == ${it.title}")
            }

            return infoLists

        } catch (e: Throwable) {
            KLog.e(e)
        }

        return cpuDataList
    }

    /**
     * Totals add up over every page of this view model. For example, 3 ads and 9 news items in
     * total log a fill rate of 3/12 = 0.25.
     */
    private fun statisticsFillRate(adSize: Int, infoSize: Int) {
        mTotalAdSize += adSize
        mTotalInfoSize += infoSize
        if (mTotalInfoSize > 0) {
            KLog.i("填充率 = ${(mTotalAdSize.toFloat() / (mTotalInfoSize + mTotalAdSize))}")
        }
    }

    // 是否需要更新
    fun isInfoSteamDataNeedUpdate(): Boolean {
        val currentTime = System.currentTimeMillis()

        KLog.i("checkUpgrade lastTime:$time, curTime:$currentTime")

        // 10分钟
        val isNeedUpdate = abs(currentTime - time) > 10 * 60 * 1000
        KLog.i("距离上次刷新=${abs(currentTime - time) / 1000}秒")
        if (isNeedUpdate) {
            KLog.i("开始更新")
            time = currentTime
        } else {
            KLog.i("不需要更新")
        }

        return isNeedUpdate
    }

    private fun saveJson() {

    }

    /**
     * Delegates to the repository and must be called from a coroutine.
     */
    suspend fun getWeather() = model.getEasyWeather()

}
