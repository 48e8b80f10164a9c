/*
 * Binds one article detail item in a RecyclerView. A WebView shows the article page inside a
 * container that starts clipped and grows by a fixed step each time the expand area is tapped,
 * while the header and footer slots are filled with cached ads from several ad SDKs. Construction
 * starts a coroutine that waits for a cached ad and then asks ArticleAdLoader to fill both slots,
 * attaching dislike, interaction and download-info handlers. bindArticle configures the WebView
 * once per binding; once loading passes 97 percent, the page is restyled, its height is measured
 * through JavaScript and reported, and the expand control is wired. contentHeight and
 * expandedHeight are shared by the height callback, the expand handler and resetState, which
 * restores the collapsed height and lets the next bindArticle run.
 */
package ads.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import adloader.ArticleAdLoader

import app.binding.NewsDetailBinding
import app.aldatec.FontSizeResolver

import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.NativeResponse
import com.baidu.mobads.sdk.api.XAdNativeResponse
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.ui.bean.ContentListBean
import com.drasabex.app.news.spgtx.util.AdViewHelper
import com.drasabex.app.news.spgtx.util.PrefsCache
import com.drasabex.app.news.spgtx.util.ad.AdCacheManager
import com.drasabex.app.news.spgtx.weight.CustomProgressButton
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.NativeADEventListenerWithClickInfo
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.util.AdError

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONArray

import kotlin.jvm.internal.Ref

/**
 * Both callbacks receive pixel heights: onHeightCalculated gets the full scaled page height, and
 * onCurrentHeightPxCalculated gets the height revealed after each expand step.
 */
class ArticleDetailViewHolder(
    val binding: NewsDetailBinding,
    val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    val actionCallback: ArticleActionCallback,
    private val onHeightCalculated: (Long) -> Unit,
    private val onCurrentHeightPxCalculated: (Long) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set only in setupWebView, so it stays null until the first bindArticle.
     */
    var webView: WebView? = null
        private set
    /**
     * Refers to binding.frameContainer once setupWebView has run; resetState changes it only when
     * it is non-null.
     */
    private var adContainer: FrameLayout? = null
    /**
     * Design-unit step passed to AdViewHelper.scalePx to get each expand increment.
     */
    private val designWidth = 1920f
    /**
     * Position of the tapped image within imageUrls, or -1 when the tapped URL is not in that
     * list.
     */
    private var imageIndex = 0
    /**
     * Container height revealed by expand taps; it is capped at the content height and zeroed by
     * resetState.
     */
    private var expandedHeight: Long = 0
    /**
     * Measured page height in pixels; 0 means not measured yet, so the expand handler falls back
     * to computeWebViewHeight.
     */
    private var contentHeight: Long = 0
    private val imageUrls = mutableListOf<String>()
    /**
     * Keeps a rebind of this holder from reconfiguring the WebView and reloading; resetState
     * clears it.
     */
    private var isBound = false

    init {
        val cache = PrefsCache.getInstance()
        // A missing PrefsCache counts as not in audit mode, so ads are still tried.
        if (cache == null || !cache.isAuditMode()) {
            // Runs in the owner's lifecycleScope, so the wait and the ad load are cancelled when
            // the owner is destroyed.
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                // Wait up to ten times 100 ms for a cached ad before filling the article slots
                var attempts = 0
                // Stops as soon as any cache reports an ad, or after the tenth check, about one
                // second in total.
                while (!(AdCacheManager.hasCachedExpressAd() || AdCacheManager.hasCachedNativeAd() || AdCacheManager.hasCachedUnifiedAd()) && attempts < 10) {
                    delay(100)
                    attempts++
                }
                // Checked again because the loop can end on the attempt limit with every cache
                // still empty; in that case neither slot is loaded.
                if (AdCacheManager.hasCachedExpressAd() || AdCacheManager.hasCachedNativeAd() || AdCacheManager.hasCachedUnifiedAd()) {
                    // Fills the header slot. Only ExpressResponse and NativeResponse ads get
                    // listeners here; other ad types are shown without one.
                    ArticleAdLoader.loadArticleAd(
                        activity,
                        "article_title",
                        binding.headerBinding.adContainer,
                        binding.headerBinding.innerCard
                    ) { ad ->
                        when (ad) {
                            is ExpressResponse -> ad.setAdDislikeListener(DislikeListener())
                            is NativeResponse -> ad.registerViewForInteraction(
                                binding.headerBinding.innerCard,
                                listOf(binding.headerBinding.innerCard),
                                emptyList(),
                                BaiduAdInteractionListener()
                            )
                        }
                    }
                    // Fills the footer slot; the download information row is shown only for native
                    // ads that pass isDownloadAd.
                    ArticleAdLoader.loadArticleTopAd(
                        activity,
                        "article_title_top",
                        binding.footerBinding.staticImage,
                        binding.footerBinding.materialCardView3
                    ) { ad ->
                        if (ad is NativeResponse && isDownloadAd(ad)) {
                            bindAdInfo(binding.footerBinding.triptychCallToAction, ad)
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs at most once between resetState calls. setupWebView must come before loadUrl so the
     * clients and the JavaScript bridge are in place for the first page.
     */
    fun bindArticle(article: ContentListBean.ResultDTO.ListDTO1, position: Int) {
        if (isBound) return
        isBound = true

        setupWebView()

        binding.rightLayout.visibility = View.VISIBLE
        binding.titleText.text = article.title
        // Title size is the resolver index plus 2 in sp, so an index of 16 gives 18 sp.
        binding.titleText.textSize = (FontSizeResolver.INSTANCE.getFontSizeIndex() + 2).toFloat()
        // The article page is loaded from the videoUrl field.
        binding.webView.loadUrl(article.videoUrl)
    }

    fun buildVideoOption(intent: Intent): VideoOption {
        return VideoOption.Builder()
            .setAutoPlayPolicy(0)
            .setAutoPlayMuted(true)
            .build()
    }

    // Layout code for a Baidu native ad: 0 video, 1 three images, 2 wide image, 3 other image, 4 no image
    fun resolveAdLayoutType(ad: XAdNativeResponse): Int {
        // Checks run in order and the first match wins: a 1280×720 main image gives a ratio of
        // 1.78 and returns 2, while 1000×750 gives 1.33 and returns 3.
        if (ad.materialType == NativeResponse.MaterialType.VIDEO) {
            return 0
        }
        val multiPicUrls = ad.multiPicUrls
        // Exactly three pictures are required; a list of two or four falls through to the
        // single-image checks.
        if (multiPicUrls != null && multiPicUrls.size == 3) {
            return 1
        }
        val imageUrl: CharSequence? = ad.imageUrl
        if (!imageUrl.isNullOrEmpty()) {
            val mainPicWidth = ad.mainPicWidth
            val mainPicHeight = ad.mainPicHeight
            // A zero width or height skips the ratio test, so such an image returns 3 instead of
            // dividing by zero.
            if (mainPicWidth > 0 && mainPicHeight > 0 && mainPicWidth.toFloat() / mainPicHeight >= 1.7f) {
                return 2
            }
            return 3
        }
        return 4
    }

    private fun setupWebView() {
        webView = binding.webView
        adContainer = binding.frameContainer
        binding.webView.setLayerType(View.LAYER_TYPE_NONE, null)

        // JavaScript is required by the height script, the style injection and the image bridge;
        // cached content is preferred over the network.
        val webSettings: WebSettings = binding.webView.settings
        webSettings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowContentAccess = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            allowFileAccess = false
            loadWithOverviewMode = true
            useWideViewPort = true
            loadsImagesAutomatically = true
        }


        // The non-null assertion throws if PrefsCache has no instance at this point.
        val cache = PrefsCache.getInstance()!!
        // Maps the stored font size key to a text zoom percentage. The default "xlg" gives 140,
        // and an unknown key leaves the WebView's own zoom.
        when (cache.getStringOrDefault("fontsize", "xlg")) {
            "lrg" -> webSettings.textZoom = 120
            "reg" -> webSettings.textZoom = 100
            "xlg" -> webSettings.textZoom = 140
            "xxl" -> webSettings.textZoom = 170
        }
        // Page scripts reach JsImageBridge under the name ImageClickInterface.
        binding.webView.addJavascriptInterface(JsImageBridge(), "ImageClickInterface")

        // The client receives a fresh BooleanRef and this holder.
        val articleWebViewClientPolicy = ArticleWebViewClient(Ref.BooleanRef(), this)
        binding.webView.webViewClient = articleWebViewClientPolicy
        binding.webView.webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Progress above 97 counts as loaded, and the page must also report a non-null
                // URL.
                if (newProgress > 97) {
                    try {
                        if (view?.url != null) {
                            binding.timeText.visibility = View.VISIBLE
                            binding.dividerView.visibility = View.VISIBLE
                            binding.leftLayout.visibility = View.VISIBLE
                            binding.shadowView.visibility = View.VISIBLE
                            val cache: PrefsCache = PrefsCache.getInstance()!!

                            // Only the "xxl" size asks the callback to refresh.
                            if (cache.getStringOrDefault("fontsize", "xlg") == "xxl") {
                                actionCallback.onRefresh()
                            }
                            binding.progressBar.visibility = View.GONE
                            startBounceAnimation()
                            setExpandClickListener()
                            // The titles are hidden and restyled before the height is measured.
                            injectArticleStyles()

                            evaluateContentHeight { height ->
                                contentHeight = height.toLong()
                                onHeightCalculated(contentHeight)
                            }

                            // Errors in these steps are swallowed, so a failure leaves the
                            // remaining views in whatever state they had reached.
                            actionCallback.onNavigate("custom_detail_exp", "text_success")
                        }
                    } catch (_: Exception) {
                    }
                }
            }
        }

    }


    fun evaluateContentHeight(callback: (Int) -> Unit) {
        // The script returns the largest of six body and document height readings, so a height
        // that shows up on only one element is still captured.
        val heightScript = """
        (function() {
            var body = document.body;
            var docElement = document.documentElement;
            var bodyScrollHeight = body.scrollHeight;
            var bodyOffsetHeight = body.offsetHeight;
            var bodyClientHeight = body.clientHeight;
            var docScrollHeight = docElement.scrollHeight;
            var docOffsetHeight = docElement.offsetHeight;
            var docClientHeight = docElement.clientHeight;
            var maxHeight = Math.max(
                bodyScrollHeight, bodyOffsetHeight, bodyClientHeight,
                docScrollHeight, docOffsetHeight, docClientHeight
            );
            return maxHeight;
        })()
    """.trimIndent()

        // The result arrives on the main thread as JSON text. The quotes are stripped, and text
        // that does not parse, such as "null", gives 0. Scaling converts CSS pixels to screen
        // pixels, so 3000 at a scale of 2.5 gives 7500.
        binding.webView.evaluateJavascript(heightScript) { result ->
            val heightStr = result.replace("\"", "")
            val contentHeight = (heightStr.toFloatOrNull() ?: 0f) * binding.webView.scale

            callback(contentHeight.toInt())
        }
    }

    fun injectArticleStyles() {

        // Hides every element that matches the four selectors, including every h1 on the page.
        val removeTitleJs = "(function() {var classes = ['.article_title', '.article-title', 'h1', '.a-title'];classes.forEach(function(c) {    var els = document.querySelectorAll(c);    for(var i=0; i<els.length; i++) els[i].style.display='none';});})()"
        binding.webView.loadUrl("javascript:$removeTitleJs")

        val cache: PrefsCache = PrefsCache.getInstance()!!
        // Only "xlg" and "xxl" change the title, to 18px and 19px; the other sizes keep the page's
        // styling.
        when (cache.getStringOrDefault("fontsize", "xlg")) {
            "xlg" -> binding.webView.loadUrl("javascript:(function() {var t = document.querySelector('.article_title'); if(t){ t.style.lineHeight='normal';t.style.fontSize='18px';}})()")
            "xxl" -> binding.webView.loadUrl("javascript:(function() {var t = document.querySelector('.article_title'); if(t){ t.style.lineHeight='normal';t.style.fontSize='19px';}})()")
        }
    }



    inner class JsImageBridge {
        @JavascriptInterface
        fun onImageClick(currentImgUrl: String, allImgUrlsJson: String) {
            // JavaScript interface methods are called off the main thread, so parsing is posted to
            // the main looper, where the rest of the holder's state is changed.
            Handler(Looper.getMainLooper()).post {
                parseImageUrls(allImgUrlsJson, currentImgUrl)
            }
        }
    }

    fun computeWebViewHeight(webView: WebView): Int {
        return try {
            // Returns the larger of two values: the script result parsed as an Int (0 when it does
            // not parse), and contentHeight times density. For example, 2000 at density 3 gives
            // 6000. Any exception returns the screen height instead.
            val scriptResult = webView.evaluateJavascript("document.body.scrollHeight", null)
            val density = webView.resources.displayMetrics.density
            val contentHeightPx = (webView.contentHeight * density)
            val result = scriptResult.toString().toIntOrNull() ?: 0
            maxOf(result, contentHeightPx.toInt())
        } catch (e: Exception) {
            webView.resources.displayMetrics.heightPixels
        }
    }

    private fun parseImageUrls(json: String, currentUrl: String) {
        try {
            // Malformed JSON throws before clear, so the previous list and index are kept. On
            // success the list is replaced with the entries from index 1 onward.
            val jsonArray = JSONArray(json)
            imageUrls.clear()
            for (i in 0 until jsonArray.length()) {
                if (i > 0) {
                    val url = jsonArray.getString(i)
                    imageUrls.add(url)
                }
            }
            // Gives -1 when the tapped URL is absent, including when it appears only as entry 0.
            imageIndex = imageUrls.indexOf(currentUrl)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun resetState() {
        // Restores the collapsed height of 600 scaled units and zeroes both counters so the next
        // article expands from the top. isBound is cleared even when adContainer is null.
        adContainer?.let {
            val layoutParams = it.layoutParams
            layoutParams?.height = AdViewHelper.scalePx(
                activity,
                600f
            )
            expandedHeight = 0
            contentHeight = 0
            it.layoutParams = layoutParams
        }
        isBound = false
    }

    fun bindNativeAd(ad: NativeUnifiedADData, countText: TextView, mediaView: MediaView) {

        // Clicks and exposures are reported with the label "ylh", and each status change copies
        // the ad's button text into countText.
        ad.setNegativeFeedbackListener(NegativeFeedbackHandler())

        ad.setNativeAdEventListener(object : NativeADEventListenerWithClickInfo() {
            override fun onADClicked(v: View) {
                actionCallback.onNavigate("fill_ads_click", "ylh")
            }

            override fun onADError(error: AdError) {}

            override fun onADExposed() {
                actionCallback.onNavigate("fill_ads_exp", "ylh")
            }

            override fun onADStatusChanged() {
                countText.text = ad.buttonText
            }
        })


        // Only pattern type 2 gets a media view bound; other types keep their media view's current
        // visibility.
        if (ad.adPatternType == 2) {
            bindMediaView(mediaView, ad)
        }
    }

    fun bindMediaView(mediaView: MediaView, ad: NativeUnifiedADData) {
        // Playback follows buildVideoOption: policy 0, starting muted. Every media callback below
        // is empty.
        val videoOption = buildVideoOption(activity.intent)

        mediaView.visibility = View.VISIBLE

        val videoStateListener = object : NativeADMediaListener {
            override fun onVideoPageOpen() {}
            override fun onVideoPageClose() {}
            override fun onVideoInit() {}
            override fun onVideoLoading() {}
            override fun onVideoReady(duration: Long) {}
            override fun onVideoLoaded(videoDuration: Int) {}
            override fun onVideoStart() {}
            override fun onVideoPause() {}
            override fun onVideoResume() {}
            override fun onVideoCompleted() {}
            override fun onVideoError(error: AdError?) {}
            override fun onVideoStop() {}
            override fun onVideoClicked() {}
        }
        ad.bindMediaView(mediaView, videoOption, videoStateListener)
    }


    inner class BaiduAdInteractionListener : NativeResponse.AdInteractionListener {
        /**
         * Exposures and clicks are reported with the label "baidu", and status changes advance the
         * header progress button.
         */
        override fun onADExposed() {
            actionCallback.onNavigate("fill_ads_exp", "baidu")
        }

        override fun onADExposureFailed(reason: Int) {}

        override fun onAdClick() {
            actionCallback.onNavigate("fill_ads_click", "baidu")
        }

        override fun onADStatusChanged() {
            binding.headerBinding.progressButton.setProgress()
        }

        override fun adActReward(award: Int) {}
        override fun adActRewardSuccess() {}

        override fun onAdUnionClick() {}
    }

    inner class DislikeListener : ExpressResponse.ExpressDislikeListener {
        override fun onDislikeItemClick(reason: String?) {
            // Choosing any dislike reason hides the whole header card.
            binding.headerBinding.innerCard.visibility = View.GONE
        }
        override fun onDislikeWindowShow() {}
        override fun onDislikeWindowClose() {}
    }

    private fun setExpandClickListener() {
        // Each tap adds one scaled step, capped at the content height. For example, with a step of
        // 2000 and a content height of 5000, the targets are 2000, 4000 and then 5000. The height
        // animates from the container's current height over 200 ms.
        binding.leftLayout.setOnClickListener {
            activity.runOnUiThread {
                val incrementPx: Long =
                    AdViewHelper.scalePx(activity, designWidth).toLong()
                // A step or content height of 0 or less leaves everything unchanged.
                if (incrementPx <= 0) return@runOnUiThread

                val contentH = if (contentHeight > 0) contentHeight else computeWebViewHeight(
                    binding.webView
                ).toLong()
                if (contentH <= 0) return@runOnUiThread

                expandedHeight = minOf(
                    expandedHeight + incrementPx,
                    contentH
                )
                // Clamping at 0 keeps a negative value out of the layout height.
                val target = maxOf(
                    expandedHeight.toInt(),
                    0
                )

                // The callback receives the new height before the animation finishes.
                onCurrentHeightPxCalculated(expandedHeight)

                val lp = binding.frameContainer.layoutParams
                val anim = ValueAnimator.ofInt(
                    binding.frameContainer.layoutParams.height,
                    target
                )
                anim.duration = 200
                anim.addUpdateListener { valueAnimator ->
                    val value = valueAnimator.animatedValue as Int
                    val containerLp = binding.frameContainer.layoutParams
                    containerLp.height = value
                    binding.frameContainer.layoutParams = containerLp
                }
                anim.start()

                // Reaching the full content height hides the expand control and the shadow, so no
                // further taps are possible.
                if (target == contentH.toInt()) {
                    binding.leftLayout.visibility = View.GONE
                    binding.shadowView.visibility = View.GONE
                }
            }
        }
    }

    fun isDownloadAd(ad: NativeResponse): Boolean {
        // A download ad needs action type 2 and all four info strings non-empty; a single empty
        // string makes it fail.
        return ad.adActionType == 2 && !TextUtils.isEmpty(ad.appVersion) && !TextUtils.isEmpty(ad.publisher) && !TextUtils.isEmpty(ad.appPrivacyLink) && !TextUtils.isEmpty(ad.appPermissionLink)
    }

    private fun bindAdInfo(progressButton: CustomProgressButton, ad: NativeResponse) {
        // Shows the footer info row. Its label reads "publisher version", and the three texts open
        // the function, privacy and permission pages. Text size is the resolver index minus 8, so
        // 20 gives 12 sp. setAdData comes last, after all the styling.
        binding.footerBinding.triptychCallToCout.visibility = View.VISIBLE

        listOf(
            binding.footerBinding.subtitleText,
            binding.footerBinding.imgList,
            binding.footerBinding.txtName,
            binding.footerBinding.imgListLine,
            binding.footerBinding.txtbooks
        ).forEach { it.visibility = View.VISIBLE }

        progressButton.visibility = View.VISIBLE

        binding.footerBinding.triptychCallToCout.text = "${ad.publisher} ${ad.appVersion}"

        binding.footerBinding.subtitleText.setOnClickListener { ad.functionClick() }
        binding.footerBinding.txtbooks.setOnClickListener { ad.privacyClick() }
        binding.footerBinding.txtName.setOnClickListener { ad.permissionClick() }

        val textSize = (FontSizeResolver.INSTANCE.getFontSizeIndex() - 8).toFloat()
        binding.footerBinding.triptychCallToCout.textSize = textSize
        binding.footerBinding.subtitleText.textSize = textSize
        binding.footerBinding.txtbooks.textSize = textSize
        binding.footerBinding.txtName.textSize = textSize

        progressButton.setStyleEnabled(true)
        progressButton.setTypeFace(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL))
        progressButton.setForegroundColor(Color.parseColor("#FFFFFF"))
        progressButton.setBackgroundColor(Color.parseColor("#FFFFFF"))
        progressButton.setTextColor(Color.parseColor("#1469FF"))
        progressButton.setTextSize(binding.footerBinding.txtName.context.resources.getDimension(R.dimen.sw6).toInt())

        progressButton.setAdData(ad)
    }

    fun bindAdInfoAlt(progressButton: CustomProgressButton, ad: NativeResponse) {
        // Applies the same views, listeners and styling as bindAdInfo.
        binding.footerBinding.triptychCallToCout.visibility = View.VISIBLE

        listOf(
            binding.footerBinding.subtitleText,
            binding.footerBinding.imgList,
            binding.footerBinding.txtName,
            binding.footerBinding.imgListLine,
            binding.footerBinding.txtbooks
        ).forEach { it.visibility = View.VISIBLE }

        progressButton.visibility = View.VISIBLE

        binding.footerBinding.triptychCallToCout.text = "${ad.publisher} ${ad.appVersion}"

        binding.footerBinding.subtitleText.setOnClickListener { ad.functionClick() }
        binding.footerBinding.txtbooks.setOnClickListener { ad.privacyClick() }
        binding.footerBinding.txtName.setOnClickListener { ad.permissionClick() }

        val textSize = (FontSizeResolver.INSTANCE.getFontSizeIndex() - 8).toFloat()
        binding.footerBinding.triptychCallToCout.textSize = textSize
        binding.footerBinding.subtitleText.textSize = textSize
        binding.footerBinding.txtbooks.textSize = textSize
        binding.footerBinding.txtName.textSize = textSize

        progressButton.setStyleEnabled(true)
        progressButton.setTypeFace(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL))
        progressButton.setForegroundColor(Color.parseColor("#FFFFFF"))
        progressButton.setBackgroundColor(Color.parseColor("#FFFFFF"))
        progressButton.setTextColor(Color.parseColor("#1469FF"))
        progressButton.setTextSize(binding.footerBinding.txtName.context.resources.getDimension(R.dimen.sw6).toInt())

        progressButton.setAdData(ad)
    }

    fun startBounceAnimation() {
        // Moves the logo down 15 px and back on a linear curve, 400 ms each way, repeating without
        // end. Each call starts a new animator.
        binding.logoImage.clearAnimation()
        val animator = ObjectAnimator.ofFloat(binding.logoImage, "translationY", 0f, 15f).apply {
            duration = 400
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            interpolator = LinearInterpolator()
        }
        animator.start()
    }
}
