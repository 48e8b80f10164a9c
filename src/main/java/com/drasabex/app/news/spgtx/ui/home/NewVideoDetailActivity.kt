/*
 * Runs a video detail page: a list whose first item is the video passed in through the intent,
 * followed by pages of content from the server with ads mixed in by AdInserter. initData sets up
 * the page; initData2 reads the intent extras, builds the adapter and inserter, and starts the
 * first load. After that, loadNextPage either reuses contentList or requests a new page, and both
 * paths hand the items to the inserter in onLoadSuccess and call loadPageList to preload ad slots.
 * The isLoading and pageListLoading flags keep content and ad requests from overlapping.
 * ScrollListener pauses and resumes the video by scroll offset and triggers further loads near the
 * end of the list.
 */
package com.drasabex.app.news.spgtx.ui.home

import app.ad.feed.FeedAdapter2
import ad.csj.AdWaterfallLoader
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ReportApi
import api.RetrofitClient
import app.binding.RefreshListHeaderBinding
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.OnHttpListener
import com.drasabex.app.news.spgtx.ui.base.MrBaseActivity
import com.drasabex.app.news.spgtx.ui.bean.ContentListBean
import com.drasabex.app.news.spgtx.ui.bean.MessageWrap
import com.drasabex.app.news.spgtx.ui.http.model.GetNewListAPi
import com.drasabex.app.news.spgtx.util.ChannelUtils
import com.drasabex.app.news.spgtx.util.CipherUtils
import com.drasabex.app.news.spgtx.util.ContentConverter
import com.drasabex.app.news.spgtx.util.SpDensityUtil
import com.drasabex.app.news.spgtx.util.DetailPageTracker
import com.drasabex.app.news.spgtx.util.DownloadListener
import com.drasabex.app.news.spgtx.util.NotificationHelper
import com.drasabex.app.news.spgtx.util.PrefsCache
import com.drasabex.app.news.spgtx.util.ScreenOrientation
import com.drasabex.app.news.spgtx.util.ad.AdCacheManager
import com.umeng.analytics.MobclickAgent
import app.feed.ads.AdInserter
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewVideoDetailActivity : MrBaseActivity<RefreshListHeaderBinding>() {

    /**
     * Play-progress reports are fire-and-forget: both the response and the failure are discarded.
     */
    class PlayReportCallback : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {}
        override fun onFailure(call: Call<Any>, t: Throwable) {}
    }

    /**
     * View reports are fire-and-forget in the same way, and the outcome is never checked.
     */
    class ViewReportCallback : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {}
        override fun onFailure(call: Call<Any>, t: Throwable) {}
    }

    private var isLoaded = false
    private var pageTracker: DetailPageTracker? = null
    private var adapter: FeedAdapter2? = null
    private var listLoader: AdInserter? = null
    /**
     * Guards loadNextPage against overlapping requests. It is cleared at once on the cached path,
     * and otherwise in onHttpEnd or notifyLoadFailure.
     */
    private var isLoading = false
    /**
     * Public so that ScrollListener can check it before starting another preload. It stays true
     * until either DownloadListener callback fires.
     */
    var pageListLoading = false
    private var startTime = 0L
    private var channelId = 1
    private var videoList: MutableList<ContentListBean.ResultDTO.ListDTO1> = mutableListOf()
    /**
     * Holds only the most recent page, converted. Each response replaces it rather than appending
     * to it.
     */
    private var contentList: List<ContentListBean.ResultDTO.ListDTO1> = mutableListOf()
    private var isAutoPlay = true
    /**
     * Read once when the activity is constructed, with a default of 2. It feeds AdInserter and
     * also sets the reuse threshold in loadNextPage: with 2, a cached list of 6 or more items is
     * reused.
     */
    private var adContentCount = PrefsCache.getInstance()!!.getIntOrDefault(
        "KEY_AD_CONTENT_LIST", 2,
    )
    /**
     * Header item built from the intent extras. It is the only entry in videoList, so it always
     * sits at adapter position 0.
     */
    private var currentVideo: ContentListBean.ResultDTO.ListDTO1 =
        ContentListBean.ResultDTO.ListDTO1()
    /**
     * Registered in a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> onNotificationResult(granted) }

    /**
     * initRecyclerView runs after initData2 because it attaches the adapter that initData2
     * creates.
     */
    override fun initData() {
        AdCacheManager.releaseBackupAds()
        ImmersionBar.with(this).statusBarColor(com.drasabex.app.news.spgtx.R.color.color_main).statusBarDarkFont(true)
            .navigationBarColor(com.drasabex.app.news.spgtx.R.color.color_main).navigationBarDarkIcon(true).init()
        // Raises the shared ad-load counter once each time this page is set up.
        AdCacheManager.setAdLoadCount(AdCacheManager.getAdLoadCount() + 1)
        initData2()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        registerEventBus()
        initRecyclerView()
        // In audit mode the notification prompt is skipped entirely.
        if (PrefsCache.getInstance()?.isAuditMode() == true) return
        // The 3-second delay is tied to lifecycleScope, so the prompt is cancelled if the activity
        // is destroyed first.
        lifecycleScope.launch {
            delay(3000)
            requestNotificationPermission()
        }
    }

    /**
     * When the helper allows a prompt, the system dialog opens only if permission is missing, but
     * the prompt is recorded either way. Any exception in the check is swallowed.
     */
    private fun requestNotificationPermission() {
        try {
            if (NotificationHelper.shouldShowNotificationPrompt(this)) {
                if (ContextCompat.checkSelfPermission(
                                this,   Manifest.permission.POST_NOTIFICATIONS,
                        ) != PackageManager.PERMISSION_GRANTED
                ) {
                    try {
                        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                NotificationHelper.recordNotificationPrompt(this)
            }
        } catch (_: Exception) { }
    }

    /**
     * The permission result is ignored.
     */
    private fun onNotificationResult(granted: Boolean?) { }

    /**
     * The rule for reuse is size >= adContentCount * 3. With the default of 2, a cached list of 6
     * items is re-sent to the inserter without a network call. The first call always requests,
     * because contentList starts empty.
     */
    private fun loadNextPage() {
        if (isLoading) return
        isLoading = true
        // Enough content is already cached: show it instead of requesting more
        if (contentList.size >= adContentCount * 3) {
            onLoadSuccess()
            isLoading = false
            loadPageList()
            return
        }
        requestContentList()
        loadPageList()
    }

    /**
     * Asks for 6 items for channelId, sending device, channel and token-expiry fields; a missing
     * prefs value is sent as an empty string. The request is bound to the application lifecycle,
     * not to this activity, so each callback checks isFinishing and isDestroyed itself.
     */
    private fun requestContentList() {
        MobclickAgent.onEvent(
            this,    "channel_get", mapOf("request_huoshan_content" to "channel:$channelId"),
        )
        val oaid = PrefsCache.getInstance()?.getString("OA_ID") ?: ""
        val expireTime = PrefsCache.getInstance()?.getString(
            "KEY_USER_TOKEN_TIME",
        ) ?: ""
        EasyHttp.get(ApplicationLifecycle.getInstance())
            .api(
                GetNewListAPi().setChannelId(channelId.toString()).setCount("6")
                    .setUuid(CipherUtils.INSTANCE.getUserUuid(this)).setOuid(oaid)
                    .setChannel(ChannelUtils.instance.getChannelName() ?: "")
                    .setVersion("3.1.7").setPkg("com.drasabex.app.news.spgtx")
                    .setOs("Android").setDeviceBrand(Build.BRAND).setDt(Build.MODEL)
                    .setOsVersion(Build.VERSION.RELEASE).setExpireTime(expireTime)
                    .setCity(PrefsCache.getInstance()?.getString("KEY_CITY") ?: ""),
            )
            .request(object : OnHttpListener<ContentListBean> {

                override fun onHttpSuccess(responseBody: ContentListBean) {
                    if (isFinishing || isDestroyed) return
                    // A null result returns without showing the failure view. onHttpEnd still
                    // stops the refresh spinners and clears isLoading.
                    if (responseBody.result == null) return
                    handleContentResponse(responseBody)
                }

                override fun onHttpFail(throwable: Throwable) {
                    notifyLoadFailure()
                }

                // Runs after either success or failure. If the activity is finishing, isLoading is
                // left as it is.
                override fun onHttpEnd(api: IRequestApi) {
                    super.onHttpEnd(api)
                    if (isFinishing || isDestroyed) return
                    binding.simpleSrl.finishRefresh()
                    binding.simpleSrl.finishLoadMore()
                    isLoading = false
                }
            })
    }

    /**
     * Posted to the UI thread because it can be called from the HTTP failure callback. The retry
     * view rightLl reappears only when the adapter holds no items.
     */
    private fun notifyLoadFailure() {
        runOnUiThread {
            isLoading = false
            binding.leftLl.visibility = View.GONE
            binding.rightLl.visibility = View.GONE
            if (adapter?.itemCount == 0) binding.rightLl.visibility = View.VISIBLE
            MobclickAgent.onEvent(
                this,    "channel_get_result", mapOf("request_huoshan_content_result" to "fail_channel:$channelId"),
            )
        }
    }

    /**
     * Any nonzero code or a missing list counts as a failure. If registerResult is present, the
     * token and its expiry are saved, and the expiry is sent as KEY_USER_TOKEN_TIME on the next
     * request. Each item is converted with the response's requestId.
     */
    private fun handleContentResponse(responseBody: ContentListBean) {
        if (responseBody.code != 0 || responseBody.result?.list == null)  {
            notifyLoadFailure()
            return
        }
        responseBody.result.registerResult?.let {
            PrefsCache.getInstance()?.apply {
                putString("KEY_USER_TOKEN_TIME", it.expireTime?.toString())
                putString("KEY_USER_TOKEN", it.accessToken)
            }
        }
        contentList = responseBody.result.list.map { item ->
            ContentConverter.INSTANCE.convertListItem(item, responseBody.result.requestId)
        }.toMutableList()
        onLoadSuccess()
    }

    /**
     * Public so that the cached path in loadNextPage can reuse it. Hides both the loading view and
     * the retry view.
     */
    fun onLoadSuccess() {
        listLoader?.refreshAds(contentList, extraList)
        binding.leftLl.visibility = View.GONE
        binding.rightLl.visibility = View.GONE
        MobclickAgent.onEvent(
            this,    "channel_get_result", mapOf("request_huoshan_content_result" to "success_channel:$channelId"),
        )
    }

    /**
     * Missing extras fall back to defaults: CHANNEL_ID 1, HEIGHT 9 and WIDTH 16, stored as the
     * strings "9" and "16" for the adapter, and TIME 0. The adapter must exist before AdInserter
     * is built, because AdInserter takes it with !!. reportPageView relies on groupId and reqId
     * having been read above.
     */
    private fun initData2() {
        binding.avatarImg.setOnClickListener { handleBack() }
        channelId = intent.getIntExtra("CHANNEL_ID",  1)
        url = intent.getStringExtra("URL") ?: ""
        height = intent.getIntExtra("HEIGHT",    9).toString()
        width = intent.getIntExtra("WIDTH", 16).toString()
        title = intent.getStringExtra("TITLE") ?: ""
        startTime = intent.getLongExtra("TIME",    0L)
        name = intent.getStringExtra("NAME") ?: ""
        groupId = intent.getStringExtra("GroupId") ?: ""
        reqId = intent.getStringExtra("ReqId") ?: ""
        // The retry view swaps to the loading view and tries again.
        binding.rightLl.setOnClickListener {
            binding.rightLl.visibility = View.GONE
            binding.leftLl.visibility = View.VISIBLE
            loadNextPage()
            isLoaded = true
        }
        binding.submitRightIcon.setOnClickListener {
            startActivity(Intent(this, SettingFontActivity::class.java))
        }
        binding.icon1.setOnClickListener { adapter?.videoController?.onMenuClick() }
        currentVideo.videoUrl = url
        currentVideo.title = title
        currentVideo.coverMode = -1
        videoList.add(currentVideo)
        adapter = FeedAdapter2(this,    this, width, height, name, startTime, url)
        listLoader = AdInserter(adapter!!, adContentCount, this
        ) { loadPageList() }
        adapter?.appendItems(videoList)
        binding.simpleRv.adapter = adapter
        binding.leftLl.visibility = View.GONE
        loadNextPage()
        pageTracker = DetailPageTracker(this)
        reportPageView()
        isLoaded = true
    }

    /**
     * Although declared after initData2, these initializers run during construction, so they are
     * set before initData uses them.
     */
    private var width: String = ""
    private var height: String = ""
    private var url: String = ""
    private var title: String = ""
    private var name: String = ""
    private var groupId: String = ""
    private var reqId: String = ""
    /**
     * Passed to the inserter alongside contentList in onLoadSuccess.
     */
    private var extraList: MutableList<ContentListBean.ResultDTO.ListDTO1> = mutableListOf()

    /**
     * Preloads ads for this page's placement unless a preload is already running or audit mode is
     * on. onProgress is treated as completion: ads are inserted only when scrollState is 0 (idle).
     * Otherwise the next idle state in ScrollListener does the insertion.
     */
    fun loadPageList() {
        if (pageListLoading) return
        if (PrefsCache.getInstance()?.isAuditMode() == true) return
        pageListLoading = true
        AdWaterfallLoader.loadAdNow(
            this,       "video_detail_page_list",
            object : DownloadListener {

                override fun onProgress(progress: Int) {
                    pageListLoading = false
                    if (binding.simpleRv.scrollState == 0) listLoader?.insertAds(
                            binding.simpleRv,    isFinishing || isDestroyed,
                        )
                }

                override fun onError() {
                    pageListLoading = false
                }
            },
        )
    }

    /**
     * Delivered on the main thread. Only a message equal to 1554 rebinds the whole list; any other
     * value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(message: MessageWrap) {
        if (message.message == 1554) adapter?.notifyDataSetChanged()
    }

    /**
     * The isRegistered check is needed because EventBus throws if the same subscriber registers
     * twice.
     */
    private fun registerEventBus() {
        try {
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun unregisterEventBus() {
        try {
            if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun createBinding() = RefreshListHeaderBinding.inflate(layoutInflater)

    /**
     * The 100dp pause threshold is converted to pixels once. pauseFlag is shared with the listener
     * so that it can tell its own pauses from the user's. Pull-to-refresh is disabled; only
     * load-more stays active.
     */
    private fun initRecyclerView() {
        val threshold = SpDensityUtil.dp2px(this,     100f)
        val pauseFlag = Ref.BooleanRef()
        val layoutManager = LinearLayoutManager(this)
        binding.simpleSrl.setEnableRefresh(false)
        binding.simpleRv.addOnScrollListener(
            ScrollListener(threshold, pauseFlag, this),
        )
        binding.simpleSrl.setOnLoadMoreListener { loadNextPage() }
        binding.simpleRv.apply {
            this.layoutManager = layoutManager
            adapter = this@NewVideoDetailActivity.adapter
            setItemViewCacheSize(5)
            setHasFixedSize(true)
            itemAnimator = null
        }
    }

    /**
     * A nested class, so it can read the activity's private members. It holds the activity for as
     * long as it stays attached to the list.
     */
    private class ScrollListener(
        private val offsetThreshold: Int,
        private val resumeFlag: Ref.BooleanRef,
        private val activity: NewVideoDetailActivity,
    ) : RecyclerView.OnScrollListener() {

        /**
         * Only acts when scrolling stops. The sum is an ad count, not a boolean, and which backup
         * pools are counted depends on isNewUserAdAllowed. For example, 1 + 1 + 0 = 2 is below 3,
         * so a preload starts. With 3 or more, or with a preload already running, ads are inserted
         * into the list instead.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView,    newState)
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val hasCsjBackup = if (AdCacheManager.isNewUserAdAllowed()) {
                AdCacheManager.getNativeResponseBackupCount() +
                        AdCacheManager.getTtExpressBackupCount() + AdCacheManager.getUnifiedAdBackupCount()
            } else {
                AdCacheManager.clearFinishedExpressWrappersB(activity) +
                        AdCacheManager.getTtExpressBackupCount() + AdCacheManager.clearExpressViewsB()
            }

            if (hasCsjBackup < 3 && !activity.pageListLoading) activity.loadPageList()
            else activity.listLoader?.insertAds(
                activity.binding.simpleRv, activity.isFinishing || activity.isDestroyed,
            )
        }

        /**
         * topOffset is an estimate of the distance scrolled, which assumes that every item has the
         * height of the first visible one. For example, position 1 with a height of 600 and a top
         * of -50 gives 650. Past the threshold, a playing video is paused, and only a pause made
         * here is resumed when scrolling back.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int,    dy: Int) {
            super.onScrolled(recyclerView,    dx, dy)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstPosition = layoutManager.findFirstVisibleItemPosition()
            val firstView = layoutManager.findViewByPosition(firstPosition)
            val topOffset = firstView?.let { firstPosition * it.height - it.top } ?: 0
            // Pause the video once it scrolls past the threshold, resume when it comes back
            if (topOffset > offsetThreshold) {
                if (!resumeFlag.element && activity.adapter?.videoView?.isPlaying == true
                ) {
                    resumeFlag.element = true
                    activity.adapter?.videoView?.pause()
                    // Clearing isAutoPlay stops onResume from restarting the video while it is
                    // scrolled out of view.
                    activity.isAutoPlay = false
                }
            } else if (resumeFlag.element) {
                resumeFlag.element = false
                activity.adapter?.videoView?.start()
                activity.isAutoPlay = true
            }
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            val itemCount = layoutManager.itemCount
            // Loads ahead once the last visible item is within 3 of the end. With 10 items,
            // reaching position 7 starts a load.
            if (!activity.isLoading && lastVisiblePosition >= itemCount - 3) activity.loadNextPage()
        }
    }

    /**
     * A duration of 0 reports 100%. Otherwise, for example, 30000 of 120000 ms gives 25. Any
     * exception, including one from the !! calls, is swallowed, so the report is simply skipped.
     */
    fun reportPlayProgress(
        currentPosition: Long,    duration: Long
    ) {
        try {
            val progressRatio = if (duration.toInt() != 0) roundPercent(
                currentPosition.toDouble() / duration * 100,
            ) else 100
            RetrofitClient.getRetrofit().create(ReportApi::class.java)
                .reportPlay(
                    groupId, reqId, currentPosition.toString(),    progressRatio.toString(),
                    PrefsCache.getInstance()!!.getString("OA_ID")!!,
                    ChannelUtils.instance.getChannelName()!!,        "3.1.7", "com.drasabex.app.news.spgtx",
                )
                .enqueue(PlayReportCallback())
        } catch (_: Exception) {
        }
    }

    /**
     * Sent once from initData2, using the groupId and reqId from the intent.
     */
    fun reportPageView() {
        RetrofitClient.getRetrofit().create(ReportApi::class.java)
            .reportView(
                groupId, reqId,    PrefsCache.getInstance()?.getString("OA_ID") ?: "",
                ChannelUtils.instance.getChannelName()!!,        "3.1.7", "com.drasabex.app.news.spgtx",
            )
            .enqueue(ViewReportCallback())
    }

    /**
     * Only the first back-key event is handled, not auto-repeats. It is consumed so that
     * handleBack decides between leaving fullscreen and finishing.
     */
    override fun onKeyDown(keyCode: Int,    event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            handleBack()
            return true
        }
        return super.onKeyDown(keyCode,    event)
    }

    /**
     * Back from landscape returns to portrait instead of closing the page. Inside this branch the
     * orientation is landscape, so PORTRAIT is always the one chosen.
     */
    fun handleBack() {
        if (resources.configuration.orientation == 
            Configuration.ORIENTATION_LANDSCAPE
        ) {
            setOrientation(
                this,    if (resources.configuration.orientation == 
                    Configuration.ORIENTATION_PORTRAIT
                ) ScreenOrientation.LANDSCAPE else ScreenOrientation.PORTRAIT,
            )
        } else {
            finish()
        }
    }

    /**
     * For portrait, the controller is told about the back press first, and the orientation is then
     * left unspecified rather than locked.
     */
    fun setOrientation(activity: Activity, orientation: ScreenOrientation) {
        if (orientation == ScreenOrientation.LANDSCAPE) {
            activity.requestedOrientation = 
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            adapter?.videoController?.onBackPressed()
            activity.requestedOrientation = 
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    /**
     * Values between 0 and 1 report as 1, so any progress shows as nonzero, and anything over 100
     * is capped. Otherwise the value rounds half up: 24.5 gives 25 and 0 gives 0. Going through
     * toString keeps BigDecimal from rounding the exact binary value of the double.
     */
    fun roundPercent(value: Double,    roundingMode: RoundingMode = RoundingMode.HALF_UP): Int {
        return when {
            value > 0 && value < 1 -> 1
            value > 100 -> 100
            else -> BigDecimal(value.toString()).setScale(0, roundingMode).toInt()
        }
    }

    /**
     * Resumes tracking, and restarts the video only if the scroll listener has not paused it.
     */
    override fun onResume() {
        super.onResume()
        pageTracker?.startTracking()
        if (isAutoPlay) adapter?.videoView?.start()
    }

    override fun onPause() {
        super.onPause()
        adapter?.videoView?.pause()
        pageTracker?.stopTracking()
    }

    /**
     * Progress is read and reported before release(), while the video view still holds its
     * position and duration.
     */
    override fun onDestroy() {
        adapter?.videoView?.let { view ->
            reportPlayProgress(view.currentPosition, view.duration)
        }
        pageTracker?.stopTracking()
        unregisterEventBus()
        adapter?.videoView?.release()
        super.onDestroy()
    }
}
