/*
 * Shows one news channel as a scrolling feed, mixing content items with ad items taken from
 * AdCacheManager. loadFeed reads the channel's JSON cache from preferences on its first run.
 * refreshOnResume then either shows that cached batch or fetches six items through requestList,
 * and the response passes handleResponse into pendingList. showCachedList then replaces or appends
 * the adapter list depending on page. insertAdsInto places ads at positions 1, 4, 7 and so on, and
 * refreshAdsInPlace reruns it on scroll idle, resume, ad load and bus events. The loading flag,
 * page and pendingList are shared by these paths, and view-bound steps first check isAdded and
 * view.
 */
package com.drasabex.app.news.spgtx.ui.home

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import app.binding.RefreshListBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.OnHttpListener
import com.drasabex.app.news.spgtx.ui.bean.ContentListBean
import com.drasabex.app.news.spgtx.ui.bean.MessageWrap
import com.drasabex.app.news.spgtx.ui.http.model.GetNewListAPi
import com.drasabex.app.news.spgtx.util.ActivityTracker
import com.drasabex.app.news.spgtx.util.ChannelUtils
import com.drasabex.app.news.spgtx.util.CipherUtils
import com.drasabex.app.news.spgtx.util.ContentConverter
import com.drasabex.app.news.spgtx.util.DetailPageTracker
import com.drasabex.app.news.spgtx.util.DownloadListener
import com.drasabex.app.news.spgtx.util.PrefsCache
import com.drasabex.app.news.spgtx.util.ad.AdCacheManager
import com.umeng.analytics.MobclickAgent
import app.ad.feed.FeedAdapter3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ad.csj.AdWaterfallLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment is expected to be created through newInstance so that the channel id and name
 * arguments exist; without them the id reads as -1 and the name as empty.
 */
class NewTypeFragment : BaseFragment<RefreshListBinding>() {

    companion object {
        private const val KEY_CHANNEL_ID = "channel"
        private const val KEY_CHANNEL_NAME = "channel_name"

        /**
         * Stores the id under KEY_CHANNEL_ID, whose value is the same "channel" literal that
         * requestList, showCachedList and onRequestFailed read directly, so the constant and those
         * literals must change together.
         */
        fun newInstance(channelId: Int, channelName: String): NewTypeFragment {
            return NewTypeFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_CHANNEL_ID, channelId)
                    putString(KEY_CHANNEL_NAME, channelName)
                }
            }
        }
    }

    /**
     * Pairs a provider id (1, 2 or 3, as understood by fillAdData) with the stored time value used
     * as its sort key in buildAdProviderOrder.
     */
    data class AdProviderPriority(
        val provider: Int,
        val priority: Int
    )

    /**
     * Built once per fragment instance, so it outlives a destroyed view and keeps its items;
     * initView relies on this by checking adapter.itemCount before reloading.
     */
    private val adapter by lazy {
        createAdapter()
    }

    // --- UI 组件驱动常量 ---
    private val preloadThreshold = 3

    // --- 状态与分页控制 ---
    private var loading = false
    /**
     * Set while AdWaterfallLoader is running, so tryLoadAds starts at most one load at a time;
     * either listener callback clears it.
     */
    private var adLoading = false
    /**
     * Only decides in showCachedList whether a batch replaces the list (1) or is appended
     * (anything else); refreshAdsInPlace also reads it to tell a page 1 load apart.
     */
    private var page = 1
    /**
     * Turns true on the first successful response, so saveListCache writes the channel cache once
     * per fragment instance.
     */
    private var firstLoadCompleted = false
    /**
     * True until loadFeed has read the disk cache once; later loads skip straight to
     * refreshOnResume.
     */
    private var needsReload = true

    /**
     * Zero means the fragment has not paused yet, which onResume uses to skip the staleness check.
     */
    private var lastPauseTime = 0L
    /**
     * Staging list filled from the disk cache or a server response and emptied by showCachedList;
     * refreshOnResume treats six or more staged items as a usable cache.
     */
    private var pendingList: MutableList<ContentListBean.ResultDTO.ListDTO1> = mutableListOf()
    /**
     * Holds the batch currently being shown, at most six items, which showCachedList preloads and
     * merges into the adapter.
     */
    private val cacheList: MutableList<ContentListBean.ResultDTO.ListDTO1> = mutableListOf()
    private val gson = Gson()
    /**
     * Kept so onDestroyView can unregister it, since the adapter outlives the view.
     */
    private var adapterDataObserver: RecyclerView.AdapterDataObserver? = null
    private var pageTracker: DetailPageTracker? = null

    /**
     * The isRegistered check lets initView run again after the view is recreated without
     * registering twice.
     */
    private fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun createAdapter(): FeedAdapter3 {
        return FeedAdapter3()
    }

    /**
     * Moves pendingList into the adapter. It keeps at most six items, logs a success event and
     * preloads cover images. It then builds the new list, runs insertAdsInto, submits it, ends the
     * refresh and load-more animations and clears loading.
     */
    private fun showCachedList() {
        // Returns early because viewLifecycleOwner and binding are only usable while a view
        // exists.
        if (!isAdded || isDetached || view == null) return

        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                cacheList.clear()

                // Trims to the first six items, matching the request count; for example 10 staged
                // items leave six, removed from index 6 onward.
                if (pendingList.size > 6) {
                    val iterator = pendingList.listIterator(6)
                    while (iterator.hasNext()) {
                        iterator.next()
                        iterator.remove()
                    }
                }

                cacheList.addAll(pendingList)
                pendingList.clear()

                val channelId = arguments?.getInt("channel", -1) ?: -1
                MobclickAgent.onEvent(
                    ActivityTracker.getInstance().getTopActivity(),
                    "channel_get_result",
                    mapOf("request_huoshan_content_result" to "success_channel:$channelId")
                )
            }

            // The view can go away while the block above runs, so the state is checked again
            // before touching Glide or binding.
            if (!isAdded || isDetached || view == null) return@launch

            // Iterates a copy so the preload loop is not affected if cacheList is cleared by a
            // later call.
            val itemsToPreload = cacheList.toList()

            for (item in itemsToPreload) {
                item.coverImages?.forEach { image ->
                    Glide.with(this@NewTypeFragment)
                        .load(image.url)
                        .format(DecodeFormat.PREFER_RGB_565) //使用RGB_565格式，减少内存占用
                        .diskCacheStrategy(DiskCacheStrategy.ALL) //磁盘缓存全部数据
                        .preload() //预加载
                }
            }

            // Page 1 replaces the whole list, so it scrolls to the top first.
            if (page == 1) {
                binding.listView.scrollToPosition(0)
                // An item at index 1 that still holds ad content is carried into the new list at
                // index 1. Index 1 is an ad slot, so insertAdsInto keeps it instead of pulling a
                // fresh ad from the cache.
                val existingAd = adapter.data.getOrNull(1)?.takeIf { hasAdContent(it) }

                val targetList = ArrayList(cacheList)

                // With a batch of zero or one item, the old ad is dropped rather than placed at
                // the end.
                if (existingAd != null && targetList.size > 1) {
                    targetList.add(1, existingAd)
                }

                insertAdsInto(targetList)
                // The commit callback hides both state containers again once the list has actually
                // been applied.
                adapter.submitList(targetList) {
                    if (isAdded && !isDetached && view != null) {
                        binding.leftContainer.visibility = View.GONE
                        binding.rightContainer.visibility = View.GONE
                    }
                }
            } else {
                // Appending keeps the current items, including ads, and insertAdsInto re-checks
                // the whole merged list so the new tail also gets ad slots.
                val merged = ArrayList(adapter.data)
                merged.addAll(cacheList)
                insertAdsInto(merged)
                adapter.submitList(merged) {
                    if (isAdded && !isDetached && view != null) {
                        binding.leftContainer.visibility = View.GONE
                        binding.rightContainer.visibility = View.GONE
                    }
                }
            }

            binding.leftContainer.visibility = View.GONE
            binding.rightContainer.visibility = View.GONE

            // Both animations are finished because this method serves refresh and load-more alike.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            loading = false
        }
    }
    /**
     * Guarded by loading so a refresh, a load-more and scroll-triggered loads never overlap;
     * loading stays true until showCachedList or the request callbacks clear it.
     */
    private fun loadFeed() {
        if (!isAdded || isDetached || view == null || loading) return
        loading = true

        viewLifecycleOwner.lifecycleScope.launch {
            // Once the disk cache has been read, pendingList is usually empty because
            // showCachedList clears it. refreshOnResume therefore goes to the network.
            if (!needsReload) {
                refreshOnResume()
                return@launch
            }

            // The preferences read and JSON parse run on the IO dispatcher; the result is then
            // staged for refreshOnResume.
            val initialList = withContext(Dispatchers.IO) {
                getListData()
            }

            pendingList = initialList
            needsReload = false

            refreshOnResume()
        }
    }

    /**
     * Fetches six items for this channel with device, token-expiry and city values read from
     * PrefsCache. Success goes to handleResponse and failure to onRequestFailed, and onHttpEnd
     * always clears loading.
     */
    private fun requestList() {
        // Without a context no request is made, so loading is reset here; otherwise the feed would
        // stay locked.
        val ctx = context ?: run {
            loading = false
            return
        }
        val cid = arguments?.getInt("channel", -1) ?: -1

        MobclickAgent.onEvent(
            ActivityTracker.getInstance().getTopActivity(),
            "channel_get",
            mapOf("request_huoshan_content" to "channel:$cid")
        )

        // The token time read here is the value handleResponse stores from registerResult, so each
        // response can renew it for the next request.
        val pc = PrefsCache.holder
        val oaId = pc.instance?.getString("OA_ID") ?: ""
        val expireTimeString = pc.instance?.getString("KEY_USER_TOKEN_TIME") ?: ""

        val uuid = CipherUtils.INSTANCE.getUserUuid(ctx)
        // Bound to the application lifecycle rather than the fragment, so callbacks can arrive
        // after the view is gone; each callback re-checks view state.
        EasyHttp.get(ApplicationLifecycle.getInstance())
            .api(
                GetNewListAPi()
                    .setChannelId(cid.toString())
                    .setCount("6")
                    .setUuid(uuid)
                    .setOuid(oaId)
                    .setChannel(ChannelUtils.instance.getChannelName() ?: "")
                    .setVersion("3.1.7")
                    .setPkg("com.drasabex.app.news.spgtx")
                    .setOs("Android")
                    .setDeviceBrand(Build.BRAND)
                    .setDt(Build.MODEL)
                    .setOsVersion(Build.VERSION.RELEASE)
                    .setExpireTime(expireTimeString)
                    .setCity(pc.instance?.getString("KEY_CITY") ?: "")
            )
            .request(object : OnHttpListener<ContentListBean> {
                override fun onHttpSuccess(result: ContentListBean) {
                    if (!isAdded || isDetached || view == null) return
                    // A response whose result is null is handled as a failure rather than passed
                    // on.
                    if (result.result != null) handleResponse(result) else onRequestFailed()
                }

                override fun onHttpFail(throwable: Throwable) {
                    onRequestFailed()
                }

                // Runs after success or failure, so loading is cleared even when the view no
                // longer exists.
                override fun onHttpEnd(api: IRequestApi) {
                    loading = false
                    if (!isAdded || isDetached || view == null) return
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
            })
    }

    /**
     * loading is cleared before the view check, so a request that ends after the view is gone
     * still lets later loads start.
     */
    private fun onRequestFailed() {
        this@NewTypeFragment.loading = false
        if (!isAdded || isDetached || view == null) return

        activity?.runOnUiThread {
            this@NewTypeFragment.loading = false
            if (!isAdded || isDetached || view == null) return@runOnUiThread

            binding.leftContainer.visibility = View.GONE
            // The retry container only appears when nothing is shown; with existing items, a
            // failed refresh leaves the list as it was.
            if (adapter.itemCount == 0) {
                binding.rightContainer.visibility = View.VISIBLE
            }
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()

            val channelId = arguments?.getInt("channel", -1) ?: -1
            MobclickAgent.onEvent(
                ActivityTracker.getInstance().getTopActivity(),
                "channel_get_result",
                mapOf("request_huoshan_content_result" to "fail_channel:$channelId")
            )
        }
    }

    /**
     * A non-zero code or a missing list counts as failure. Otherwise any registerResult token is
     * saved, each item is converted with the response's requestId, and the batch is staged and
     * shown.
     */
    private fun handleResponse(responseBody: ContentListBean) {
        if (responseBody.code != 0 || responseBody.result?.list == null) {
            onRequestFailed()
            return
        }

        responseBody.result?.registerResult?.let { result ->
            val pc = PrefsCache.holder
            pc.instance?.putString("KEY_USER_TOKEN_TIME", result.expireTime?.toString())
            pc.instance?.putString("KEY_USER_TOKEN", result.accessToken)
        }

        val newList = responseBody.result?.list?.map { item ->
            ContentConverter.INSTANCE.convertListItem(item, responseBody.result.requestId)
        }?.toMutableList() ?: mutableListOf()

        pendingList = newList

        // Only the first successful batch is cached, so the stored list and its timestamp come
        // from that response.
        if (!firstLoadCompleted) {
            firstLoadCompleted = true
            saveListCache(newList)
        }

        showCachedList()
    }

    /**
     * Called from the retry container; it switches to the loading container and reloads page 1.
     */
    fun onEmptyRetryClick() {
        binding.rightContainer.visibility = View.GONE
        binding.leftContainer.visibility = View.VISIBLE
        page = 1
        loadFeed()
    }

    private fun initRecyclerView() {
        // Hides both state containers as soon as the adapter reports any items; removals are not
        // observed, so emptying the list does not show them again.
        adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
            private fun updateEmptyState() {
                if (adapter.itemCount > 0 && isAdded && view != null) {
                    binding.leftContainer.visibility = View.GONE
                    binding.rightContainer.visibility = View.GONE
                }
            }

            override fun onChanged() = updateEmptyState()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateEmptyState()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = updateEmptyState()
        }
        adapter.registerAdapterDataObserver(adapterDataObserver!!)

        // 如果适配器已经有数据，立即隐藏空状态容器
        if (adapter.itemCount > 0) {
            binding.leftContainer.visibility = View.GONE
            binding.rightContainer.visibility = View.GONE
        }

        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadFeed()
        }
        binding.refreshLayout.also {
            it.setOnRefreshListener {
                page = 1
                loadFeed()
            }
            // Load-more increments page, so showCachedList appends the next batch instead of
            // replacing.
            it.setOnLoadMoreListener {
                page++
                loadFeed()
            }
        }

        val layoutManager = LinearLayoutManager(requireContext()).apply {
            initialPrefetchItemCount = 4
        }

        binding.listView.apply {
            this.layoutManager = layoutManager
            this.adapter = this@NewTypeFragment.adapter
            itemAnimator = null // Disable item animations
            setItemViewCacheSize(9) // Cache more views
            setHasFixedSize(true) //RecyclerView尺寸固定，提高性能
            // Scroll callbacks drive three things: showing the jump-to-top view, loading more near
            // the end, and filling ad slots when scrolling stops.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (!isAdded) return
                        refreshAdsInPlace()
                        // When fewer than three ads are cached, more are requested after the list
                        // has been refreshed with what is available.
                        if (getAdCount() < 3) {
                            tryLoadAds()
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (!isAdded || view == null) return

                    // Both return -1 for an empty list, in which case neither branch below changes
                    // topRefreshView.
                    val firstVisible = layoutManager.findFirstVisibleItemPosition()
                    val lastVisible = layoutManager.findLastVisibleItemPosition()

                    binding.apply {
                        when {
                            firstVisible == 0 -> {
                                topRefreshView.visibility = View.GONE
                                topRefreshView.hide()
                            }
                            firstVisible > 0 -> {
                                topRefreshView.visibility = View.VISIBLE
                                topRefreshView.show()
                            }
                        }
                    }

                    // Only downward scrolls load more. Example: 20 items and preloadThreshold 3
                    // trigger once the last visible position reaches 17.
                    if (dy > 0) {
                        val totalItemCount = layoutManager.itemCount
                        if (!loading && lastVisible >= totalItemCount - preloadThreshold) {
                            page++
                            loadFeed()
                        }
                    }
                }
            })
        }

        // Tapping the jump-to-top view scrolls up and refreshes through reloadIfStale.
        binding.topRefreshView.setOnClickListener {
            reloadIfStale()
        }
    }

    /**
     * Returns provider ids whose stored time is positive, highest time first. With the defaults 1,
     * 2 and 3 the order is [3, 2, 1]. A provider stored as 0 is left out, and if PrefsCache has no
     * instance all three read 0 and the list is empty.
     */
    private fun buildAdProviderOrder(): List<Int> {
        val pc = PrefsCache.holder
        val bdTime = pc.instance?.getIntOrDefault("KEY_AD_BD_TIME", 1) ?: 0
        val ttTime = pc.instance?.getIntOrDefault("KEY_AD_CSJ_TIME", 2) ?: 0
        val ylhTime = pc.instance?.getIntOrDefault("KEY_AD_YLH_TIME", 3) ?: 0

        val providers = mutableListOf<AdProviderPriority>()
        if (bdTime > 0) providers.add(AdProviderPriority(1, bdTime))
        if (ttTime > 0) providers.add(AdProviderPriority(2, ttTime))
        if (ylhTime > 0) providers.add(AdProviderPriority(3, ylhTime))

        // sortWith is stable, so equal times keep the order 1, 2, 3.
        if (providers.size > 1) {
            providers.sortWith { a, b -> b.priority.compareTo(a.priority) }
        }
        return providers.map { it.provider }
    }

    /**
     * Maps an ad item's coverMode to the same stored value buildAdProviderOrder uses: 5 to
     * provider 1's key, 4 to provider 2's, 7 to provider 3's; any other mode gives 0.
     */
    private fun getAdTimeout(coverMode: Int?): Int {
        return when (coverMode) {
            5 -> PrefsCache.holder.instance?.getIntOrDefault("KEY_AD_BD_TIME", 1) ?: 0
            4 -> PrefsCache.holder.instance?.getIntOrDefault("KEY_AD_CSJ_TIME", 2) ?: 0
            7 -> PrefsCache.holder.instance?.getIntOrDefault("KEY_AD_YLH_TIME", 3) ?: 0
            else -> 0
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RefreshListBinding {
        return RefreshListBinding.inflate(inflater, container, false)
    }

    /**
     * Runs on every view creation. It wires the list and registers for bus events. It then hides
     * the state containers if the surviving adapter has items, or shows any already staged batch.
     */
    override fun initView() {
        pageTracker = DetailPageTracker(requireActivity())
        initRecyclerView()
        registerEventBus()

        binding.rightContainer.setOnClickListener {
            onEmptyRetryClick()
        }

        if (adapter.itemCount > 0) {
            binding.leftContainer.visibility = View.GONE
            binding.rightContainer.visibility = View.GONE
        } else if (pendingList.isNotEmpty()) {
            showCachedList()
        }
    }

    /**
     * Checks that the item carries the field fillAdData sets for its coverMode; modes other than
     * 4, 5 and 7, including 6, never count as filled ads.
     */
    private fun hasAdContent(item: ContentListBean.ResultDTO.ListDTO1): Boolean {
        return when (item.coverMode) {
            4 -> item.getmTTFeedAd() != null
            5 -> item.templateBDAd != null || item.getmExpressResponse() != null
            7 -> item.templateYLHAdView != null || item.getmNativeExpressADView() != null
            else -> false // 如果不是这三种类型，返回false
        }
    }

    /**
     * The observer and the bus registration belong to the view, so both are released here while
     * the adapter itself is kept.
     */
    override fun onDestroyView() {
        adapterDataObserver?.let { observer ->
            try {
                adapter.unregisterAdapterDataObserver(observer)
            } catch (e: Exception) {
            }
        }
        adapterDataObserver = null

        unregisterEventBus()

        pageTracker = null

        super.onDestroyView()
    }

    /**
     * Delivered on the main thread, so the handler can touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(message: MessageWrap) {
        if (!isAdded || isDetached || view == null) return
        val msgCode = message.message
        // Code 1554 only rebinds the visible rows; code 1556 may reload an empty list and fill ad
        // slots; other codes are ignored.
        if (msgCode == 1554) {
            adapter.notifyDataSetChanged()
            return
        }
        if (msgCode == 1556) {
            val isCurrentChannel = getChannelId() == AdCacheManager.getDisplayMode()
            // A channel counts as visible if it is resumed or if its id equals the value
            // AdCacheManager.getDisplayMode() returns.
            val userVisible = this@NewTypeFragment.isResumed || isCurrentChannel
            if (adapter.itemCount == 0 && userVisible) {
                refreshEmptyStateIfFirstUser()
            }
            if (userVisible && binding.listView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                refreshAdsInPlace()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        lastPauseTime = System.currentTimeMillis()
    }

    /**
     * Besides the staleness check, resume fills ad slots from the cache and tops it up when it
     * holds fewer than three ads.
     */
    override fun onResume() {
        super.onResume()
        pageTracker?.stopTracking()

        if (lastPauseTime != 0L) {
            val pauseDuration = System.currentTimeMillis() - lastPauseTime
            // A pause longer than 180,000 ms (three minutes) reloads the list.
            if (pauseDuration > 3 * 60 * 1000) {
                reloadIfStale()
            }
        }

        if (view != null) {
            if (binding.listView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                refreshAdsInPlace()
            }
        }

        if (getAdCount() < 3) {
            tryLoadAds()
        }
    }

    /**
     * Loads more ads into AdCacheManager only when the fragment is at least STARTED, no load is
     * running, the stored flag is set and audit mode is off. With four or more cached ads it only
     * refreshes the ad slots.
     */
    private fun tryLoadAds() {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        if (adLoading) return

        // The stored boolean under this key defaults to false, and the same key gates
        // refreshEmptyStateIfFirstUser.
        if (!PrefsCache.holder.instance!!.getBooleanOrDefault("\u89c6\u9891\u89c2\u5929\u4e0bIS_FIRST_USER", false)) return

        val adCount = getAdCount()
        // 广告数量达到4个及以上时，不再加载，只刷新列表中的广告
        if (adCount >= 4) {
            if (view != null && binding.listView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                refreshAdsInPlace()
            }
            return
        }

        if (PrefsCache.holder.instance?.isAuditMode() == true) return

        activity?.let { act ->
            adLoading = true
            // The listener's onProgress is used as the point where new ads are ready, so ad slots
            // are refilled then if the list is idle.
            AdWaterfallLoader.loadAdWhenReady(
                act,
                "home_page_list",
                object : DownloadListener {
                    override fun onProgress(progress: Int) {
                        adLoading = false
                        if (isAdded && !isDetached && view != null) {
                            if (binding.listView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                                refreshAdsInPlace()
                            }
                        }
                    }

                    override fun onError() {
                        adLoading = false
                    }
                }
            )
        }
    }

    /**
     * Only reacts when the stored flag under the same key as tryLoadAds is true, and then updates
     * the empty state on the UI thread.
     */
    private fun refreshEmptyStateIfFirstUser() {
        if (!isAdded || isDetached || view == null) return
        val isFirstUser = PrefsCache.holder.instance?.getBooleanOrDefault(
            "\u89c6\u9891\u89c2\u5929\u4e0bIS_FIRST_USER", false
        ) ?: false
        if (!isFirstUser) return

        activity?.runOnUiThread {
            refreshEmptyState()
        }
    }

    /**
     * With items present it just hides the state containers; with none it shows the loading
     * container and reloads page 1.
     */
    private fun refreshEmptyState() {
        if (!isAdded || isDetached || view == null) return

        if (adapter.itemCount > 0) {
            binding.leftContainer.visibility = View.GONE
            binding.rightContainer.visibility = View.GONE
        } else {
            binding.leftContainer.visibility = View.VISIBLE
            binding.rightContainer.visibility = View.GONE
            page = 1
            loadFeed()
        }
    }

    private fun getChannelId(): Int {
        return arguments?.getInt(KEY_CHANNEL_ID, -1) ?: -1
    }

    private fun getChannelName(): String {
        return arguments?.getString(KEY_CHANNEL_NAME) ?: ""
    }

    /**
     * Example: name "Sports" and id 12 give "Sports_12"; an empty name gives "12". The key
     * suffixes both the list and the timestamp preference entries.
     */
    private fun getCacheKey(): String {
        val channelId = getChannelId()
        val channelName = getChannelName()

        return if (channelName.isNotEmpty()) {
            "${channelName}_$channelId"
        } else {
            channelId.toString()
        }
    }

    /**
     * Returns an empty list when nothing is stored or the JSON cannot be parsed, so a bad cache
     * just falls through to a network request.
     */
    private fun getListData(): MutableList<ContentListBean.ResultDTO.ListDTO1> {
        val cacheKey = getCacheKey()
        val json = PrefsCache.holder.instance?.getStringOrDefault("key_list_data_" + cacheKey, "") ?: ""
        if (TextUtils.isEmpty(json)) {
            return mutableListOf()
        }
        return try {
            val type = object : TypeToken<List<ContentListBean.ResultDTO.ListDTO1>>() {}.type
            gson.fromJson<List<ContentListBean.ResultDTO.ListDTO1>>(json, type)
                ?.toList()
                ?.toMutableList()
                ?: mutableListOf()
        } catch (e: Exception) {
            mutableListOf()
        }
    }

    // 第1个位置及之后每隔3个位置展示广告
    private fun shouldShowAd(position: Int): Boolean = position == 1 || (position > 1 && (position - 1) % 3 == 0)

    /**
     * Example of the slots: positions 1, 4, 7 and 10 are true; 0, 2, 3 and 5 are false.
     * insertAdsInto calls this through the lambda.
     */
    private val shouldShowAd1: (Int) -> Boolean = { position -> shouldShowAd(position) }

    /**
     * Tries the providers in buildAdProviderOrder until fillAdData succeeds and inserts that item
     * at position. The item is appended when position is past the end. Returns null when no
     * provider is enabled or none has a cached ad.
     */
    private fun createAdItem(
        position: Int,
        currentList: MutableList<ContentListBean.ResultDTO.ListDTO1>
    ): ContentListBean.ResultDTO.ListDTO1? {
        val providerOrder = buildAdProviderOrder()
        if (providerOrder.isEmpty()) return null

        val adItemData = ContentListBean.ResultDTO.ListDTO1()
        for (provider in providerOrder) {
            if (fillAdData(provider, adItemData)) {
                if (position <= currentList.size) {
                    currentList.add(position, adItemData)
                } else {
                    currentList.add(adItemData)
                }
                return adItemData
            }
        }
        return null
    }

    /**
     * Takes one cached ad from the given provider into adData and sets its coverMode: 5 for
     * provider 1, 4 for provider 2, 7 for provider 3. Returns false if the chosen queue is empty
     * or its poll returns null.
     */
    private fun fillAdData(
        provider: Int,
        adData: ContentListBean.ResultDTO.ListDTO1
    ): Boolean {
        val adCacheManager = AdCacheManager
        val isNewUserAdAllowed = adCacheManager.isNewUserAdAllowed()

        when (provider) {
            1 -> {
                // isNewUserAdAllowed only decides which of the provider's two queues is polled
                // first; both are tried before giving up.
                if (isNewUserAdAllowed) {
                    if (adCacheManager.getNativeResponseCount() > 0) {
                        val response = adCacheManager.pollNativeResponse() ?: return false
                        adData.coverMode = 5
                        adData.setmExpressResponse(response)
                        return true
                    } else if (adCacheManager.clearFinishedExpressWrappersA(activity) > 0) {
                        val response = adCacheManager.pollExpressResponseA(activity) ?: return false
                        adData.coverMode = 5
                        adData.templateBDAd = response
                        return true
                    } else return false
                } else {
                    if (adCacheManager.clearFinishedExpressWrappersA(activity) > 0) {
                        val response = adCacheManager.pollExpressResponseA(activity) ?: return false
                        adData.coverMode = 5
                        adData.templateBDAd = response
                        return true
                    } else if (adCacheManager.getNativeResponseCount() > 0) {
                        val response = adCacheManager.pollNativeResponse() ?: return false
                        adData.coverMode = 5
                        adData.setmExpressResponse(response)
                        return true
                    } else return false
                }
            }

            2 -> {
                if (adCacheManager.getTtExpressCount() > 0) {
                    val ad = adCacheManager.pollTtExpressAd() ?: return false
                    adData.coverMode = 4
                    adData.setmTTFeedAd(ad)
                    return true
                } else return false
            }

            3 -> {
                if (isNewUserAdAllowed) {
                    if (adCacheManager.getUnifiedAdCount() > 0) {
                        val data = adCacheManager.pollUnifiedAd() ?: return false
                        adData.coverMode = 7
                        adData.setNativeExpressADView(data)
                        return true
                    } else if (adCacheManager.clearExpressViewsA() > 0) {
                        val view = adCacheManager.pollExpressViewA() ?: return false
                        adData.coverMode = 7
                        adData.templateYLHAdView = view
                        return true
                    } else return false
                } else {
                    if (adCacheManager.clearExpressViewsA() > 0) {
                        val view = adCacheManager.pollExpressViewA() ?: return false
                        adData.coverMode = 7
                        adData.templateYLHAdView = view
                        return true
                    } else if (adCacheManager.getUnifiedAdCount() > 0) {
                        val data = adCacheManager.pollUnifiedAd() ?: return false
                        adData.coverMode = 7
                        adData.setNativeExpressADView(data)
                        return true
                    } else return false
                }
            }

        }
        return false
    }

    /**
     * Walks the list once and returns whether it changed. A content item in an ad slot gets a new
     * ad when one is available. An ad item stays only if it has content, sits in a slot and its
     * provider's stored value is positive. Other ad items are removed. In audit mode no index is a
     * slot, so all ad items are removed.
     */
    private fun insertAdsInto(currentList: MutableList<ContentListBean.ResultDTO.ListDTO1>): Boolean {
        val pc = PrefsCache.holder.instance
        val isAuditMode = pc?.isAuditMode() ?: false
        var dataChanged = false

        var i = 0
        // Example with four content items and ads available: index 1 gets an ad, giving [c0, A,
        // c1, c2, c3]. Index 4 then holds c3 and gets another, giving [c0, A, c1, c2, A, c3].
        while (i < currentList.size) {
            val shouldShow = if (isAuditMode) false else shouldShowAd1(i)
            val coverMode = currentList[i].coverMode ?: -2
            // Any coverMode from 4 to 7 counts as an ad row here, even mode 6, which hasAdContent
            // never accepts, so such rows are always removed.
            val isAd = coverMode in 4..7
            var hasAd = isAd && hasAdContent(currentList[i])
            val isValidAd = isAd && hasAd
            val time = if (isValidAd) getAdTimeout(currentList[i].coverMode) else 0
            // A kept item advances i. If an ad was inserted at i, the content item moves to i + 1
            // and is visited next.
            if (!isAd || hasAd && shouldShow && time > 0) {
                if (!isValidAd && shouldShow) {
                    if (createAdItem(i, currentList) != null) dataChanged = true
                }
                i++
            } else {
                // i is not advanced after a removal because the next item has shifted into index
                // i.
                currentList.removeAt(i)
                dataChanged = true
            }
        }
        // Removals can leave two ads touching, so the list is cleaned up whenever anything
        // changed.
        if (dataChanged) {
            removeAdjacentAds(currentList)
        }

        return dataChanged
    }

    /**
     * 移除相邻的广告项
     */
    private fun removeAdjacentAds(dataList: MutableList<ContentListBean.ResultDTO.ListDTO1>) {
        // Walking backward keeps indices valid after a removal. Example: [c, A, B, C] removes C
        // (next to B), then B (next to A), leaving [c, A].
        var i = dataList.size - 1
        while (i >= 1) {
            val mode = dataList[i].coverMode ?: -2
            val curr = mode in 4..7
            val prevMode = dataList[i - 1].coverMode ?: -2
            val prev = prevMode in 4..7

            if (curr && prev) {
                dataList.removeAt(i)
            }
            i--
        }
    }

    /**
     * Writes the list as JSON together with the current time, which refreshOnResume compares
     * against 24 hours.
     */
    private fun saveListCache(list: List<ContentListBean.ResultDTO.ListDTO1>) {
        if (!isAdded || isDetached || view == null) return
        // The copy is serialized, so later changes to the passed list do not reach the stored
        // JSON.
        val snapshot = ArrayList(list)
        // Launched in the view lifecycle scope, so a write still pending when the view is
        // destroyed is cancelled.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val cacheKey = getCacheKey()
            try {
                val json = gson.toJson(snapshot)
                PrefsCache.holder.instance?.putString("key_list_data_" + cacheKey, json)
                PrefsCache.holder.instance?.putLong("key_list_data_time_" + cacheKey, System.currentTimeMillis())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Skipped while refreshLayout.isRefreshing is true or a page 1 load is running, because that load
     * replaces the list. The new list is submitted only when insertAdsInto changed something.
     */
    private fun refreshAdsInPlace() {
        try {
            if (!binding.refreshLayout.isRefreshing && (!loading || page != 1)) {
                val list = adapter.data
                if (list.isNotEmpty()) {
                    // insertAdsInto works on a copy, so adapter.data itself is never edited in
                    // place.
                    val mutableList = ArrayList(list)
                    if (insertAdsInto(mutableList)) {
                        adapter.submitList(mutableList)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Six or more staged items are shown as they are, with a network request added first when the
     * cached timestamp is older than 86,400,000 ms (24 hours). Fewer than six always go to the
     * network. Ad loading is attempted either way.
     */
    private fun refreshOnResume() {
        val cacheKey = getCacheKey()
        if (pendingList.size >= 6) {
            val cacheTime = PrefsCache.holder.instance?.getLongOrDefault("key_list_data_time_" + cacheKey, 0L) ?: 0L
            // A missing timestamp reads as 0, so such a cache always counts as old.
            if (System.currentTimeMillis() - cacheTime > 24 * 60 * 60 * 1000) {
                requestList()
            }
            showCachedList()
        } else {
            requestList()
        }
        tryLoadAds()
    }

    /**
     * Sums all five AdCacheManager queue counts, so the thresholds of 3 and 4 used elsewhere count
     * ads from every provider together.
     */
    private fun getAdCount(): Int {
        val adCacheManager = AdCacheManager
        return adCacheManager.getNativeResponseCount() +
            adCacheManager.clearFinishedExpressWrappersA(activity) +
            adCacheManager.getTtExpressCount() +
            adCacheManager.getUnifiedAdCount() +
            adCacheManager.clearExpressViewsA()
    }

    /**
     * An empty list shows the loading container and fetches page 1. A non-empty list is handed to
     * refreshLayout.autoRefresh().
     */
    fun reloadIfStale() {
        if (!isAdded || isDetached || view == null) return
        // Posting to the UI thread lets the method be called from non-UI code; the view state is
        // re-checked inside because it can change before the block runs.
        activity?.runOnUiThread {
            if (!isAdded || isDetached || view == null) return@runOnUiThread
            binding.listView.scrollToPosition(0)
            if (adapter.itemCount == 0) {
                binding.leftContainer.visibility = View.VISIBLE
                binding.rightContainer.visibility = View.GONE
                page = 1
                loadFeed()
            } else {
                binding.refreshLayout.autoRefresh()
            }
        }
    }
}
