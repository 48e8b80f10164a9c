/*
 * Shows a web page passed in by extras in a WebView, with a progress bar, back navigation through
 * page history, downloads through DownloadManager and a no-connection screen. initData reads the
 * url and title, configures the web view, hooks back handling and then observes NetworkViewModel.
 * An Available state loads the stored url if no page has finished loading yet. Any other state
 * swaps in the status layout and an indefinite snackbar with a Wi-Fi settings action. The
 * WebViewClient keeps `url` and `pageLoaded` in step with the page, and links outside http and
 * https are handed to other apps as intents.
 */
package com.drasabex.app.news.spgtx.ui.webviewtoapp

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.snackbar.Snackbar
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.ui.base.MrBaseActivity
import app.binding.WebPageBinding
import network.NetworkViewModel
import network.NetworkState
import network.gone
import network.visible
import app.ui.ViewVisibilityKt
import network.gone
import network.visible

class BrowserActivityMr : MrBaseActivity<WebPageBinding>() {
    /**
     * Set to true in onPageFinished and reset on a load error or lost connection; it decides
     * whether a returning connection reloads the page.
     */
    private var pageLoaded = false
    private val networkViewModel: NetworkViewModel by lazy {
        NetworkViewModel(this)
    }
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onPermissionResult(result)
        }
    private var url: String? = null

    /**
     * The array is empty, so onDownloadRequested always goes straight to startDownload and never
     * runs the permission launcher.
     */
    private val permissions: Array<String> = arrayOf()

    companion object {
        // The url and title travel as the extras "extra_url" and "extra_title", which initData
        // reads back.
        fun startActivity(context: Activity, url: String, title: String) {
            val intent = Intent(context, BrowserActivityMr::class.java).apply {
                putExtra("extra_url", url)
                putExtra("extra_title", title)
            }
            context.startActivity(intent)
        }
    }

    fun onBackClick(v: View) {
        goBack()
    }

    fun openWifiSettings(v: View) = startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))

    fun onNetworkStateChanged(snackbar: Snackbar, state: NetworkState?) {
        // A null state falls to the else branch and is treated like a lost connection.
        when (state) {
            NetworkState.Available -> {
                if (snackbar.isShown) snackbar.dismiss()
                if (!pageLoaded) showWebContent()
            }
            else -> {
                showNoInternet()
                snackbar.show()
            }
        }
    }
    fun onPermissionResult(result: Map<String, Boolean>) {
        if (result.values.any { !it }) {
            Toast.makeText(this, "Required permissions were denied", Toast.LENGTH_SHORT).show()
        } else Toast.makeText(this, "Permissions granted successfully", Toast.LENGTH_SHORT).show()
    }

    fun onDownloadRequested(
        url: String, userAgent: String, contentDisposition: String,
        mimeType: String, contentLength: Long
    ) {
        if (permissions.isEmpty()) startDownload(url.trim(), userAgent, contentDisposition, mimeType, contentLength)
        else permissionLauncher.launch(permissions)
    }

    fun startDownload(
        url: String, userAgent: String, contentDisposition: String,
        mimeType: String, contentLength: Long
    ) {
        Toast.makeText(this, "Download Started", Toast.LENGTH_SHORT).show()
        DownloadManager.Request(Uri.parse(url)).apply {
            setMimeType(mimeType)
            // Passing the WebView's cookies for this url and the page's user agent lets the
            // download carry the same session as the page.
            addRequestHeader("cookie", CookieManager.getInstance().getCookie(url))
            addRequestHeader("User-Agent", userAgent)
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
            val filename = URLUtil.guessFileName(url, contentDisposition, mimeType)
            setTitle(filename)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // Files go to the public Downloads directory under an Image subfolder, named by
            // guessing from the URL, Content-Disposition and MIME type.
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Image/$filename")
            val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
            downloadManager.enqueue(this)
        }
    }

    override fun createBinding(): WebPageBinding = WebPageBinding.inflate(layoutInflater)

    fun goBack() {
        // Back steps through the WebView history first, and the activity closes only when no
        // earlier page exists.
        if (binding.webView.canGoBack()) binding.webView.goBack() else finish()
    }

    /**
     * Does nothing while url is null; otherwise it hides the status layout, shows the web view and
     * loads the url.
     */
    private fun showWebContent() = url?.let {
        binding.statusBinding.rootLayout.gone()
        binding.webView.visible()
        binding.webView.loadUrl(it)
    }

    fun setUrl(url: String?) {
        this.url = url
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        binding.webView.settings.apply {
            javaScriptEnabled = true
            allowFileAccess = false
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(false)
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Callbacks that arrive once the activity is finishing or destroyed return early,
                // so the binding is not updated during teardown.
                if (this@BrowserActivityMr.isFinishing || this@BrowserActivityMr.isDestroyed) return
                // The bar is shown with the current value below 100 and hidden at 100.
                if (newProgress < 100) {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBar.progress = newProgress
                } else {
                    binding.progressBar.visibility = View.GONE
                }
            }
        }

        binding.webView.setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            onDownloadRequested(
                url, userAgent, contentDisposition, mimeType, contentLength
            )
        }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                if (this@BrowserActivityMr.isFinishing || this@BrowserActivityMr.isDestroyed) return
                super.onPageStarted(view, url, favicon)
                // Recording each started url means showWebContent reloads the latest navigation
                // after reconnecting, not only the url from the extras.
                setUrl(url)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                if (this@BrowserActivityMr.isFinishing || this@BrowserActivityMr.isDestroyed) return
                pageLoaded = true // 标记页面加载成功
                setUrl(url)
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (this@BrowserActivityMr.isFinishing || this@BrowserActivityMr.isDestroyed) return
                pageLoaded = false // 标记页面加载失败
                super.onReceivedError(view, request, error)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url.toString()
                // For http and https the method returns false so the WebView loads them itself;
                // for any other scheme it returns true, so the page never loads it.
                return if (url.startsWith("http://") || url.startsWith("https://")) {
                    false
                } else {
                    try {
                        // Other schemes are parsed as intent URIs. Adding the browsable category
                        // and clearing the component and the selector's component leave the target
                        // to apps whose intent filters accept browsable links. A parse or start
                        // failure is swallowed.
                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector?.component = null
                        startActivity(intent)
                    } catch (e: Exception) {
                    }
                    true
                }
            }
        }
    }

    private fun showNoInternet() {
        if (this@BrowserActivityMr.isFinishing || this@BrowserActivityMr.isDestroyed) return
        pageLoaded = false // 网络断开时重置页面状态
        binding.webView.gone()
        binding.statusBinding.rootLayout.visible()
    }

    override fun onDestroy() {
        // 安全销毁WebView
        with(binding.webView) {
            // A blank page is loaded and the history cleared first, then the view is removed from
            // its parent and destroyed, all before super.onDestroy.
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            clearHistory()
            (parent as? ViewGroup)?.removeView(this)
            destroy()
        }
        super.onDestroy()
    }

    override fun initData() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .autoNavigationBarDarkModeEnable(true)
            .navigationBarColor(R.color.white)
            .init()

        url = intent.getStringExtra("extra_url")
        val title = intent.getStringExtra("extra_title")
        binding.centerText.text = title

        // The web view is configured before network observation starts, so the first Available
        // state loads into a ready WebView.
        setupWebView()

        binding.headerLayout.setOnClickListener { onBackClick(it) }

        // System back follows the same goBack path as the header tap.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        })

        // --- 网络状态处理 ---
        val snackbar = Snackbar.make(binding.root, "No Internet Connection", Snackbar.LENGTH_INDEFINITE)
            .setAction("Wifi") { openWifiSettings(it) }
        // The observer is registered last, after the url is read, so showWebContent has a url to
        // load when a state arrives.
        networkViewModel.observe(this) { state -> onNetworkStateChanged(snackbar, state) }
    }

}
