/*
 * Plays a video passed in by intent and shows a list of related content below it, with one express
 * ad above. initData sets everything up in order: status bar, title, ad, player, click and scroll
 * listeners, EventBus, then setupList before loadChannel, because loadChannel does nothing while
 * nativeCpuManager is null. A MessageWrap with code 1554 resizes the title, drops the manager,
 * rebuilds the list and reloads the channel. onPause and onResume pause and restart the player and
 * DetailPageTracker. onDestroy releases the player, stops tracking and unregisters from EventBus.
 */
package com.drasabex.app.news.spgtx.ui.home

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.databinding.ActivityNewDetailBinding
import com.drasabex.app.news.spgtx.ui.adapter.Adapter
import com.drasabex.app.news.spgtx.ui.base.MrBaseActivity
import com.drasabex.app.news.spgtx.ui.bean.MessageWrap
import com.drasabex.app.news.spgtx.util.DetailPageTracker
import com.drasabex.app.news.spgtx.util.FallbackAdLoader
import com.drasabex.app.news.spgtx.util.PrefsCache
import com.drasabex.app.news.spgtx.util.SpCountDownJobUtil
import com.drasabex.app.news.spgtx.util.SpFontSettingUtil
import com.drasabex.app.news.spgtx.weight.RecycleScrollListener
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.jvm.internal.Ref
import listener.DemoPrivacyListener
import org.greenrobot.eventbus.ThreadMode
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videocontroller.component.TitleView
import xyz.doikki.videocontroller.component.VodControlView

class NewDetailActivityMr : MrBaseActivity<ActivityNewDetailBinding>() {

    lateinit var adapter: Adapter
    lateinit var layoutManager: LinearLayoutManager

    var lastTime: Long = 0
    /**
     * Used when the intent has no "ID" extra, and sent both to loadAd and to the analytics label.
     */
    var channelId = 1022
    var pageNo = 1
    var url = ""
    var videoTitle = ""
    /**
     * Set only at the end of initData; onEvent reloads the channel only once this is true.
     */
    var isReady = false
    /**
     * Null until setupList builds it; onEvent clears it so the next setupList builds a new one
     * with a new callback.
     */
    var nativeCpuManager: NativeCPUManager? = null
    var adHelper: DetailPageTracker? = null

    override fun createBinding() = ActivityNewDetailBinding.inflate(layoutInflater)

    override fun initData() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(2131034171)
        immersionBar.statusBarDarkFont(false)
        immersionBar.navigationBarColor(R.color.colorPrimary)
        immersionBar.navigationBarDarkIcon(true, 0.2f)
        immersionBar.init()

        // The same listener class is used for each clickable view, told apart by the index passed
        // (0 to 3 here).
        getBinding().ivBack.setOnClickListener(DetailClickListener(this, 0))

        channelId = intent.getIntExtra("ID", 1022)
        // Missing extras leave url and videoTitle empty, so the player is given an empty URL and
        // the title block below is skipped.
        if (intent.getStringExtra("URL") != null) url = intent.getStringExtra("URL").toString()
        if (intent.getStringExtra("TITLE") != null) videoTitle = intent.getStringExtra("TITLE").toString()

        if (!TextUtils.isEmpty(videoTitle)) {
            getBinding().tvTitle.text = videoTitle
            // The stored "fontsize" key defaults to "xlg", so an unset preference picks
            // FONT_SIZE_VALUES[2]; an unknown string falls back to 15, giving a 12 sp title after
            // the 3 sp reduction below.
            val fontSize = if ("reg" == PrefsCache.holder.getInstance()!!.getStringOrDefault("fontsize", "xlg")) SpFontSettingUtil.FONT_SIZE_VALUES[0]
            else if ("lrg" == PrefsCache.holder.getInstance()!!.getStringOrDefault("fontsize", "xlg")) SpFontSettingUtil.FONT_SIZE_VALUES[1]
            else if ("xlg" == PrefsCache.holder.getInstance()!!.getStringOrDefault("fontsize", "xlg")) SpFontSettingUtil.FONT_SIZE_VALUES[2]
            else if ("xxl" == PrefsCache.holder.getInstance()!!.getStringOrDefault("fontsize", "xlg")) SpFontSettingUtil.FONT_SIZE_VALUES[3]
            else 15
            // The title here is 3 sp smaller than the chosen size, while onEvent applies the size
            // without that reduction.
            getBinding().tvTitle.textSize = fontSize - 3f
        }

        // 优先用预加载的广告
        if (HomeActivityMr.Companion.adList.isNotEmpty()) {
            // Takes the oldest preloaded ad from the list shared with HomeActivityMr; the cast
            // throws if the entry is not an ExpressResponse.
            val ad = HomeActivityMr.Companion.adList[0] as ExpressResponse
            getBinding().adContainer.removeAllViews()

            ad.setInteractionListener(InteractionListener(this))
            ad.setAdPrivacyListener(DemoPrivacyListener())
            ad.setAdDislikeListener(AdDislikeListener(this))
            ad.render()
            val adView: View = ad.getExpressAdView()
            ad.bindInteractionActivity(this)

            getBinding().adContainer.removeAllViews()
            (adView.parent as? ViewGroup)?.removeView(adView)
            getBinding().adContainer.addView(adView)
            // Removing the ad after use keeps it from being shown on two screens. When that leaves
            // the list empty, a fallback load is started to refill it.
            HomeActivityMr.Companion.adList.removeAt(0)
            if (HomeActivityMr.Companion.adList.isEmpty())
                FallbackAdLoader().load(this)
        } else {
            FallbackAdLoader().load(this)
        }

        // 初始化播放器
        getBinding().videoView.setUrl(url)
        val controller = StandardVideoController(this)
        controller.addControlComponent(CompleteView(controller.context))
        controller.addControlComponent(ErrorView(controller.context))
        // setClickStart makes the prepare view start playback when tapped, and
        // setCanChangePosition lets gestures seek.
        controller.addControlComponent(PrepareView(controller.context).apply { setClickStart() })
        controller.addControlComponent(TitleView(controller.context).apply { setTitle(videoTitle) })
        controller.addControlComponent(VodControlView(controller.context))
        controller.addControlComponent(GestureView(controller.context))
        controller.setCanChangePosition(true)
        getBinding().videoView.setVideoController(controller)
        // Playback starts right away, and onResume calls start again on every return to the
        // screen.
        getBinding().videoView.start()

        // 上报详情页曝光
        MobclickAgent.onEvent(
            this, "custom_detail_exp",
            hashMapOf(
                "custom_detail_type" to "video",
                "custom_detail_exp_result" to "success"
            )
        )

        getBinding().errorLayout.setOnClickListener(DetailClickListener(this, 1))

        getBinding().actionLayout.setOnClickListener(DetailClickListener(this, 2))

        getBinding().actionImage.setOnClickListener(DetailClickListener(this, 3))

        // 滚动监听
        val mScrollVideoStat = Ref.BooleanRef()
        val mScrollHeaderStat = Ref.BooleanRef()
        // The 130 dp threshold is converted to pixels for the scroll listener; at a density of 3.0
        // this is 390 px.
        val px = Ref.IntRef()
        val px70 = getResources()!!.displayMetrics
        px.element = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 130f, px70).toInt()
        // The Ref holders are mutable, so DetailScrollListener can keep its two boolean states
        // (both false at first) between scroll callbacks.
        getBinding().scrollView.setOnScrollChangeListener(DetailScrollListener(px, mScrollVideoStat, this, mScrollHeaderStat))

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        try {
            // Registering twice would throw, so the check comes first; any other failure is
            // printed and the screen goes on without events.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // setupList must run before loadChannel, because loadChannel calls loadAd through a
        // null-safe call that does nothing without a manager.
        setupList()
        loadChannel()
        isReady = true
        adHelper = DetailPageTracker(this).apply { startTracking() }
    }

    /**
     * In landscape the inner portrait check cannot hold, so this always forces portrait there. In
     * any other orientation the screen is closed.
     */
    fun toggleOrientation() {
        if (getResources()!!.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (getResources()!!.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        getBinding().videoView.release()
        adHelper?.stopTracking()
        try {
            if (EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().unregister(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(message: MessageWrap) {
        if (message.message == 1554) {
            val fontSize = PrefsCache.holder.getInstance()!!.getStringOrDefault("fontsize", "xlg")
            getBinding().tvTitle.setTextSize(
                if (fontSize == "reg") SpFontSettingUtil.FONT_SIZE_VALUES[0].toFloat()
                else if (fontSize == "lrg") SpFontSettingUtil.FONT_SIZE_VALUES[1].toFloat()
                else if (fontSize == "xlg") SpFontSettingUtil.FONT_SIZE_VALUES[2].toFloat()
                else if (fontSize == "xxl") SpFontSettingUtil.FONT_SIZE_VALUES[3].toFloat()
                else SpFontSettingUtil.FONT_SIZE_VALUES[2]
                    .toFloat()
            )
            nativeCpuManager = null
            // Because the field was cleared above, this builds a new adapter and a new manager, so
            // the list starts over before the reload.
            setupList()
            if (isReady) {
                // The loading view is shown and the error view hidden before the request; the
                // callback is left to change them again.
                getBinding().loadingLayout.visibility = View.VISIBLE
                getBinding().errorLayout.visibility = View.GONE
                lifecycleScope.launch {
                    loadChannel()
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first back press is caught, not auto-repeats. It is always consumed, so
        // toggleOrientation decides whether the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            toggleOrientation()
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
        getBinding().videoView.pause()
        adHelper?.stopTracking()
    }

    override fun onResume() {
        super.onResume()
        getBinding().videoView.start()
        adHelper?.startTracking()
    }

    fun loadChannel() {
        MobclickAgent.onEvent(
            this,
            "channel_get",
            hashMapOf("request_bd_content" to "channel:$channelId")
        )
        lifecycleScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher. The third argument is always true here, and pageNo is not
            // changed in this method.
            nativeCpuManager?.loadAd(pageNo, channelId, true)
        }
    }

    fun setupList() {
        val udView = Ref.ObjectRef<View?>()
        // Each call replaces the adapter and layout manager on the RecyclerView, so items from the
        // old adapter are dropped.
        adapter = Adapter("video_custom_detail_page")
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false).apply {
            isItemPrefetchEnabled = true
            // Lets the layout manager prefetch up to 8 items ahead while scrolling, giving
            // smoother scrolling through the list.
            initialPrefetchItemCount = 8
        }
        val rsv = RecycleScrollListener(this)
        // A new recycled view pool is made on each call, so views from an earlier adapter are not
        // reused.
        val pool = RecyclerView.RecycledViewPool()
        getBinding().recyclerView.apply {
            layoutManager = this@NewDetailActivityMr.layoutManager
            adapter = this@NewDetailActivityMr.adapter
            addOnScrollListener(rsv)
            setRecycledViewPool(pool)
        }
        // The refresh/load-more listener is set again on each rebuild, replacing the one set
        // before.
        getBinding().refreshLayout.setOnRefreshLoadMoreListener(RefreshListener(this))

        // The manager is built once per null field and is passed to SpCountDownJobUtil.initBuilder.
        // udView from this call is handed to its callback.
        if (nativeCpuManager == null) {
            nativeCpuManager = NativeCPUManager(
                this,
                PrefsCache.holder.getInstance()!!.getStringOrDefault("KEY_BAIDU_APP_ID", "YOUR_BAIDU_APP_ID"),
                NativeAdCallback(this, udView)
            ).also { SpCountDownJobUtil.initBuilder(it) }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
