/*
 * Shows child mode as a web page inside a CustomWebView. On creation it closes the home and
 * settings screens and builds the page. Each resume checks the allowed usage time unless the
 * intent says "available". Leaving goes through ChildPasswordActivity, and event 1555 closes this
 * screen.
 */
package com.drasabex.app.news.spgtx.ui.mine.activity

import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.databinding.ActivityChildModeBinding
import com.drasabex.app.news.spgtx.util.ActivityTracker
import com.drasabex.app.news.spgtx.util.ChildModeManager
import com.drasabex.app.news.spgtx.util.PrefsCache
import com.drasabex.app.news.spgtx.ui.http.model.AppServer
import com.drasabex.app.news.spgtx.ui.home.activity.SpBaseChildModeActivity
import com.drasabex.app.news.spgtx.ui.widget.webview.CustomWebView
import com.drasabex.app.news.spgtx.ui.widget.webview.IWebViewCallback
import com.drasabex.app.news.lib_uikit.ext.gone
import com.drasabex.app.news.lib_uikit.ext.visible
import android.webkit.WebView
import event.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChildModeActivity : SpBaseChildModeActivity() {
    /**
     * Routed through AppServer.map, so with the app.server property set the page loads from that
     * server, with the original host as the first path segment.
     */
    private val url = AppServer.map("https://kids-portal.example/youngsters-mode-video/index.html#/")

    /**
     * Created in setupViews, which has to run before loadUrl touches it.
     */
    private lateinit var mWebView: CustomWebView

    private lateinit var binding: ActivityChildModeBinding


    @Keep
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        val isChildMode = ChildModeManager.getInstance().isChildrenMode(this)
        // Screens are closed by name through ActivityTracker, so child mode stands alone on top of
        // what remains.
        ActivityTracker.getInstance().finishActivity("HomePageActivity")
        ActivityTracker.getInstance().finishActivity("SettingsActivity")
        // The binding is inflated first because initStateBar, initData and initViews all read
        // bound views.
        binding = ActivityChildModeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initStateBar()
        initViewObservable()
        initData()
        initViews()
    }

    @Keep
    private fun setCallback() {

    }


    @Keep
    private val mWebCallback = object : IWebViewCallback {
        override fun onPageStarted() {}

        // Progress from the web view goes to the bar above the page.
        override fun onProgressChanged(view: WebView?, progress: Int) {
            binding.progress.setWebProgress(progress)
        }

        // The container is shown on success and hidden on error, so a failed page leaves an empty
        // screen.
        override fun onPageSuccess() {
            binding.flWebViewContainer.visible()
        }

        override fun onPageError() {
            binding.flWebViewContainer.gone()
        }

    }



    @Keep
    private fun setupViews() {
        mWebView = CustomWebView(this, callback = mWebCallback)
        // Both -1 values are MATCH_PARENT, so the web view fills the container.
        binding.flWebViewContainer.addView(mWebView, -1, -1)
        binding.titleBar.setTitleTextSize(getTitleSizeValue().toFloat())
    }

    @Keep
    private fun loadUrl(url: String) {
        mWebView.loadUrl(url)
    }


    @Keep
    private fun setupWebType() {
        val type = intent.getStringExtra("type")
        type?.length
        setCallback()
    }

    @Keep
    private fun getTitleSizeValue(): Int {
        return try {
            // Sizes by the "fontsize" preference: "reg" gives 13, "lrg" 18, "xlg" 23 and "xxl" 30.
            // A missing preference defaults to "xlg" (23), and an unknown value also falls back to
            // index 2 (23).
            val titleSizeValue = arrayOf(13, 18, 23, 30)
            // 0 reg 1 large 2 xlarge 3 xxlarge
            val index =
                if ("reg" == PrefsCache.getInstance()!!
                        .getStringOrDefault("fontsize", "xlg")
                ) {
                    0
                } else if ("lrg" == PrefsCache.getInstance()!!
                        .getStringOrDefault("fontsize", "xlg")
                ) {
                    1
                } else if ("xlg" == PrefsCache.getInstance()!!
                        .getStringOrDefault("fontsize", "xlg")
                ) {
                    2
                } else if ("xxl" == PrefsCache.getInstance()!!
                        .getStringOrDefault("fontsize", "xlg")
                ) {
                    3
                } else {
                    // Default index
                    2
                }
            titleSizeValue[index]
        } catch (e: Throwable) {
            // Default size
            23
        }
    }

    @Keep
    private fun initData() {
        // A throw stops the remaining steps and is swallowed. If setupViews fails, for example,
        // loadUrl never runs and the screen stays blank.
        kotlin.runCatching {
            setupWebType()
            setupViews()
            loadUrl(url)
        }
    }

    @Keep
    private fun initViewObservable() {
    }

    private fun initStateBar() {
        ImmersionBar.with(this)
            .statusBarView(binding.viewPlaceholder)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true)
            .init()
    }

    override fun onBackPressed() {
        // Every tracked activity is finished before the normal back handling runs.
        ActivityTracker.getInstance().finishAll()
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // The "available" extra skips the check. Without it, a resume outside the usage time opens
        // the password screen in "timeOut" state and closes this one.
        if ("available" != intent.getStringExtra("state")){
            if (!ChildModeManager.getInstance().inUsingTime(this)){
                startActivity(Intent(this, ChildPasswordActivity::class.java).putExtra("state", "timeOut"))
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register in onCreate.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(message: MessageEvent) {
        // 1555: child mode has been closed
        if (message.message == 1555) {
            finish()
        }
    }

    private fun initViews(){
        binding.tvExitChildMode.setOnClickListener {
            // This screen stays open while the password screen runs; it only closes when a
            // successful quit posts 1555.
            startActivity(Intent(this, ChildPasswordActivity::class.java).putExtra("state", "quit"))
        }
    }
}
