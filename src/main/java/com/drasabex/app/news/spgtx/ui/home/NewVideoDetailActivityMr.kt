/*
 * Shows a video detail page in a WebView. initView reads the URL extra, then setupWebView adds a
 * font-size parameter for some URLs and loads the page with autoplay allowed. A DetailPageTracker
 * starts in initView and on each resume, and stops on pause and destroy. On pause and before
 * destroy, a script pauses each video element in the page's document. An event-bus message with
 * code 1554 reloads the page through setupWebView, and back presses close the activity.
 */
package com.drasabex.app.news.spgtx.ui.home

import android.view.KeyEvent
import android.view.WindowManager
import android.webkit.WebSettings
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.databinding.ActivityNewVideoDetailBinding
import com.drasabex.app.news.spgtx.ui.base.MrBaseActivity
import com.drasabex.app.news.spgtx.ui.bean.MessageWrap
import com.drasabex.app.news.spgtx.util.DetailPageTracker
import com.drasabex.app.news.spgtx.util.PrefsCache
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 视频详情Activity。
 */
class NewVideoDetailActivityMr : MrBaseActivity<ActivityNewVideoDetailBinding>() {
    companion object {
        private const val NO_FLAG = 0
    }

    private var viewTracker: DetailPageTracker? = null
    private var loadState: Int = 0
    private var url: String = ""
    /**
     * The URL actually loaded: url, plus a prefersfontsize parameter where the rule in
     * setupWebView applies.
     */
    private var loadUrl: String = ""

    private val layoutMode: Int = 1

    override fun createBinding(): ActivityNewVideoDetailBinding {
        return ActivityNewVideoDetailBinding.inflate(layoutInflater)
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
        b.back.setOnClickListener(VideoClickListener(this, NO_FLAG))

        if (intent.getStringExtra("URL") != null) url =
            intent.getStringExtra("URL").toString()
        if (intent.getStringExtra("TITLE") != null) intent.getStringExtra("TITLE")

        // Flags 1 and 2 tell VideoClickListener which of these views was tapped; the back button
        // uses NO_FLAG (0).
        binding.roundLayout.setOnClickListener(VideoClickListener(this, 1))
        binding.imageView.setOnClickListener(VideoClickListener(this, 2))
        setupWebView() // 设置WebView容器
        viewTracker = DetailPageTracker(this)
        viewTracker?.startTracking()
    }

    /** 配置并加载WebView。 */
    private fun setupWebView() {
        val settings = binding.webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = false
        settings.allowContentAccess = false
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Lets page videos start playing without a user tap.
        settings.mediaPlaybackRequiresUserGesture = false
        settings.cacheMode = WebSettings.LOAD_DEFAULT

        val fontsize = PrefsCache.holder.getInstance()!!.getStringOrDefault("fontsize", "xlg").toString() //是否后端分配字级
        loadUrl = url
        if (url.startsWith("https://cpu.baidu.com/api/", false)) {
            // The else binds to the inner if. With fontsize "xlg", ".../api/v" becomes
            // ".../api/v?prefersfontsize=xlg", a URL holding the package name gets
            // "&prefersfontsize=xlg", and any other URL under the prefix is loaded unchanged.
            if (!url.contains("prefersfontsize")) if (url.contains("com.drasabex.app.news.spgtx")) loadUrl =
                "$url&prefersfontsize=$fontsize"
            else if (!url.contains("?")) loadUrl = "$url?prefersfontsize=$fontsize"
        }
        binding.webView.webViewClient = VideoWebViewClient(this)
        // This page passes mode 1 to DetailChromeClient.
        binding.webView.webChromeClient = DetailChromeClient(this, 1)
        binding.webView.loadUrl(loadUrl)
    }

    override fun onBackPressed() {
        if (binding.webView != null && binding.webView.canGoBack()) finish()
        else super.onBackPressed()
    }

    override fun onDestroy() {
        // 暂停页面中的视频
        val js =
            "javascript:var videos = document.getElementsByTagName('video');for(var i=0; i<videos.length; i++){   videos[i].pause();}"
        // Runs before super.onDestroy and before the WebView is destroyed below, while the page
        // can still execute script; the result is ignored.
        binding.webView.evaluateJavascript(js, null)
        super.onDestroy()

        // The WebView's history and cache are cleared before destroy releases it.
        binding.webView?.let { webView ->
            webView.clearHistory()
            webView.clearCache(true)
            webView.destroy()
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
        // Reloads only the web page, since this activity has no content list to rebuild.
        if (message.message == 1554) setupWebView()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true marks the key as handled, and both branches close the activity.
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
        viewTracker?.startTracking()
    }

    override fun onPause() {
        super.onPause()
        viewTracker?.stopTracking()
        // 暂停页面中的视频
        val js =
            "javascript:var videos = document.getElementsByTagName('video');for(var i=0; i<videos.length; i++){   videos[i].pause();}"
        // Playback stops whenever the page is paused. onResume runs no matching script, so videos
        // stay paused when the user returns.
        binding.webView.evaluateJavascript(js, null)
    }
}
