/*
 * Shows one channel as a paged feed of content items from Baidu's NativeCPUManager with ads mixed
 * in, plus a KS entry card at the top on channel 1057. initData reads the channel, may start the
 * KS load, builds the list and manager in setCpuManger, then registers with EventBus. Refresh,
 * load-more and near-end scrolling all call fetchDataFlow, and the manager's listener uses
 * gtxRequestNum to decide whether to replace page 1 or append. Ads cached in SpHomeActivity's
 * shared lists fill empty ad slots and are removed as they are used, and EventBus messages 1557
 * and 1554 add cached ads or rebuild the feed.
 */
package com.drasabex.app.news.spgtx.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.databinding.ActivityMainBinding
import com.drasabex.app.news.spgtx.ui.base.SpBaseFragment
import com.drasabex.app.news.spgtx.ui.entry.EntryCardModel
import com.drasabex.app.news.spgtx.ui.entry.SpKsData
import com.drasabex.app.news.spgtx.ui.entry.SpTTAdData
import com.drasabex.app.news.spgtx.ui.holder.SpHomeAdapter
import com.drasabex.app.news.spgtx.ui.home.SpHomeActivity
import com.drasabex.app.news.spgtx.util.ActivityTracker
import com.drasabex.app.news.spgtx.util.ChannelInfo
import com.drasabex.app.news.spgtx.util.KSSdkInitUtil
import com.drasabex.app.news.spgtx.util.SpBdFeedAdLoader
import com.drasabex.app.news.spgtx.util.SpCountDownJobUtil
import com.drasabex.app.news.spgtx.util.SpDensityUtil
import com.drasabex.app.news.spgtx.weight.SpStatusLayout
import com.drasabex.app.news.spgtx.weight.StatusLayoutHost
import com.kwad.sdk.api.KsEntryElement
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import event.MessageEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SpTypeFragment : SpBaseFragment<ActivityMainBinding>(), StatusLayoutHost {
    companion object {
        fun newInstance(channel: Int): SpTypeFragment {
            val bundle = Bundle()
            // The Int is stored boxed as a Serializable under "channel". initData reads it back
            // with getInt, which works because the stored value is an Integer.
            bundle.putSerializable("channel", channel)
            val typeFragment = SpTypeFragment()
            typeFragment.arguments = bundle
            return typeFragment
        }
    }

    /**
     * Filled by loadKsEntryElement's onEntryLoad. When its mEntryElement is set, a page-1 response
     * puts an SpKsData card wrapping this model at index 0.
     */
    val model: EntryCardModel = EntryCardModel()
    /**
     * Default KS scene id. loadKsEntryElement() keeps it for any ChannelInfo.channel it does not list.
     */
    var ksChannelId = 14765000037L

    private fun initElementListener(entryElement: KsEntryElement) {
        // Each KS callback attached here only evaluates a string, including the share listener
        // below.
        entryElement.setVideoListener(VideoEventLogger())
        entryElement.setPageListener(PageEventLogger())
        entryElement.setShareListener { shareData ->
            "ContentPage onClickShareButton onClickShareButton shareData: $shareData"
        }
    }

    var gtxAdapter: SpHomeAdapter? = null
    var gtxCpuManager: NativeCPUManager? = null
    /**
     * Time of the last scroll-triggered fetch, used to keep scroll prefetches at least 500 ms
     * apart.
     */
    private var lastLoadMoreTime = 0L
    /**
     * Set once loadData starts the first fetch. Message 1554 reloads only when it is true, so a
     * channel that was never opened is not fetched.
     */
    var gtxShowData = false
    /**
     * Zero means the fragment has not paused yet, and onResume skips the stale-data check in that
     * case.
     */
    var pausedAtMillis = 0L
    /**
     * Holds every item delivered since the last page-1 load. The 1557 handler inserts cached ads
     * into this list and re-sends it whole to the adapter.
     */
    var gtxBdContentAList: MutableList<IBasicCPUData> = mutableListOf()
    /**
     * Page number sent to loadAd. A value of 1 means the response replaces the list, and anything
     * higher means it is appended.
     */
    var gtxRequestNum = 1
    /**
     * 1057 is the only value that triggers a KS entry load and moves the swap target to index 3.
     */
    var gtxChannel = 1022

    override fun getLayoutId(): Int
        = R.layout.activity_main

    override val statusLayout: SpStatusLayout
        get() = binding.homeStatusLayout

    override fun initData(savedInstanceState: Bundle?) {
        if (arguments != null) {
            gtxChannel = arguments?.getInt("channel") ?: 1022
            gtxChannel.apply {
                if (this == 1057) {
                    loadKsEntryElement()
                }
            }
        }
        setCpuManger()
        registerEventBus()
        // The callback is tied to viewLifecycleOwner, so it is removed with the view. It requires
        // the host activity to be SpHomeActivity, otherwise the cast throws ClassCastException.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().let {
                        (it as SpHomeActivity).mHomeFragment()
                    }
                }
            }
        )
    }


    fun loadData() {
        // Fetches only while nothing has been loaded, so repeat calls (for example on every tab
        // switch) do not reload the feed.
        if (gtxBdContentAList.size == 0) {
            showLoading()
            fetchDataFlow()
            gtxShowData = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterEventBus()
    }

    //百度信息流广告相关
    private fun setCpuManger() {
        // Runs again for message 1554, which first nulls gtxCpuManager, so a new adapter, new
        // listeners and a new manager replace the old ones.
        gtxAdapter = SpHomeAdapter()
        val linearLayoutManager: LinearLayoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.adapter = gtxAdapter
        binding.recyclerView.itemAnimator = null
        // Pull-to-refresh starts again from page 1. On channel 1057 it also reloads the KS entry,
        // but that load is asynchronous, so the card may arrive after this page-1 response.
        binding.refreshLayout.setOnRefreshListener {
            gtxRequestNum = 1
            if (gtxChannel == 1057) {
                loadKsEntryElement()
            }
            fetchDataFlow()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // onAdError lowers gtxRequestNum again if this page fails.
            gtxRequestNum++
            fetchDataFlow()
        }
        binding.refreshLayout.setDragRate(1f)
        binding.refreshLayout.setHeaderTriggerRate(0.8f)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            @SuppressLint("SuspiciousIndentation")
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                // Prefetches only when the last visible position equals itemCount minus 3 exactly,
                // with at least 500 ms since the previous prefetch. For example, with 20 items a
                // fetch fires when position 17 becomes the last visible one.
                if (gtxAdapter != null && lastVisibleItemPosition + 3 == gtxAdapter!!.itemCount &&
                    System.currentTimeMillis() - lastLoadMoreTime > 500
                ) {
                    lastLoadMoreTime = System.currentTimeMillis()
                    gtxRequestNum++
                    fetchDataFlow()
                }
            }
        })

        if (gtxCpuManager == null) {
            val cpuManager =
                NativeCPUManager(requireActivity(), "ddb5b3fc", object : NativeCPUManager.CPUAdListener {
                    override fun onAdError(errStr: String?, errCode: Int) {
                        // Both indicators are finished on every callback, because the response
                        // does not say whether a refresh or a load-more started it.
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                        // Only a failed first page replaces the list with the error state. Later
                        // pages keep what is already shown.
                        if (gtxRequestNum == 1) {
                            showError(object:SpStatusLayout.RetryListener{
                                override fun onRetry(layout: SpStatusLayout?) {
                                    
                                }

                            })
                        }
                        // Rolls the page back so the next load-more asks for the same page again.
                        // For example, if page 3 fails the counter drops to 2, and the next
                        // load-more raises it to 3 again.
                        if (gtxRequestNum > 1) {
                            gtxRequestNum--
                        }

                    }

                    override fun onAdLoaded(response: MutableList<IBasicCPUData>?) {
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                        // A null response only finishes the indicators. The list is left as it was
                        // and showComplete is not called.
                        if (response != null) {
                            val mData: MutableList<Any> = ArrayList()
                            // A first page discards everything collected before, so earlier ads
                            // and pages are dropped from gtxBdContentAList too.
                            if (gtxRequestNum == 1) {
                                gtxBdContentAList.clear()
                                if (model.mEntryElement != null) {
                                    val cardData = SpKsData()
                                    cardData.KsEntryElement = model
                                    mData.add(0, cardData)
                                }
                            }
                            // 过滤广告数据
                            val filteredAdView = response.filter { it.getType() == "ad" }.toMutableList()
                            val filteredData = response.filter { it.getType() != "ad" }.toMutableList()

                            // Keeps at most 8 content items by removing from the end. For example,
                            // 11 items are cut to the first 8.
                            if (filteredData.size > 8) {
                                val removeSize = filteredData.size - 8
                                for (i in 0 until removeSize) {
                                    filteredData.removeLastOrNull()
                                }
                            }

                            // adCount is the index of the content item just added. An ad follows
                            // items 1, 3, 5 and 7, so 8 items give up to 4 ad slots (content,
                            // content, ad, content, content, ad, …).
                            var adCount = 0
                            for (item in filteredData) {
                                mData.add(item)

                                // 在索引为1, 3, 5, 7等非偶数位置时插入广告
                                if (adCount > 0 && adCount % 2 != 0) {
                                    // 从广告列表取广告，没有则从缓存取
                                    when {
                                        filteredAdView.isNotEmpty() -> {
                                            mData.add(filteredAdView[0])
                                            filteredAdView.removeAt(0)
                                        }

                                        // When the response has no ads left, ads are taken from
                                        // SpHomeActivity's shared caches, Baidu before CSJ. Each
                                        // one used is removed from the cache.
                                        SpHomeActivity.gtxCacheAdBDLists.isNotEmpty() -> {
                                            val ttAdData = SpTTAdData()
                                            ttAdData.mBdNativeExpressAd =
                                                SpHomeActivity.gtxCacheAdBDLists[0]
                                            mData.add(ttAdData)
                                            SpHomeActivity.gtxCacheAdBDLists.removeAt(0)
                                        }

                                        SpHomeActivity.gtxCacheAdCSJLists.isNotEmpty() -> {
                                            val ttAdData = SpTTAdData()
                                            ttAdData.mTtNativeExpressAd =
                                                SpHomeActivity.gtxCacheAdCSJLists[0]
                                            SpHomeActivity.gtxCacheAdCSJLists.removeAt(0)
                                            mData.add(ttAdData)

                                        }
                                        else -> {
                                            // When all sources are empty the slot is left out, and
                                            // one SpBdFeedAdLoader is started. gtxIsRefresh stops
                                            // further loaders until message 1557 clears it. If
                                            // there is no top activity the loader is not
                                            // initialised, but the flag still stays set.
                                            if (!SpHomeActivity.gtxIsRefresh) {
                                                SpHomeActivity.gtxIsRefresh = true
                                                val tag = SpBdFeedAdLoader()
                                                val context: Activity? =
                                                    ActivityTracker.getInstance().getTopActivity()
                                                if (context != null) {
                                                    tag.init(context)
                                                }
                                            }
                                        }
                                    }
                                }
                                adCount++
                            }

                            // 位置调整（仅在数据足够时）
                            if (mData.size >= 12) {
                                // Moves the final item into the slot just after the first two
                                // content items. That is index 2, or index 3 on channel 1057,
                                // where index 0 may hold the KS card. For example, 8 items plus 4
                                // ads give 12 entries, and on channel 1022 index 11 swaps with
                                // index 2.
                                val targetPosition = if (gtxChannel == 1057) 3 else 2
                                val lastItemIndex = mData.size - 1

                                // 执行交换操作
                                mData[lastItemIndex].let { lastItem ->
                                    mData[lastItemIndex] = mData[targetPosition]
                                    mData[targetPosition] = lastItem
                                }
                            }
                            gtxBdContentAList.addAll(mData as MutableList<IBasicCPUData>)
                            // 刷新或添加数据
                            if (gtxRequestNum == 1) {
                                // gtxRequestNum is read when the response arrives, not when the
                                // request was made, so changing it in between changes whether the
                                // data replaces or appends.
                                gtxAdapter?.updateData(mData)
                            } else {
                                gtxAdapter?.addData(mData)
                            }
                            showComplete()
                        }

                    }

                    override fun onDisLikeAdClick(p0: Int, p1: String?) {

                    }

                    override fun onLpCustomEventCallBack(
                        extInfor: HashMap<String, Any>?,
                        src: NativeCPUManager.DataPostBackListener?
                    ) {

                    }

                    override fun onExitLp() {

                    }

                    override fun onVideoDownloadSuccess() {

                    }

                    override fun onVideoDownloadFailed() {

                    }

                })
            gtxCpuManager = cpuManager
            binding.apply {
                SpCountDownJobUtil.initBuilder(cpuManager)
            }
        }

    }

    private fun unRegisterEventBus() {
        try {
            // Both helpers check isRegistered first, so calling them twice does nothing. Any
            // exception is printed and not rethrown.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun registerEventBus() {
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on the main thread, so the list and the adapter are changed on the same thread that
     * draws them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        when (event.message) {
            1557 -> {
                // Clears the flag so that the next empty ad slot in onAdLoaded may start a new
                // loader.
                SpHomeActivity.gtxIsRefresh = false
                var count = 0
                val values = mutableListOf<Int>()
                // Records the position after each run of two content items, where "ad" and "TTAd"
                // items reset the count. If the next item is already an ad, nothing is recorded.
                // For example, for types c,c,c,c,ad, position 2 is recorded, while the run ending
                // at index 3 is followed by an ad and gives nothing.
                gtxBdContentAList.forEachIndexed { index, item ->
                    if (item.type == "ad" || item.type == "TTAd") {
                        count = 0
                    } else {
                        count++
                        if (count == 2) {
                            if (index < gtxBdContentAList.size - 1) {
                                if (gtxBdContentAList[index + 1].type != "ad" && gtxBdContentAList[index + 1].type != "TTAd") {
                                    values.add(index + 1)
                                }
                            } else {
                                values.add(index + 1)
                            }
                            count = 0
                        }
                    }
                }
                // Each earlier insertion shifts later positions by one, so value plus index is
                // used. For example, values 2 and 5 insert at 2 and 6.
                values.forEachIndexed { index, value ->
                    if (SpHomeActivity.gtxCacheAdBDLists.size > 0) {
                        val ttAdData = SpTTAdData()
                        ttAdData.mBdNativeExpressAd = SpHomeActivity.gtxCacheAdBDLists[0]
                        gtxBdContentAList.add(value + index, ttAdData)
                        SpHomeActivity.gtxCacheAdBDLists.removeAt(0)
                    } else if (SpHomeActivity.gtxCacheAdCSJLists.size > 0) {
                        val ttAdData = SpTTAdData()
                        ttAdData.mTtNativeExpressAd = SpHomeActivity.gtxCacheAdCSJLists[0]
                        SpHomeActivity.gtxCacheAdCSJLists.removeAt(0)
                        gtxBdContentAList.add(value + index, ttAdData)
                    }
                }
                gtxAdapter?.updateData(gtxBdContentAList)
            }

            1554 -> {
                // Nulling the manager lets setCpuManger build a new one, and the page is reset so
                // the reload replaces the list.
                gtxCpuManager = null
                gtxRequestNum = 1
                setCpuManger()
                if (gtxShowData) {
                    showLoading()
                    lifecycleScope.launch {
                        gtxChannel.apply {
                            if (this == 1057) {
                                loadKsEntryElement()
                            }
                        }
                        fetchDataFlow()
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Every pause overwrites the time, so onResume measures only the latest absence.
        pausedAtMillis = System.currentTimeMillis()
    }
    override fun onResume() {
        super.onResume()
        SpCountDownJobUtil.channelRetrievalTime()
        // pausedAtMillis holds milliseconds from onPause. More than 3 * 60 * 1000 = 180000 ms
        // away reloads page 1.
        if (pausedAtMillis != 0L && System.currentTimeMillis() - pausedAtMillis > 3 * 60 * 1000) {
            gtxRequestNum = 1
            showLoading()
            fetchDataFlow()

        }
    }
    fun fetchDataFlow() {
        // 在IO线程启动协程加载内容数据
        lifecycleScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher. The results come back through the CPUAdListener that
            // setCpuManger set up, not through this call.
            gtxCpuManager?.loadAd(gtxRequestNum, gtxChannel, true)
        }
    }

    fun loadKsEntryElement() {
        // The checks are separate ifs, but the names are all different, so at most one matches.
        // Any other channel name keeps the current ksChannelId.
        if (ChannelInfo.channel.equals("oppo")) {
            ksChannelId = 14765000037
        }
        if (ChannelInfo.channel.equals("xiaomi")) {
            ksChannelId = 14765000065
        }
        if (ChannelInfo.channel.equals("oppoads")) {
            ksChannelId = 14765000044
        }
        if (ChannelInfo.channel.equals("vivo")) {
            ksChannelId = 14765000051
        }
        if (ChannelInfo.channel.equals("vivoads")) {
            ksChannelId = 14765000058
        }
        if (ChannelInfo.channel.equals("huawei")) {
            ksChannelId = 14765000065
        }
        if (ChannelInfo.channel.equals("huaweiads")) {
            ksChannelId = 14765000065
        }
        if (ChannelInfo.channel.equals("xiaomiads")) {
            ksChannelId = 14765000065
        }
        if (ChannelInfo.channel.equals("honor")) {
            ksChannelId = 14765000065
        }
        if (ChannelInfo.channel.equals("honorads")){
            ksChannelId = 14765000065

        }
        if (ChannelInfo.channel.equals("toutiao")){
            ksChannelId = 14765000065

        }
        if (ChannelInfo.channel.equals("baidu")){
            ksChannelId = 14765000065

        }

        val scene: KsScene = KSSdkInitUtil
            .createKSSceneBuilder(ksChannelId)
            .build()
        // The scene width is taken from SpDensityUtil.getSW for the current activity.
        scene.width = SpDensityUtil.getSW(requireActivity())
        KSSdkInitUtil.getLoadManager().loadEntryElement(scene,
            object : KsLoadManager.EntryElementListener<KsEntryElement?> {
                // A failed load leaves model unchanged, so no KS card is added.
                override fun onError(i: Int, errorMsg: String) {
                    if (activity?.isFinishing == false) {
                    }
                }

                override fun onEntryLoad(nativeElement: KsEntryElement?) {
                    nativeElement?.apply {
                        // Everything is stored in model, and onAdLoaded reads it on the next
                        // page-1 response. Entries of view type 5 are also set to open on slide.
                        model.mCardType = 10
                        model.mEntryElement = nativeElement
                        model.mScene = scene
                        initElementListener(nativeElement)
                        if (nativeElement.entryViewType == 5) {
                            nativeElement.setEnableSlideAutoOpen(true)
                        }
                    }
                }
            })
    }
}
