/*
 * Shows a web page inside a WebView created at runtime, with the page type taken from the intent's
 * "type" extra and the title and url taken from CommonWebVM. A "mall" type gets a
 * CustomWebViewMall with no callback. Every other type gets a CustomWebView whose mWebCallback
 * drives the progress bar and swaps between the web container and the empty view. mWebView is
 * lateinit, so it must be created in setupViews before loadUrl or onBackPressed touch it. The
 * title bar's back and settings actions lead into web history navigation and the font-scale
 * dialog.
 */
package com.drasabex.app.news.spgtx.ui.activity

import android.os.Bundle
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.drasabex.app.news.lib_base.utils.SharedPreUtils
import com.drasabex.app.news.lib_uikit.ext.gone
import com.drasabex.app.news.lib_uikit.ext.visible
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.app.AppViewModelFactory
import com.drasabex.app.news.spgtx.databinding.ActivityCommonWebBinding
import com.drasabex.app.news.spgtx.ui.widget.webview.CustomWebView
import com.drasabex.app.news.spgtx.ui.widget.webview.CustomWebViewMall
import com.drasabex.app.news.spgtx.ui.widget.webview.IWebViewCallback
import com.drasabex.app.news.spgtx.util.font.FontScaleSetting
import com.drasabex.app.news.spgtx.vm.CommonWebVM
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.http.NetworkUtil
import me.goldze.mvvmhabit.utils.KLog

class CommonWebActivity : BaseActivity<ActivityCommonWebBinding, CommonWebVM>() {

    /**
     * Highest progress reported for the current page, reset to 0 when a page starts.
     */
    private var lastProgress: Int = 0
    private lateinit var mWebView: WebView

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_common_web

    override fun initVariableId(): Int {
        return 1
    }

    override fun initViewModel(): CommonWebVM {
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(CommonWebVM::class.java)
    }

    override fun initData() {

        // setupWebType runs first because setupTitleBar reads viewModel.type. If any step throws,
        // the exception is logged and the later steps are skipped.
        runCatching {
            setupWebType()
            setupTitleBar()
            setupViews()
        }.exceptionOrNull()?.let { KLog.i("CommonWebActivity 初始化失败 $it") }
    }

    override fun initViewObservable() {
        viewModel.apply {
            lifecycleScope.launchWhenCreated {
                // Only the url value present when this block runs is loaded, and a null url loads
                // nothing.
                viewModel.url.value?.let {
                    loadUrl(it)
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back steps through the WebView history first and leaves the activity only when there is
        // none.
        if (mWebView.canGoBack()) {
            mWebView.goBack()
        } else super.onBackPressed()
    }

    /**
     * setup titleBar
     */
    private fun setupTitleBar() {

        viewModel.title.value?.let { binding.titleBar.setTitle(it) }

        binding.titleBar.onBackInvoke = {
            onBackPressed()
        }

        binding.titleBar.onSettingInvoke = {
            onClickFontScale()
        }

        // 仅"详情"页面显示设置按钮
        if (viewModel.type.value != "detail") {
            binding.titleBar.hideRightImg()
        }
    }

    /**
     * 设置 web 页面类型
     */
    private fun setupWebType() {
        val type = intent.getStringExtra("type")
        // A missing or empty extra becomes "normal", so viewModel.type is never null after this.
        viewModel.type.value = if (type.isNullOrEmpty()) "normal"
        else type

        setCallback()
    }

    /**
     * Reads the intent extra directly rather than viewModel.type, so a missing type is never
     * treated as mall.
     */
    private fun isMall() = "mall" == intent.getStringExtra("type")

    /**
     * setup views
     */
    private fun setupViews() {
        mWebView = if (isMall()) {
            // 商城页面不使用进度与空页面回调
            CustomWebViewMall(this)
        } else {
            CustomWebView(this, callback = mWebCallback)
        }

        // A value of -1 is MATCH_PARENT, so the WebView fills the container in both dimensions.
        binding.flWebViewContainer.addView(mWebView, -1, -1)


        //设置标题的文字大小
        KLog.i("字体大小 = ${getTitleSizeValue().toFloat()}")
        binding.titleBar.resetFontSize(getTitleSizeValue().toFloat())
    }

    /**
     * Maps the stored "fontsize" preference to a title size, for example "lrg" gives index 1,
     * which is 18. Any unknown or null value gives 23, the same as "xlg", and so does an
     * exception.
     */
    private fun getTitleSizeValue() = try {
        intArrayOf(13, 18, 23, 30).let {
            when (SharedPreUtils.getInstance().getString("fontsize")) {
                "reg" -> it[0]
                "lrg" -> it[1]
                "xlg" -> it[2]
                "xxl" -> it[3]
                else -> it[2]
            }
        }
    } catch (e: Throwable) {
        23
    }

    private fun setCallback() = viewModel.setWebTypeCallback(intent)

    private fun loadUrl(url: String) {
        mWebView.loadUrl(url)

        // 商城页面不显示进度条
        if (!isMall()) {
            binding.progress.show()
        }
    }

    /**
     * 设置字体回调
     */
    private val mFontSettingCallback = object : FontScaleSetting.OnFontScaleChangedListener {

        override fun onFontScaleChanged(fontScale: Float) {
            // Converts the scale to a percentage, for example 1.15 becomes a textZoom of 115.
            // toInt truncates any fraction.
            mWebView.settings.textZoom = (fontScale * 100).toInt()
        }

        override fun onDismiss() {
        }

    }

    private val mWebCallback = object : IWebViewCallback {

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            KLog.i("onProgressChanged $newProgress")
            // Keeps the bar from moving backwards, for example a report of 60 after 70 leaves the
            // bar at 70.
            if (newProgress >= lastProgress) {
                lastProgress = newProgress
                binding.progress.setWebProgress(newProgress)
            }
        }

        override fun onPageStarted() {
            lastProgress = 0
        }

        override fun onPageError() {
            // The progress bar is hidden only when the network is unavailable. Otherwise it stays
            // as it is while the empty view replaces the page.
            if (!NetworkUtil.isNetworkAvailable(this@CommonWebActivity)) {
                binding.progress.hide()
            }
            binding.flWebViewContainer.gone()
            binding.includeEmpty.emptyView.visible()
        }

        override fun onPageSuccess() {
            // Reverses onPageError, so a later successful load brings the page back after an
            // error.
            binding.flWebViewContainer.visible()
            binding.includeEmpty.emptyView.gone()

            if (!NetworkUtil.isNetworkAvailable(this@CommonWebActivity)) {
                KLog.i("onProgressChanged onPageSuccess binding.progress.hide()")
                binding.progress.hide()
            }
        }
    }

    private fun onClickFontScale() {
        // The dialog's choices come back through mFontSettingCallback, which applies them as
        // WebView text zoom.
        FontScaleSetting.showDialog(this, "browser", mFontSettingCallback)
    }

}
