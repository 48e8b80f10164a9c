package com.drasabex.app.news.spgtx.ui.home.activity

import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.databinding.ActivityChildModeBinding
import com.drasabex.app.news.spgtx.util.ActivityTracker
import com.drasabex.app.news.spgtx.util.ChildModeManager
import com.drasabex.app.news.spgtx.util.SpFontSettingUtil
import com.drasabex.app.news.spgtx.util.SpSharedPreferenceUtil
import com.drasabex.app.news.spgtx.weight.CustomWebView
import com.drasabex.app.news.spgtx.weight.PageLoadCallback
import com.drasabex.app.news.spgtx.weight.gone
import com.drasabex.app.news.spgtx.weight.visible
import event.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SpChildModeActivity : SpBaseChildModeActivity() {
    private val url = "https://kids-portal.example/youngsters-mode-video/index.html#/"

    private lateinit var mWebView: CustomWebView

    @Keep
    private val mFontSettingCallback = object : SpFontSettingUtil.FontScaleListener {
        override fun onFontScaleChanged(scale: Float) {
            mWebView.settings.textZoom = (scale * 100).toInt()
        }

        override fun onDismiss() {

        }

    }
    private lateinit var binding: ActivityChildModeBinding


    @Keep
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        val isChildMode = ChildModeManager.getInstance().isChildrenMode(this)
        ActivityTracker.getInstance().finishActivity("HomeActivity")
        ActivityTracker.getInstance().finishActivity("SettingsActivity")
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
    private val mWebCallback = object : PageLoadCallback {
        override fun onProgressChanged(progress: Int) {
            binding.progress.setWebProgress(progress)
        }

        override fun onPageSuccess() {
            visible(binding.flWebViewContainer)
        }

        override fun onPageError() {
            gone(binding.flWebViewContainer)
        }

    }



    @Keep
    private fun setupViews() {
        mWebView = CustomWebView(this, callback = mWebCallback)
        binding.flWebViewContainer.addView(mWebView, -1, -1)
        binding.titleBar.resetFontSize(getTitleSizeValue())
    }

    @Keep
    private fun loadUrl(url: String) {
        mWebView.loadUrl(url)
    }


    @Keep
    private fun onClickFontScale() {
        SpFontSettingUtil.showDialog(this, "browser", mFontSettingCallback)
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
            val titleSizeValue = arrayOf(13, 18, 23, 30)
            // 0 reg 1 large 2 xlarge 3 xxlarge
            val index =
                if ("reg" == SpSharedPreferenceUtil.getInstance()!!
                        .getString("fontsize", "xlg")
                ) {
                    0
                } else if ("lrg" == SpSharedPreferenceUtil.getInstance()!!
                        .getString("fontsize", "xlg")
                ) {
                    1
                } else if ("xlg" == SpSharedPreferenceUtil.getInstance()!!
                        .getString("fontsize", "xlg")
                ) {
                    2
                } else if ("xxl" == SpSharedPreferenceUtil.getInstance()!!
                        .getString("fontsize", "xlg")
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
        ActivityTracker.getInstance().exit()
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        if ("available" != intent.getStringExtra("state")){
            if (!ChildModeManager.getInstance().inUsingTime(this)){
                startActivity(Intent(this, SpChildPasswordActivity::class.java).putExtra("state", "timeOut"))
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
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
            startActivity(Intent(this, SpChildPasswordActivity::class.java).putExtra("state", "quit"))
        }
    }
}
