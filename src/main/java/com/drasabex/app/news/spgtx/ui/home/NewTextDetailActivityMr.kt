/*
 * Shows a text detail page. A WebView loads the intent's URL, with a font-size query parameter
 * added for some URLs, and a RecyclerView below it is filled with channel content from a
 * NativeCPUManager. initView reads the intent extras before setupWebView and setupRecycler use
 * them. Pull-to-refresh and scroll-to-end both call loadChannelData, which logs an analytics event
 * and asks the manager for content on the IO dispatcher. An event-bus message with code 1554
 * rebuilds the page and recreates the manager, and a DetailPageTracker is started and stopped with
 * the activity lifecycle.
 */
package com.drasabex.app.news.spgtx.ui.home

import android.view.KeyEvent
import android.view.WindowManager
import android.webkit.WebSettings
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.databinding.ActivityNewTextDetailBinding
import com.drasabex.app.news.spgtx.ui.adapter.Adapter
import com.drasabex.app.news.spgtx.ui.base.MrBaseActivity
import com.drasabex.app.news.spgtx.ui.bean.MessageWrap
import com.drasabex.app.news.spgtx.util.DetailPageTracker
import com.drasabex.app.news.spgtx.util.PrefsCache
import com.drasabex.app.news.spgtx.util.SpCountDownJobUtil
import com.drasabex.app.news.spgtx.weight.RecycleScrollListener
import com.umeng.analytics.MobclickAgent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewTextDetailActivityMr : MrBaseActivity<ActivityNewTextDetailBinding>() {
    companion object {
        private const val NO_FLAG = 0
    }

    var adapter: Adapter? = null
    private var timestamp: Long = 0
    private var viewTracker: DetailPageTracker? = null
    private var cpuAdManager: NativeCPUManager? = null
    private var retryCount: Int = 0

    // 默认通道ID
    private var id: Int = 1022
    /**
     * Public, and passed as the first argument of every loadAd call in loadChannelData.
     */
    var detailType: Int = 1
    /**
     * The URL actually loaded: url, plus a prefersfontsize parameter when setupWebView's rules add
     * one.
     */
    private var urlF: String = "" //链接
    private var url: String = "" //链接
    private var title: String = ""

    private val layoutMode: Int = 1

    override fun createBinding(): ActivityNewTextDetailBinding {
        return ActivityNewTextDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarColor(R.color.color1E1E1E).statusBarDarkFont(true)
            .navigationBarColor(R.color.color1E1E1E).navigationBarDarkIcon(true, 0.2f).init()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        try {
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val b = binding
        b.back.setOnClickListener(ClickHandler(this, NO_FLAG))

        // The channel id falls back to 1022 when the extra is missing; it is the channel argument
        // of loadAd and part of the analytics label.
        id = intent.getIntExtra("ID", 1022)
        if (intent.getStringExtra("URL") != null) url =
            intent.getStringExtra("URL").toString()
        if (intent.getStringExtra("TITLE") != null) title = intent.getStringExtra("TITLE").toString()


        // The flag values 1 and 2 let ClickHandler tell these two views apart from the back
        // button, which uses NO_FLAG (0).
        binding.roundLayout.setOnClickListener(ClickHandler(this, 1))
        binding.imageView.setOnClickListener(ClickHandler(this, 2))
        // These must run after the extras are read above, because setupWebView builds its URL from
        // url.
        setupWebView() // 设置WebView
        setupRecycler() // 设置RecycleView
        viewTracker = DetailPageTracker(this)
        viewTracker?.startTracking()
    }

    /**
     * 配置并加载WebView。
     */
    private fun setupWebView() {
        val settings = binding.webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = false
        settings.allowContentAccess = false
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        // The "xlg" default applies when no size is stored, and the !! throws if the prefs holder
        // has no instance.
        val fontsize = PrefsCache.holder.getInstance()!!.getStringOrDefault("fontsize", "xlg").toString()
        urlF = url
        //是否后端分配字级
        if (url.startsWith("https://cpu.baidu.com/api/", false)) {
            if (!url.contains("prefersfontsize")) {
                if (url.contains("com.drasabex.app.news.spgtx")) {
                    urlF = url + "&prefersfontsize=" + fontsize
                } else {
                    if (url.contains("?")) {
                    } else {
                        urlF = url + "?prefersfontsize=" + fontsize
                    }
                }
            }
        }

        // New clients are attached on every call, since onEvent runs this method again to reload.
        binding.webView.setWebViewClient(DetailWebViewClient(this))
        binding.webView.setWebChromeClient(DetailChromeClient(this, 0))
        binding.webView.loadUrl(urlF)
    }

    /**
     * 配置并加载数据与广告。
     */
    private fun setupRecycler() {
        // A stored value of 1 skips the list entirely. The adapter and cpuAdManager then keep
        // their previous values, and if cpuAdManager is null, the loadAd in loadChannelData does
        // nothing.
        val customTest = PrefsCache.holder.getInstance()!!.getIntOrDefault("KEY_USE_DETAIL_TYPE", 2)
        if (customTest == 1) return

        // 广告监听器共享的加载状态
        val loadCount = Ref.IntRef()
        val config: String = ("text_custom_detail_page")
        // 初始化适配器
        adapter = Adapter(config)
        // 初始化布局管理器
        val manager = LinearLayoutManager(this, RecyclerView.VERTICAL, false).apply {
            isItemPrefetchEnabled = true
            initialPrefetchItemCount = 8
        }
        // 初始化滚动加载监听器
        val mListener: RecycleScrollListener = RecycleScrollListener(this)
        mListener.onLoadMore = { loadChannelData() }
        // 初始化RecycledViewPool
        val viewPool = RecyclerView.RecycledViewPool()

        with(binding.recyclerView) {
            layoutManager = manager
            // The qualifier is needed because, inside with, a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@NewTextDetailActivityMr.adapter
            addOnScrollListener(mListener)
            setRecycledViewPool(viewPool)
        }
        binding.refreshLayout.setOnRefreshListener { loadChannelData() }

        //只加载一次
        if (cpuAdManager == null) {
            val appId = PrefsCache.holder.getInstance()!!.getStringOrDefault("KEY_BAIDU_APP_ID", "YOUR_BAIDU_APP_ID")
            cpuAdManager = NativeCPUManager(this, appId, AdLoadListener(this, loadCount))
            SpCountDownJobUtil.initBuilder(cpuAdManager)
        }
    }

    /**
     * 上报频道请求并加载频道数据。
     */
    fun loadChannelData() {
        val eventMap = HashMap<String, String>()
        // For id 1022 the event label is "channel:1022".
        eventMap["request_baidu_content"] = "channel:$id"
        MobclickAgent.onEvent(this, "channel_get", eventMap)
        // The request runs on the IO dispatcher within lifecycleScope, so it is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            cpuAdManager?.loadAd(detailType, id, true)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.webView != null && binding.webView!!.canGoBack()) {
            // 结束当前Activity
            finish()
        } else {
            // 执行默认的返回按钮行为（例如，关闭应用或返回到前一个Activity）
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView's history and cache are cleared before destroy releases it.
        binding?.webView?.let { webView ->
            webView!!.clearHistory()
            webView!!.clearCache(true)
            webView!!.destroy()
        }
        viewTracker?.stopTracking()
        try {
            if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(message: MessageWrap) {
        // 重新加载数据
        if (message.message == 1554) {
            setupWebView()
            cpuAdManager = null
            setupRecycler()
            // loadChannelData starts its own IO coroutine, so this outer launch only delays the
            // request to a later main-thread turn.
            lifecycleScope.launch { loadChannelData() }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true marks the back key as handled, and the activity is closed whichever
        // branch runs.
        if ((event.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            // 物理返回键被按下
            if (binding.webView.canGoBack()) {
                finish()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Pairs with stopTracking in onPause.
        viewTracker?.startTracking()
    }

    override fun onPause() {
        super.onPause()
        // Started in setupViews and again on each resume; onDestroy stops it again.
        viewTracker?.stopTracking()
    }
}
