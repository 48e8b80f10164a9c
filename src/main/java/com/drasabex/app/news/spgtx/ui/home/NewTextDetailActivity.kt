/*
 * Runs a single-article detail screen: it seeds the list with one item built from the launching
 * Intent, then fills it with related items fetched over HTTP and with ads placed by an AdInserter.
 * Control starts in initData, which wires the adapter, views and listeners, then triggers the
 * first loadMore and loadAds. The loading and adRequesting flags keep content and ad requests from
 * overlapping, and scroll callbacks drive both further loads and ad insertion. Open and stay-time
 * reports go out through Retrofit calls kept in pendingCalls, so that onDestroy can cancel the
 * ones still in flight before it tears down the adapter's WebView.
 */
package com.drasabex.app.news.spgtx.ui.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerRefreshBinding
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.OnHttpListener
import com.hjq.http.request.GetRequest
import com.drasabex.app.news.spgtx.ui.base.MrBaseActivity
import com.drasabex.app.news.spgtx.ui.bean.ContentListBean
import com.drasabex.app.news.spgtx.ui.bean.MessageWrap
import com.drasabex.app.news.spgtx.ui.http.model.GetNewListAPi
import com.drasabex.app.news.spgtx.util.ChannelUtils
import com.drasabex.app.news.spgtx.util.CipherUtils
import com.drasabex.app.news.spgtx.util.ContentConverter
import com.drasabex.app.news.spgtx.util.ActivityTracker
import com.drasabex.app.news.spgtx.util.PrefsCache
import com.drasabex.app.news.spgtx.util.DownloadListener
import com.drasabex.app.news.spgtx.util.NotificationHelper
import com.drasabex.app.news.spgtx.util.DetailPageTracker
import com.drasabex.app.news.spgtx.util.ad.AdCacheManager
import ad.csj.AdWaterfallLoader
import app.feed.ads.AdInserter
import api.ReportApi
import api.RetrofitClient
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ad.feed.ContentListAdapter
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The view binding comes from createBinding; initData is the single entry point that wires
 * everything else, and onDestroy undoes what it set up.
 */
class NewTextDetailActivity : MrBaseActivity<RecyclerRefreshBinding>() {

    /**
     * Empty marker type; NewTextDetailClickListener implements it and is handed to
     * ContentListAdapter in initAdapter.
     */
    interface DetailHost

    private var detailTracker: DetailPageTracker? = null
    private var adapter: ContentListAdapter? = null
    private var enterTime: Long = 0L
    private var loading = false
    private var adRequesting = false
    private var permissionLauncher: ActivityResultLauncher<String>? = null
    private var adHelper : AdInserter? = null
    /**
     * Copy-on-write, so the Retrofit callbacks can remove finished calls while onDestroy iterates:
     * forEach walks a snapshot and never throws ConcurrentModificationException.
     */
    private val pendingCalls = CopyOnWriteArrayList<Call<*>>()

    private val appPrefsLazy = lazy { PrefsCache.getInstance() }

    /**
     * Read once on first use and cached for the activity's lifetime, so a later change to OA_ID in
     * prefs is not seen here; a missing prefs instance or key yields an empty string.
     */
    private val oaIdLazy = lazy { getAppPrefs()?.getStringOrDefault("OA_ID", "") ?: "" }

    private fun getOaId() = oaIdLazy.value

    private fun getAppPrefs(): PrefsCache? = appPrefsLazy.value


    /**
     * Placeholder until initViews reads CHANNEL_ID from the Intent; every content request and
     * analytics label uses the value in place at that moment.
     */
    private var channelId: Int = 1
    private var pageNo: Int = 1
    /**
     * Holds the one seed item built from the Intent extras in initViews.
     */
    private val initialItems = LinkedList<ContentListBean.ResultDTO.ListDTO1>()
    /**
     * Replaced wholesale, not appended to, by each successful response in handleContentResult;
     * loadMore compares its size against the ad threshold.
     */
    private var items = mutableListOf<ContentListBean.ResultDTO.ListDTO1>()
    private val adItems = mutableListOf<ContentListBean.ResultDTO.ListDTO1>()
    private var url: String = ""
    private var requestId: String = ""
    private var groupId: String = ""
    /**
     * Read while the activity is constructed, so PrefsCache.getInstance() must already return
     * non-null. The default of 2 gives a reuse threshold of 2*3 = 6 items in loadMore.
     */
    private val adCount: Int = PrefsCache.getInstance()!!.getIntOrDefault(
        "KEY_AD_CONTENT_LIST",2)


    override fun createBinding(): RecyclerRefreshBinding {
        return RecyclerRefreshBinding.inflate(layoutInflater)
    }

    /**
     * The order matters: initAdapter must run before initViews, which appends the seed item and
     * attaches the adapter. loadMore must come after initViews so channelId has been read from the
     * Intent. reportDetailOpen sets the enterTime that onDestroy later uses.
     */
    override fun initData() {
        AdCacheManager.instance.releaseBackupAds()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Status bar and navigation bar styling
        ImmersionBar.with(this).statusBarColor(2131035144).statusBarDarkFont(true).navigationBarColor(2131035144).navigationBarDarkIcon(true).init()

        registerEventBus()
        initAdapter()
        initViews()
        loadMore()
        detailTracker = DetailPageTracker(this).also { it.startTracking() }
        reportDetailOpen()
        // registerForActivityResult throws if it is called after the activity reaches STARTED, so
        // the launcher is created here and only launched later; the result callback is empty.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { }
        val isAuditMode = PrefsCache.getInstance()?.isAuditMode() ?: false
        if (!isAuditMode) {
            // Ask for the notification permission a few seconds after opening
            lifecycleScope.launch {
                delay(3000)
                requestNotifyPermission()
            }
        }
    }

    /**
     * Prompts only when NotificationHelper.isNotificationEnabled returns true and
     * POST_NOTIFICATIONS is not yet granted. The prompt is recorded whenever the first check
     * passes, including when the permission was already granted, and every exception is swallowed.
     */
    private fun requestNotifyPermission() {
        try {
            if (NotificationHelper.isNotificationEnabled(this@NewTextDetailActivity)) {
                if (ContextCompat.checkSelfPermission(
                        this@NewTextDetailActivity,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED) {
                    try {
                        permissionLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)
                    } catch (_: Exception) {

                    }
                }
                NotificationHelper.recordNotificationPrompt(this@NewTextDetailActivity)
            }
        } catch (_: Exception) { }
    }

    /**
     * The loading flag is reset right away in the reuse branch. Otherwise it stays set until
     * onHttpEnd or postLoadFailure clears it, so scroll and pull-up triggers that arrive meanwhile
     * are ignored. loadAds runs in both branches and has its own adRequesting guard.
     */
    private fun loadMore() {
        if (loading) return
        loading = true
        // Threshold is adCount*3: if items already holds that many, the list is handed back to
        // refreshAds and no request is made. For example, adCount 4 needs 12 items.
        if (items.size >= adCount*3){
            adHelper?.refreshAds(items, adItems)
            binding.layoutHeader.visibility = View.GONE
            binding.layoutContainer.visibility = View.GONE
            loading = false
        } else {
            requestContentList()
        }
        loadAds()
    }

    /**
     * Asks for 6 items of the current channel and identifies the device and user through uuid, OA
     * id, channel name, build fields, cached token expiry and cached city. Missing prefs values
     * are sent as empty strings.
     */
    private fun requestContentList() {
        trackEvent("channel_get", "channel:$channelId")
        val tokenTime = PrefsCache.getInstance()?.getString("KEY_USER_TOKEN_TIME") ?: ""
        val uuid = CipherUtils.INSTANCE.getUserUuid(this)
        val config = PrefsCache.getInstance()
        (EasyHttp.get( ApplicationLifecycle.getInstance())
            .api(
                GetNewListAPi()
                    .setChannelId( channelId.toString())
                    .setCount("6")
                    .setUuid(uuid)
                    .setOuid(getOaId())
                    .setChannel(ChannelUtils.instance.getChannelName() ?: "")
                    .setVersion("3.1.7")
                    .setPkg("com.drasabex.app.news.spgtx")
                    .setOs("Android")
                    .setDeviceBrand(Build.BRAND)
                    .setDt(Build.MODEL)
                    .setOsVersion(Build.VERSION.RELEASE)
                    .setExpireTime(tokenTime)
                    .setCity(
                        config?.getString("KEY_CITY")?:""
                    )
            ) as GetRequest)
            .request(object : OnHttpListener<ContentListBean> {
                // Ends the refresh and load-more animations and clears the loading flag after
                // success or failure alike, unless the activity is already going away.
                override fun onHttpEnd(api: IRequestApi) {
                    super.onHttpEnd(api)
                    if (isFinishing || isDestroyed) return
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    loading = false
                }

                override fun onHttpFail(throwable: Throwable) {
                    postLoadFailure()
                }

                override fun onHttpSuccess(result: ContentListBean) {
                    if (isFinishing || isDestroyed) return
                    // A null result returns without calling postLoadFailure, so no failure event
                    // is logged; onHttpEnd still resets loading.
                    if (result.result == null) return
                    handleContentResult(result)
                }
            })
    }



    /**
     * Everything runs inside try, so one failing step skips the rest, but super.onDestroy always
     * runs. trackStayTime comes after pendingCalls is cleared, so its new call escapes the cancel
     * loop and is left to complete. It must also run before adapter is nulled, because it reads
     * progress from the adapter and sends nothing without one.
     */
    override fun onDestroy() {
        try {
            pendingCalls.forEach { call ->
                if (!call.isCanceled) {
                    call.cancel()
                }
            }
            pendingCalls.clear()
            adapter?.webView?.let { webView ->
                (webView.parent as? ViewGroup)?.removeView(webView)
                webView.stopLoading()
                webView.onPause()
                webView.clearHistory()
                webView.removeAllViews()
                webView.destroy()
            }
            detailTracker?.stopTracking()
            unregisterEventBus()
            trackStayTime(System.currentTimeMillis() - enterTime)
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            adapter = null

        }catch (_:Exception) {
        }
        super.onDestroy()
    }

    private fun initAdapter() {
        adapter = ContentListAdapter(
            this,
            this,
            NewTextDetailClickListener(this),
        )
        // adapter!! cannot fail right after the assignment above. The lambda lets AdInserter call
        // loadAds when it needs more ads.
        adHelper = AdInserter(adapter!!, adCount, this) { loadAds() }

    }

    /**
     * ThreadMode.MAIN makes EventBus deliver on the main thread, so views can be touched directly;
     * any other message code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(message: MessageWrap) {
        if (message.message == 1554) {
            binding.recyclerList.scrollToPosition(0)
            adapter?.releaseWebView()
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Back first walks the adapter WebView's history and only closes the screen once that history
     * is exhausted.
     */
    override fun onBackPressed() {
        if (adapter?.webView?.canGoBack() == true) {
            adapter?.webView?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        linearLayoutManager.isAutoMeasureEnabled = false
        // Pull-up increments pageNo, but the request built in requestContentList does not send it.
        binding.refreshLayout.setOnLoadMoreListener {
            pageNo++
            loadMore()
        }
        binding.recyclerList.apply {
            layoutManager = linearLayoutManager
            adapter = this@NewTextDetailActivity.adapter
            setItemViewCacheSize(5)
            setHasFixedSize(true)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Counts the cached ads that insertAds can draw on, with a different set
                        // of counters depending on isNewUserAdAllowed. In the else branch the
                        // clear calls both prune the cache and return counts that are added into
                        // the total.
                        val adMgr = AdCacheManager.instance
                        val availableAds = if (adMgr.isNewUserAdAllowed()) {
                            adMgr.getNativeResponseBackupCount() + adMgr.getTtExpressBackupCount() +
                            adMgr.getUnifiedAdBackupCount()
                        } else {
                            adMgr.clearFinishedExpressWrappersB(this@NewTextDetailActivity) +
                            adMgr.getTtExpressBackupCount() +
                            adMgr.clearExpressViewsB()
                        }
                        // Too few cached ads: fetch more before inserting
                        if (availableAds < 3 && !isAdRequesting()) {
                            loadAds()
                            return
                        }
                        adHelper?.insertAds(
                            binding.recyclerList,
                            isFinishing || isDestroyed
                        )
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    val totalItemCount = layoutManager.itemCount

                    // Prefetch when within 3 rows of the end. For example, with 10 items, last
                    // visible position 7 meets 7 >= 10-3 and calls loadMore.
                    if (!loading && lastVisibleItemPosition >= totalItemCount - 3) {
                        loadMore()
                    }

                }
            })
            // Removing the animator avoids change animations when notifyDataSetChanged or ad
            // insertion rebinds rows.
            itemAnimator = null
        }
    }

    override fun onPause() {
        super.onPause()
        detailTracker?.stopTracking()
    }

    override fun onResume() {
        super.onResume()
        detailTracker?.startTracking()
    }

    //初始化视图
    private fun initViews() {
        binding.imageBack.setOnClickListener { onBackPressed() }
        binding.imageBanner.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    SettingFontActivity::class.java
                )
            )
        }
        // Missing extras fall back to channel 1 and empty strings, which then flow into the
        // content request and the read and stay reports.
        channelId = intent.getIntExtra("CHANNEL_ID", 1)
        url = intent.getStringExtra("URL") ?: ""
        groupId = intent.getStringExtra("GroupId") ?: ""
        requestId = intent.getStringExtra("ReqId") ?: ""

        initialItems.add(
            ContentListBean.ResultDTO.ListDTO1().apply {
                videoUrl = url
                this.title = intent.getStringExtra("TITLE") ?: ""
                userInfo = ContentListBean.ResultDTO.ListDTO1.UserInfoDTO().apply {
                    name = intent.getStringExtra("AUTHOR_NAME")
                    avatarUrl = intent.getStringExtra("AUTHOR_AVATAR")
                }
                publishTime = intent.getLongExtra("PUBLISH_TIME", 0L)
                dataSource = intent.getStringExtra("DATA_SOURCE")
                coverMode = -1
            }
        )
        adapter?.appendItems(initialItems)
        // Bumps a shared counter in AdCacheManager once for each detail page opened.
        AdCacheManager.instance.setAdLoadCount(AdCacheManager.instance.getAdLoadCount()+1)
        initRecyclerView()
    }

    /**
     * Audit mode disables ads entirely. The listener's onProgress callback is treated as ad-load
     * success: it frees the flag and inserts at once if the list is idle. Otherwise the next idle
     * scroll state does the insertion.
     */
    fun loadAds(){
        if (adRequesting) return
        val isAuditMode = PrefsCache.getInstance()?.isAuditMode() ?: false
        if (isAuditMode) return
        adRequesting = true
        AdWaterfallLoader.loadAdNow(this@NewTextDetailActivity,
            "atycle_detail_page_list",
            object : DownloadListener {
                override fun onProgress(progress: Int) {
                    setAdRequesting(false)
                    if (binding.recyclerList.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        adHelper?.insertAds(
                            binding.recyclerList,
                            isFinishing || isDestroyed
                        )
                    }
                }

                override fun onError() {
                    setAdRequesting(false)
                }
            }
        )

    }


    /**
     * The runOnUiThread hop lets the flag reset and view change run on the main thread whichever
     * thread calls it. A finishing activity skips both the reset and the fail event.
     */
    private fun postLoadFailure() {
        if (isFinishing || isDestroyed) return
        runOnUiThread {
            loading = false
            binding.layoutHeader.visibility = View.GONE
            MobclickAgent.onEvent(
                ActivityTracker.getInstance().topActivity,
                "channel_get_result",
                hashMapOf("request_huoshan_content_result" to "fail_channel:$channelId")
            )
        }
    }

    /**
     * Failure is reported for a non-zero code, a null result, or an empty list; the checks run in
     * that order, before any prefs or list changes.
     */
    private fun handleContentResult(responseBody: ContentListBean) {
        if (responseBody.code != 0 || responseBody.result == null) {
            postLoadFailure()
            return
        }

        if (isFinishing || isDestroyed) return

        val list = responseBody.result?.list
        if (list.isNullOrEmpty()) {
            postLoadFailure()
            return
        }


        // A response may carry fresh credentials; they overwrite the cached token and expiry, and
        // the next requestContentList sends that expiry.
        responseBody.result?.registerResult?.let { registerResult ->
            PrefsCache.getInstance()?.apply {
                putString("KEY_USER_TOKEN_TIME", registerResult.expireTime?.toString())
                putString("KEY_USER_TOKEN", registerResult.accessToken)
            }
        }

        // Each raw entry is converted with the response's requestId. A missing list yields an
        // empty mutable list, though the empty check above already returned in that case.
        items = responseBody.result?.list?.map { resultDTO ->
            ContentConverter.INSTANCE.convertListItem(
                resultDTO,
                responseBody.result.requestId
            )
        }?.toMutableList() ?: mutableListOf()

        adHelper?.refreshAds(items,adItems)

        binding.layoutHeader.visibility = View.GONE
        binding.layoutContainer.visibility = View.GONE

        MobclickAgent.onEvent(
            ActivityTracker.getInstance().topActivity,
            "channel_get_result",
            hashMapOf("request_huoshan_content_result" to "success_channel:$channelId")
        )
    }

    /**
     * Public so the ad listener and the scroll callback can read and clear the request flag.
     */
    fun isAdRequesting(): Boolean = adRequesting

    fun setAdRequesting(adRequesting: Boolean) {
        this.adRequesting = adRequesting
    }

    /**
     * enterTime is set here, so the stay time sent from onDestroy spans from this call to
     * destruction. The call stays in pendingCalls until Retrofit reports a response or a failure.
     */
    private fun reportDetailOpen() {
        enterTime = System.currentTimeMillis()
        val call = RetrofitClient.instance.getRetrofit().create(ReportApi::class.java).reportRead(
            groupId,
            requestId,
            getOaId(),
            ChannelUtils.instance.getChannelName()?:"",
            "3.1.7",
            "com.drasabex.app.news.spgtx",
        )
        pendingCalls.add(call)
        call.enqueue(object: Callback<Any>{
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                pendingCalls.remove(call)
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                pendingCalls.remove(call)
            }

        })
    }

    /**
     * Percent is sent as 0 unless both progress and duration are positive. For example,
     * currentProgress 30000 over totalDuration 120000 gives 25.0, which rounds to 25.
     */
    private fun trackStayTime(stayTime: Long) {
        adapter?.let { adapter ->
            val percent = if (adapter.currentProgress > 0 && adapter.totalDuration > 0) {
                roundPercent(adapter.currentProgress / adapter.totalDuration.toDouble() * 100)
            } else 0
            val call = RetrofitClient.instance.getRetrofit().create(ReportApi::class.java).reportStay(
                groupId,
                requestId,
                stayTime.toString(),
                percent.toString(),
                getOaId(),
                ChannelUtils.instance.getChannelName()?:"",
                "3.1.7",
                "com.drasabex.app.news.spgtx",
            )
            pendingCalls.add(call)
            call.enqueue(object: Callback<Any>{
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    pendingCalls.remove(call)
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    pendingCalls.remove(call)
                }

            })
        }
    }

    /**
     * Values in (0,1) are raised to 1, so any non-zero progress reports at least 1%, and values
     * above 100 are capped. The rest rounds HALF_UP, e.g. 49.5 becomes 50 and 0.0 stays 0. The
     * BigDecimal is built from the decimal string rather than the double, so it rounds the printed
     * value, not its binary expansion.
     */
    private fun roundPercent(value: Double, roundingMode: RoundingMode = RoundingMode.HALF_UP): Int {
        if (value > 0 && value < 1)
            return 1
        else if (value > 100)
            return 100
        val bigDecimal = BigDecimal(value.toString())
        val result = bigDecimal.setScale(0, roundingMode)
        return result.toInt()
    }

    /**
     * The map key is prefixed with the event id; for example, trackEvent("channel_get",
     * "channel:1") sends key request_huoshan_content_channel_get with value channel:1.
     */
    private fun trackEvent(eventId: String, label: String) {
        MobclickAgent.onEvent(
            ActivityTracker.getInstance().topActivity,
            eventId,
            HashMap(mapOf("request_huoshan_content_$eventId" to label))
        )
    }


    /**
     * The isRegistered check avoids the exception EventBus throws on a second register of the same
     * subscriber; any other exception is swallowed.
     */
    private fun registerEventBus() {
        try{
            if (!EventBus.getDefault().isRegistered(this@NewTextDetailActivity)) {
                EventBus.getDefault().register(this@NewTextDetailActivity)
            }
        }catch (_: Exception) { }
    }

    /**
     * Mirrors registerEventBus: it unregisters only if registered, so calling it twice or without
     * a prior register does nothing.
     */
    private fun unregisterEventBus() {
        try{
            if (EventBus.getDefault().isRegistered(this@NewTextDetailActivity)) {
                EventBus.getDefault().unregister(this@NewTextDetailActivity)
            }
        } catch (_: Exception) { }
    }
}

/** The related list's host callback of the article detail. */
class NewTextDetailClickListener(val activity: NewTextDetailActivity) : NewTextDetailActivity.DetailHost
