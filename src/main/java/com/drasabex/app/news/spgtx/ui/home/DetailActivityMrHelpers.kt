package com.drasabex.app.news.spgtx.ui.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import kotlin.jvm.internal.Ref
import java.util.HashMap

/** Header taps of the "Mr" article detail: 0 back closes the page, 1 and 2 (the font icon) open the font-size setting. */
class ClickHandler(private val activity: Activity, private val flag: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (flag) {
            0 -> activity.finish()
            else -> activity.startActivity(Intent(activity, SettingFontActivity::class.java))
        }
    }
}

/**
 * Keeps the article's http(s) links inside the page's WebView (other schemes are not followed); once
 * the article has loaded, the feed under it asks for its first page.
 */
class DetailWebViewClient(private val activity: NewTextDetailActivityMr) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val scheme = request.url.scheme
        return scheme != "http" && scheme != "https"
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        if (activity.adapter?.items?.isEmpty() == true) activity.loadChannelData()
    }
}

/** Chrome client of the detail WebViews (JavaScript dialogs, titles and progress as WebView shows them). */
class DetailChromeClient(private val activity: Activity, private val mode: Int) : WebChromeClient()

/**
 * Feed under the "Mr" article: each answer appends its rows (the first page replaces them) and
 * moves the page on; [loadCount] counts the answers.
 */
class AdLoadListener(private val activity: NewTextDetailActivityMr, private val loadCount: Ref.IntRef) :
    NativeCPUManager.CPUAdListener {
    override fun onAdLoaded(list: MutableList<IBasicCPUData>?) {
        activity.binding.refreshLayout.u()
        activity.binding.refreshLayout.p()
        val adapter = activity.adapter ?: return
        val rows = list ?: return
        if (activity.detailType == 1) {
            adapter.items.clear()
            adapter.notifyDataSetChanged()
        }
        val start = adapter.items.size
        adapter.items.addAll(rows)
        adapter.notifyItemRangeInserted(start, rows.size)
        loadCount.element++
        activity.detailType++
    }

    override fun onAdError(message: String?, code: Int) {
        activity.binding.refreshLayout.u()
        activity.binding.refreshLayout.p()
    }

    override fun onDisLikeAdClick(position: Int, reason: String?) {}

    override fun onExitLp() {}

    override fun onVideoDownloadSuccess() {}

    override fun onVideoDownloadFailed() {}

    override fun onLpCustomEventCallBack(data: HashMap<String, Any>?, postBack: NativeCPUManager.DataPostBackListener?) {}
}

/** Header taps of the "Mr" video detail, as on the article detail ([ClickHandler]). */
class VideoClickListener(activity: Activity, flag: Int) : View.OnClickListener by ClickHandler(activity, flag)

/** Keeps the video page's http(s) links inside its WebView; other schemes are not followed. */
class VideoWebViewClient(private val activity: Activity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val scheme = request.url.scheme
        return scheme != "http" && scheme != "https"
    }
}
