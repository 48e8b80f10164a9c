package com.drasabex.app.news.spgtx.ui.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.widget.NestedScrollView
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.drasabex.app.news.spgtx.ui.adapter.Adapter
import com.umeng.analytics.MobclickAgent
import kotlin.jvm.internal.Ref
import java.util.HashMap

/** The feed rows of one answer under a "Mr" detail page: the first page replaces the rows, later pages append. */
private fun Adapter.showPage(rows: List<IBasicCPUData>, firstPage: Boolean) {
    if (firstPage) {
        items.clear()
        notifyDataSetChanged()
    }
    val start = items.size
    items.addAll(rows)
    notifyItemRangeInserted(start, rows.size)
}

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
        activity.binding.refreshLayout.finishRefresh()
        activity.binding.refreshLayout.finishLoadMore()
        val adapter = activity.adapter ?: return
        val rows = list ?: return
        adapter.showPage(rows, activity.detailType == 1)
        loadCount.element++
        activity.detailType++
    }

    override fun onAdError(message: String?, code: Int) {
        activity.binding.refreshLayout.finishRefresh()
        activity.binding.refreshLayout.finishLoadMore()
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

/**
 * Taps on the "Mr" video detail: 0 back (leaves landscape first, see toggleOrientation), 1 the
 * error view reloads the feed's first page, 2 and 3 (the font icon) open the font-size setting.
 */
class DetailClickListener(private val activity: NewDetailActivityMr, private val flag: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (flag) {
            0 -> activity.toggleOrientation()
            1 -> {
                activity.binding.errorLayout.visibility = View.GONE
                activity.binding.loadingLayout.visibility = View.VISIBLE
                activity.pageNo = 1
                activity.loadChannel()
            }
            else -> activity.startActivity(Intent(activity, SettingFontActivity::class.java))
        }
    }
}

/**
 * Page scroll of the "Mr" video detail: the player is paused once the page has scrolled more than
 * [threshold] px (the video is then out of sight) and started again when it comes back, but only if
 * the scroll paused it ([videoPaused]). [headerShown] is taken as the caller passes it: the page's
 * top bar (back only) has nothing that changes with the scroll.
 */
class DetailScrollListener(
    private val threshold: Ref.IntRef,
    private val videoPaused: Ref.BooleanRef,
    private val activity: NewDetailActivityMr,
    private val headerShown: Ref.BooleanRef
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val videoView = activity.binding.videoView
        if (scrollY > threshold.element) {
            if (!videoPaused.element && videoView.isPlaying) {
                videoPaused.element = true
                videoView.pause()
            }
        } else if (videoPaused.element) {
            videoPaused.element = false
            videoView.start()
        }
    }
}

/**
 * Feed under the "Mr" video: page 1 replaces the rows, later pages append, and each answer moves
 * [NewDetailActivityMr.pageNo] on; an empty feed shows the error view. [udView] is taken as the
 * caller passes it (nothing of this screen sets it).
 */
class NativeAdCallback(private val activity: NewDetailActivityMr, private val udView: Ref.ObjectRef<View?>) :
    NativeCPUManager.CPUAdListener {
    override fun onAdLoaded(list: MutableList<IBasicCPUData>?) {
        finish()
        val adapter = activity.adapter
        val rows = list ?: emptyList()
        adapter.showPage(rows, activity.pageNo == 1)
        activity.pageNo++
        activity.binding.errorLayout.visibility = if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onAdError(message: String?, code: Int) {
        finish()
        if (activity.adapter.items.isEmpty()) activity.binding.errorLayout.visibility = View.VISIBLE
    }

    private fun finish() {
        activity.binding.refreshLayout.finishRefresh()
        activity.binding.refreshLayout.finishLoadMore()
        activity.binding.loadingLayout.visibility = View.GONE
    }

    override fun onDisLikeAdClick(position: Int, reason: String?) {}

    override fun onExitLp() {}

    override fun onVideoDownloadSuccess() {}

    override fun onVideoDownloadFailed() {}

    override fun onLpCustomEventCallBack(data: HashMap<String, Any>?, postBack: NativeCPUManager.DataPostBackListener?) {}
}

/** The Baidu express ad above the "Mr" video's feed: exposure and click are counted, a failed render leaves no blank. */
class InteractionListener(private val activity: NewDetailActivityMr) : ExpressResponse.ExpressInteractionListener {
    override fun onAdExposed() {
        MobclickAgent.onEvent(activity, "fill_ads_exp", "baidu")
    }

    override fun onAdClick() {
        MobclickAgent.onEvent(activity, "fill_ads_click", "baidu")
    }

    override fun onAdUnionClick() {}

    override fun onAdRenderSuccess(view: View?, width: Float, height: Float) {}

    override fun onAdRenderFail(view: View?, reason: String?, code: Int) {
        activity.binding.adContainer.removeAllViews()
    }
}

/** The ad above the "Mr" video's feed: a chosen dislike reason takes it off the page. */
class AdDislikeListener(private val activity: NewDetailActivityMr) : ExpressResponse.ExpressDislikeListener {
    override fun onDislikeWindowShow() {}

    override fun onDislikeWindowClose() {}

    override fun onDislikeItemClick(reason: String?) {
        activity.binding.adContainer.removeAllViews()
    }
}
