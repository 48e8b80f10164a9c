/*
 * Loads a paged, per-channel news feed with ads mixed in, through the Baidu NativeCPUManager, and
 * publishes each result to the UI as an AdState event. initData stores the channel list and index
 * and builds the manager. loadData then asks it for the next page. The listener reorders the
 * returned items, merges them into mNewsList and posts the state. The isRefreshing flag is shared
 * between loadData and every callback, so that only one refresh runs at a time.
 */
package com.drasabex.app.news.spgtx.vm

import android.app.Application
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.drasabex.app.news.lib_ads.baidu.AdBuildFactory
import com.drasabex.app.news.lib_base.utils.SharedPreUtils
import com.drasabex.app.news.spgtx.entity.Config
import com.drasabex.app.news.spgtx.model.MainRepository
import com.drasabex.app.news.spgtx.ui.helper.AdListenerWrapper
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent

class NewsVM_backup(val app: Application, model: MainRepository) :
    BaseViewModel<MainRepository>(app, model) {
    /**
     * Set when a refresh starts and cleared by every listener callback; while it is true, further
     * refresh requests are ignored.
     */
    private var isRefreshing: Boolean = false
    var mAdState = SingleLiveEvent<AdState>()

    val mNewsList: MutableList<IBasicCPUData> = ArrayList()
    private var mChannelIndex = 0
    var mIsLoadMore = false
    private var mPageIndex = 1
    private val mPageSize = 12

    /**
     * Assigned in initManager, which initData calls; loadData only reaches it once a channel list
     * has been set.
     */
    private lateinit var mManager: NativeCPUManager

    private var mChannelList = SingleLiveEvent<MutableList<Config.Data>>()

    private val mAdHelper = object : AdListenerWrapper() {
        override fun onAdLoaded(ads: MutableList<IBasicCPUData>?) {
            isRefreshing = false
            ads?.let {
                val list = reorderAdList(it)
                // Load-more appends the page to the existing list; a refresh replaces the whole
                // list.
                if (mIsLoadMore) {
                    mNewsList.addAll(list)
                } else {
                    mNewsList.clear()
                    mNewsList.addAll(list)
                }
            }
            // Posted even when ads is null, so observers receive AdListData(null).
            mAdState.value = AdState.AdListData(ads)
        }

        override fun onAdError(message: String?, code: Int) {
            isRefreshing = false
            mAdState.value = AdState.AdError(message, code)
        }

        override fun onExitLp() {
            isRefreshing = false
            mAdState.value = AdState.OnExitLp
        }

        override fun onDisLikeAdClick(position: Int, extra: String?) {
            isRefreshing = false
            mAdState.value = AdState.AdDisLike(position)
        }
    }

    fun initData(channelList: MutableList<Config.Data>, channelIndex: Int) {
        mChannelList.value = channelList
        mChannelIndex = channelIndex
        initManager()
    }

    private fun initManager() {
        //初始化CPU广告SDK实例
        val newsLoadManager = NativeCPUManager(
            app, SharedPreUtils.getInstance().getAppsidString(), mAdHelper
        )
        newsLoadManager.setRequestParameter(
            AdBuildFactory.create().build()
        )
        // 设置每页条数
        newsLoadManager.setPageSize(mPageSize)
        // 设置超时时间
        newsLoadManager.setRequestTimeoutMillis(10 * 1000)
        mManager = newsLoadManager
    }

    //加载新闻列表，刷新时重置页码
    fun loadData(refresh: Boolean = true) {
        // The refresh guard below applies only to refreshes; load-more calls always go through.
        mIsLoadMore = !refresh
        if (refresh) {
            if (isRefreshing)
                return
            isRefreshing = true
            mPageIndex = 1
        }
        if (mChannelList.value != null) {
            // An empty channel list is filled from the channels saved in preferences before giving
            // up.
            if (mChannelList.value!!.size <= 0) {
                val channels = getLocalChannels()
                if (channels.size > 0) {
                    mChannelList.value?.addAll(channels)
                }
            }

            if (mChannelList.value!!.isEmpty()) {
                isRefreshing = false
                return
            }
            // The post-increment sends the current page, then advances it, so a refresh asks for
            // page 1 and the next load-more asks for page 2. A non-numeric channel_code makes
            // toInt throw.
            mManager.loadAd(
                mPageIndex++, mChannelList.value!![mChannelIndex].channel_code.toInt(), true
            )
        }
    }

    private fun getLocalChannels(): List<Config.Data> {
        var channels = mutableListOf<Config.Data>()
        // runCatching swallows parse errors, so malformed JSON yields the channels parsed before
        // the failure, or an empty list.
        runCatching {
            if (SharedPreUtils.getInstance().getString("channels") != "") {
                channels.clear()
                val asJsonArray =
                    JsonParser().parse(SharedPreUtils.getInstance().getString("channels"))
                        .asJsonArray
                val gson = Gson()
                for (i in asJsonArray) {
                    val channel = gson.fromJson(i, Config.Data::class.java)
                    channels.add(channel)
                }
            }
        }
        return channels
    }

    /**
     * 重新排位广告位置
     */
    private fun reorderAdList(data: MutableList<IBasicCPUData>): List<IBasicCPUData> {
        val list = mutableListOf<IBasicCPUData>()
        val adPositions = arrayListOf(2, 5, 8, 11)
        // A short page, with fewer than 12 items, is reversed in place and returned as is.
        if (data.size < mPageSize) {
            data.reverse()
            return data
        }

        val ads = data.filter { it.type == "ad" } as MutableList<IBasicCPUData>
        val news = data.filter { it.type != "ad" } as MutableList<IBasicCPUData>
        // With exactly four ads, each one is inserted into the news list at 2, 5, 8 and 11 in
        // turn. For example, 8 news items plus 4 ads give 12 items, with the ads at those indexes.
        // Any other ad count returns the page reversed.
        if (ads.size == 4) {
            data.forEachIndexed { index, _ ->
                adPositions.forEachIndexed { i, pos ->
                    if (pos == index) {
                        news.add(index, ads[i])
                    }
                }
            }
            list.addAll(news)
        } else {
            list.addAll(data)
            list.reverse()
        }
        if (data.size < mPageSize) {
            data.reverse()
            return data
        }
        return list
    }

    private fun saveJson() {
    }

    /**
     * The events the view observes: a loaded list, a load error with its code, leaving a landing
     * page, or a dislike at a list position.
     */
    sealed class AdState {
        data class AdListData(val p0: List<IBasicCPUData>?) : AdState()
        data class AdError(val p0: String?, val p1: Int) : AdState()
        object OnExitLp : AdState()
        data class AdDisLike(val position: Int) : AdState()
    }
}
