/*
 * Shows one content channel as a paged RecyclerView feed. Page loads run as ChannelLoadTask on
 * Dispatchers.IO, and refresh or load-more gestures go through RefreshListener. Scroll callbacks
 * play video ad cells that are at least three quarters on screen and pause the rest. Load-more
 * advances page. EventBus event 1557 inserts ads taken from HomeActivityMr's shared queues after
 * every adInterval non-ad items, keeping items and the adapter's list in step, then asks for
 * refills. Event 1554 rebuilds the list and the NativeCPUManager. Pausing stops videos and records
 * the time, and resuming after more than three minutes reloads page 1.
 */
package com.drasabex.app.news.spgtx.ui.home

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.drasabex.app.news.spgtx.databinding.ActivityMainBinding
import com.drasabex.app.news.spgtx.ui.adapter.Adapter
import com.drasabex.app.news.spgtx.ui.base.MrBaseFragment
import com.drasabex.app.news.spgtx.ui.bean.MessageWrap
import com.drasabex.app.news.spgtx.ui.entry.SpTTAdData as TTAdData
import com.drasabex.app.news.spgtx.util.DetailPageTracker
import com.drasabex.app.news.spgtx.util.AdLoader
import com.drasabex.app.news.spgtx.util.ActivityTracker
import com.drasabex.app.news.spgtx.util.PrefsCache
import com.drasabex.app.news.spgtx.util.SpCountDownJobUtil
import com.drasabex.app.news.spgtx.util.FeedAdLoader
import com.drasabex.app.news.spgtx.weight.RecycleScrollListener
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import xyz.doikki.videoplayer.player.BaseVideoView

class TypeFragmentMr : MrBaseFragment<ActivityMainBinding>() {
    var adapter: Adapter? = null
    /**
     * Zero means the fragment was never paused, which makes onResume skip the stale-content check.
     */
    var pauseTime: Long = 0
    var startTime: Long = 0
    /**
     * Decides whether event 1554 reloads content through CacheLoadTask.
     */
    var hasLoaded = false
    var cpuManager: NativeCPUManager? = null
    /**
     * Load-more is ignored while this is true.
     */
    var loading = false
    var adHelper: DetailPageTracker? = null
    /**
     * Number of consecutive non-ad items after which an ad slot opens; falls back to 2 when the
     * pref is missing.
     */
    var adInterval = PrefsCache.holder.getInstance()!!
        .getIntOrDefault("KEY_AD_CONTENT_LIST", 2)
    /**
     * Set in onPause and cleared by pauseVisibleVideos, so each pause stops videos once.
     */
    var shouldPauseVideos = true
    /**
     * Replaced by the "channel" argument when arguments exist; 1022 is the fallback.
     */
    var channelId = 1022
    /**
     * Kept in step with adapter.items; event 1557 inserts into both at the same index.
     */
    val items = ArrayList<Any>()
    var page = 1
    var firstLoad = true
    /**
     * Held so a later setupList call (event 1554) can remove the old listener before adding a new
     * one, which keeps scroll callbacks from running twice.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityMainBinding {
        return ActivityMainBinding.inflate(inflater, container, false)
    }

    override fun initFragment() {
        if (arguments != null) {
            channelId = arguments?.getInt("channel") ?: 1022
        }
        adHelper = DetailPageTracker(requireActivity())
        setupList()
        try {
            // Registration is checked first, so calling this twice does not register the fragment
            // twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                // 注册
                EventBus.getDefault().register(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Retrying from the error view always restarts at page 1.
        binding.errorView.setOnClickListener {
            page = 1
            binding.errorView.visibility = View.GONE
            binding.loadingView.visibility = View.VISIBLE
            loadChannel()
        }

    }

    /**
     * Checks only the on-screen positions, and only video ad holders there. Videos at least 75%
     * visible are started and all others are paused.
     */
    fun playVisibleVideos() {

        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        for (i in firstVisible..lastVisible) {
            val holder = binding.recyclerView.findViewHolderForAdapterPosition(i)
            if (holder is Adapter.AdVideoTypeViewHolder) {
                val item = holder.itemView
                val isItemVisible = item.visibility == View.VISIBLE

                // 可见面积达到四分之三才算可见
                val isThreeQuarterVisible = if (isItemVisible) {
                    val visibleRect = Rect()
                    val isRectVisible = item.getGlobalVisibleRect(visibleRect)
                    val totalArea = item.width * item.height
                    // Returns false for an unmeasured or hidden view instead of dividing by a zero
                    // area.
                    if (!isRectVisible || totalArea == 0) {
                        false
                    } else {
                        // Example: for a 1000×400 view (area 400000), a visible rect of 1000×300
                        // gives 0.75 and plays, while 1000×299 gives 0.7475 and pauses.
                        val visibleArea = visibleRect.width() * visibleRect.height()
                        (visibleArea.toFloat() / totalArea) >= 0.75f
                    }
                } else {
                    false
                }

                val videoView: BaseVideoView<*> = holder.binding.videoView
                if (isThreeQuarterVisible) {
                    if (!videoView.isPlaying()) {
                        videoView.start()
                    }
                } else {
                    if (videoView.isPlaying()) {
                        videoView.pause()
                    }
                }

            }
        }
    }

    /**
     * Logs an analytics event tagged with the channel, then starts the load in lifecycleScope on
     * Dispatchers.IO, so the load is cancelled when the fragment's lifecycle ends.
     */
    fun loadChannel() {
        val params = HashMap<String, String>()
        params["request_bd_content"] = "channel:$channelId"
        MobclickAgent.onEvent(
            ActivityTracker.getInstance().getTopActivity(),
            "channel_get", params
        )

        lifecycleScope.launch(
            Dispatchers.IO,
            block = ChannelLoadTask(this@TypeFragmentMr)
        )
    }

    fun pauseVisibleVideos() {

        // Runs only once per onPause, because shouldPauseVideos is cleared at the end.
        if (shouldPauseVideos) {
            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            for (i in firstVisible..lastVisible) {
                val holder = binding.recyclerView.findViewHolderForAdapterPosition(i)
                if (holder is Adapter.AdVideoTypeViewHolder) {
                    val videoView: BaseVideoView<*> = holder.binding.videoView
                    if (videoView.isPlaying()) {
                        videoView.pause()

                    }
                }
            }
            shouldPauseVideos = false
        }
    }

    /**
     * Creates a new Adapter, layout manager and view pool on every call; event 1554 depends on
     * this to rebuild the list.
     */
    fun setupList() {
        adapter = Adapter("list_page")
        val layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        val listener =
            RecycleScrollListener(requireActivity())
                .setFirstVisibleItemListener { playVisibleVideos() }
                .setLoadMoreListener {
                    // Load-more needs an idle loader and a non-empty list; page is bumped before
                    // the load, for example from 1 to 2.
                    if (!loading && layoutManager.itemCount > 0) {
                        page++
                        loadChannel()
                    }
                }
                .setFirstInListener { playVisibleVideos() }
                .setScrollEndListener { }
        val pool = RecyclerView.RecycledViewPool()
        val recyclerView = binding.recyclerView
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setAdapter(adapter)
        // Removes the listener from any earlier setupList call before adding the new one.
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        recyclerView.addOnScrollListener(listener)
        scrollListener = listener
        recyclerView.setRecycledViewPool(pool)
        // 添加点击事件监听
        binding.reloadButton.setOnClickListener {
            page = 1
            binding.loadingView.visibility = View.VISIBLE
            binding.errorView.visibility = View.GONE
            loadChannel()
        }
        binding.refreshLayout
            .setOnRefreshLoadMoreListener(RefreshListener(this@TypeFragmentMr))
        // The manager is built only when absent. Event 1554 sets it to null first, so a new one is
        // made with the current KEY_BAIDU_APP_ID pref value.
        if (cpuManager == null) {
            cpuManager = NativeCPUManager(
                requireActivity(),
                PrefsCache.holder.getInstance()!!
                    .getStringOrDefault("KEY_BAIDU_APP_ID", "YOUR_BAIDU_APP_ID"),
                CpuAdLoadListener(this@TypeFragmentMr)
            )
            SpCountDownJobUtil.initBuilder(cpuManager!!)
        }
    }


    /**
     * Pairs with the registration in initFragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(message: MessageWrap) {
        when (message.message) {
            1557 -> {
                HomeActivityMr.auditDialogShown = false
                // 计算需要插入广告的位置
                val adIndices = mutableListOf<Int>()
                // count is the run of non-ad items since the last ad. Every element is cast to
                // IBasicCPUData, so items must hold only that type.
                var count = 0
                items.forEachIndexed { index, any ->
                    if ((any as IBasicCPUData).type == "ad" || any.type == "TTAd") {
                        count = 0
                    } else {
                        count++
                        if (count == adInterval) {
                            if (index < items.size - 1) {
                                val next = items[index + 1] as IBasicCPUData
                                if (next.type != "ad" && next.type != "TTAd") {
                                    // 下一个不是广告
                                    adIndices.add(index + 1)
                                }
                            } else {
                                adIndices.add(index + 1)
                            }
                            count = 0
                        }
                    }
                }
                // 依次插入缓存的广告
                var offset = 0
                // Slots were computed on the list before any insertion, so offset shifts each
                // later slot by one per ad already inserted. Slots [2,4] become inserts at 2 and
                // then at 5. A slot gets nothing when both queues are empty.
                for (i in adIndices) {
                    val ad: Any?
                    when {
                        // The ExpressResponse queue is used before the TTNativeExpressAd queue,
                        // and each queue is consumed from its head.
                        HomeActivityMr.cachedFragments.size > 0 -> {
                            ad = TTAdData().apply {
                                mBdNativeExpressAd = HomeActivityMr.cachedFragments[0] as ExpressResponse
                            }
                            items.add(i + offset, ad)
                            adapter?.let {
                                it.items.add(i + offset, ad)
                                it.notifyItemInserted(i + offset)
                            }
                            HomeActivityMr.cachedFragments.removeAt(0)
                            offset++

                        }

                        HomeActivityMr.nativeAds.size > 0 -> {
                            ad = TTAdData().apply {
                                mTtNativeExpressAd = HomeActivityMr.nativeAds[0] as TTNativeExpressAd
                            }

                            items.add(i + offset, ad)
                            adapter?.let {
                                it.items.add(i + offset, ad)
                                it.notifyItemInserted(i + offset)
                            }
                            HomeActivityMr.nativeAds.removeAt(0)

                            offset++
                        }
                    }
                }
                // Refills are requested only while a shared queue holds fewer than MAX_TABS ads.
                if (HomeActivityMr.cachedFragments.size < HomeActivityMr.MAX_TABS) {
                    AdLoader().load(requireActivity(), "list_page")
                }
                if (HomeActivityMr.nativeAds.size < HomeActivityMr.MAX_TABS) {
                    FeedAdLoader().load(ActivityTracker.getInstance().getTopActivity(), "list_page")
                }
            }
            1554 -> {
                cpuManager = null
                setupList()
                if (hasLoaded) {
                    binding.loadingView.visibility = View.VISIBLE
                    binding.errorView.visibility = View.GONE
                    // Launched without a dispatcher, so CacheLoadTask runs on lifecycleScope's
                    // main dispatcher.
                    lifecycleScope.launch(
                        block = CacheLoadTask(this@TypeFragmentMr)
                    )
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Re-arms pauseVisibleVideos so it actually pauses the videos during this pause.
        shouldPauseVideos = true
        pauseVisibleVideos()
        pauseTime = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
        adHelper?.stopTracking()
        playVisibleVideos()
        // 离开超过三分钟后重新加载
        if (pauseTime != 0L && System.currentTimeMillis() - pauseTime > 3 * 60 * 1000) {
            page = 1
            binding.errorView.visibility = View.GONE
            binding.loadingView.visibility = View.VISIBLE
            loadChannel()
        }
    }

}
