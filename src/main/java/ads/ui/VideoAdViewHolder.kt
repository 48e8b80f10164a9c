/*
 * Drives one video row of a RecyclerView. The holder sizes and starts an xyz.doikki VideoView as
 * soon as it is built, and a tap on the content area expands or collapses the title and three
 * detail lines with short animations. When autoPlay is false it also fills a header ad card: a
 * coroutine waits for AdCacheManager to report any enabled format, then hands the header
 * containers to AdLoader.showAds, whose onProgress callback picks a container by sdkMode and binds
 * either an express view or a native response taken from the cache. Native responses are laid out
 * by helper methods that load images with Glide, wire the SDK's click, download and status
 * callbacks, and log exposure and click events through MobclickAgent. The expand state lives in
 * isExpanded and isAnimating, which toggleDetails sets and the animator end listeners clear, while
 * bind is called separately to fill the title and author line.
 */
package ads.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.NativeResponse
import com.baidu.mobads.sdk.api.XAdNativeResponse
import com.bumptech.glide.Glide
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.ui.bean.ContentListBean
import com.drasabex.app.news.spgtx.util.ActivityTracker
import com.drasabex.app.news.spgtx.util.DownloadListener
import com.drasabex.app.news.spgtx.util.TextFormatter
import com.drasabex.app.news.spgtx.util.ad.AdCacheManager
import com.drasabex.app.news.spgtx.weight.CustomProgressButton
import com.drasabex.app.news.spgtx.weight.DownTriangleView
import com.drasabex.app.news.spgtx.weight.StandardVideoController
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.NativeADEventListenerWithClickInfo
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.listeners.NegativeFeedbackListener
import com.qq.e.comm.util.AdError
import com.umeng.analytics.MobclickAgent

import ad.csj.AdLoader
import app.binding.VideoPlayerBinding
import app.aldatec.FontSizeResolver

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import com.bumptech.glide.request.RequestListener
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException

import xyz.doikki.videoplayer.player.VideoView

/**
 * The width and height strings are joined into a ConstraintLayout ratio, url is played at once,
 * and autoPlay false switches on the header ad. name, publishTime and titleTextSize are only read
 * later by bind. The activity both parents the video controller and gates every Glide call, and
 * the lifecycle owner scopes the ad-loading coroutine.
 */
class VideoAdViewHolder(
    private val binding: VideoPlayerBinding,
    private val msActivity: Activity,
    private val mLifecycleOwner: LifecycleOwner,
    private val width: String,
    private val height: String,
    private val url: String,
    private val name: String,
    private val publishTime: Long,
    private val autoPlay: Boolean,
    private val titleTextSize: Float,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Flipped before the animation starts, so it already holds the target state while the
     * animation runs; it starts false, so the first tap expands.
     */
    private var isExpanded = false
    /**
     * Set by toggleDetails and cleared only in the animator end listeners; onTitleClick drops taps
     * while it is true, so two animator sets never work on the same views at once.
     */
    private var isAnimating = false
    /**
     * Pixel height that timeText grows to on expand and shrinks from on collapse; it is written
     * straight to layoutParams.height, so it is raw pixels, not dp.
     */
    private var titleTargetHeight = 100
    /**
     * Shared target height for both fullText and speedText, in pixels like titleTargetHeight.
     */
    private var infoTargetHeight = 100
    /**
     * Nullable reference to the bound player; init dereferences it with !!, so the layout must
     * contain this view.
     */
    private var videoView: VideoView? = binding.videoView
    /**
     * Created once per holder and attached to videoView in init; getVideoController hands out this
     * same instance.
     */
    private var videoController: StandardVideoController = StandardVideoController(msActivity)

    init {
        (videoView?.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Example: width "16" and height "9" give the ratio "16:9", so the player's height
            // follows its width; the cast above fails if the view's parent is not a
            // ConstraintLayout.
            dimensionRatio = "$width:$height"
        }.also { videoView?.layoutParams = it }
        // Components are added before the controller is attached on the next line, so the view
        // receives a fully set up controller.
        videoController.addControlComponents("", false)
        videoView?.setVideoController(videoController)
        // Logged from init, so it fires once for each holder created, not each time bind is
        // called.
        MobclickAgent.onEvent(ActivityTracker.getInstance().topActivity, "custom_detail_exp", mapOf("custom_detail_type" to "video", "custom_detail_exp_result" to "success"))
        // The tap area is the whole content layout; onTitleClick ignores taps made while an expand
        // or collapse is still running.
        binding.contentLayout.setOnClickListener { onTitleClick(this, it) }
        // Playback starts here whatever autoPlay is; the flag below only decides whether the
        // header ad is loaded.
        videoView!!.setUrl(url)
        videoView!!.start()

        if (!autoPlay) {
            // Runs on the main thread because every step touches views; lifecycleScope cancels the
            // coroutine, including the wait loop, once the owner is destroyed.
            mLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                // ⚠️ 如果广告数据本次还未注入，等待一段时间让缓存预热完成
                val cache = AdCacheManager.instance
                var attempts = 0
                // Checks at most 10 times with 100 ms between checks, so the wait ends after about
                // one second; if a format turns on at 300 ms, the loop exits after the third
                // delay.
                while (!(cache.isSplashEnabled() || cache.isInterstitialEnabled() || cache.isRewardEnabled()) && attempts < 10) {
                    delay(100) // 每次等待100ms
                    attempts++
                }
                // Checked again after the loop because the loop may have ended on the attempt
                // limit; if no format is enabled, showAds is never called and the header is left
                // as laid out.
                if (cache.isSplashEnabled() || cache.isInterstitialEnabled() || cache.isRewardEnabled()) {
                    // AdLoader receives both containers and the card. Which SDK was used comes
                    // back as sdkMode in onProgress, and the branches below only choose containers
                    // and bind what the cache holds.
                    AdLoader.showAds(msActivity, "video_title", binding.headerBinding.frameLayout2, binding.headerBinding.innerCard, object : DownloadListener {
                        override fun onProgress(sdkMode: Int) {
                            // The card is shown for every mode; a mode other than 1, 2 or 3 shows
                            // it without changing any container.
                            binding.headerBinding.innerCard.visibility = View.VISIBLE
                            when(sdkMode){
                                1 ->{
                                    // Mode 1 adds no view here; it only makes frameLayout2 the one
                                    // visible container.
                                    binding.headerBinding.frameLayout2.visibility = View.VISIBLE
                                    binding.headerBinding.frameLayout.visibility = View.GONE
                                    binding.headerBinding.adContainer.visibility = View.GONE
                                }
                                2 ->{

                                    //            广告平台：百度
                                    val cache = AdCacheManager.instance
                                    // An express response from the Baidu SDK is preferred; only
                                    // when the cache returns null does the code fall through to
                                    // the native feed below.
                                    val responseC: ExpressResponse? = cache.pollExpressResponseC(msActivity)
                                    if (responseC!=null){
                                        binding.headerBinding.frameLayout2.visibility = View.VISIBLE
                                        binding.headerBinding.frameLayout.visibility = View.GONE
                                        binding.headerBinding.adContainer.visibility = View.GONE
                                        // Clears whatever ad view a previous call left in the
                                        // container before adding the new one.
                                        binding.headerBinding.frameLayout2.removeAllViews()
                                        val expressAdView = responseC.expressAdView
                                        if (expressAdView!=null){
                                            // 如果之前可能被添加过，先移除
                                            (expressAdView.parent as? ViewGroup)?.removeView(expressAdView)
                                            binding.headerBinding.frameLayout2.addView(expressAdView)
                                            // Closing the ad or picking any dislike reason hides
                                            // the whole card, not just frameLayout2; the dislike
                                            // window show and close callbacks change nothing.
                                            responseC.setAdCloseListener(object : ExpressResponse.ExpressCloseListener{
                                                override fun onAdClose(p0: ExpressResponse?) {
                                                    binding.headerBinding.innerCard.visibility = View.GONE
                                                }

                                            })
                                            responseC.setAdDislikeListener(object : ExpressResponse.ExpressDislikeListener{
                                                override fun onDislikeItemClick(p0: String?) {
                                                    binding.headerBinding.innerCard.visibility = View.GONE
                                                }

                                                override fun onDislikeWindowClose() {

                                                }

                                                override fun onDislikeWindowShow() {

                                                }

                                            })
                                            // Rendering comes after the view is in the container
                                            // and both listeners are set.
                                            responseC.render()
                                        }
                                    }else{
                                        // Native feed ads render into frameLayout. If the poll
                                        // yields null or a NativeResponse of another type, the
                                        // guard below skips everything and frameLayout stays
                                        // visible but empty.
                                        binding.headerBinding.frameLayout2.visibility = View.GONE
                                        binding.headerBinding.frameLayout.visibility = View.VISIBLE
                                        binding.headerBinding.adContainer.visibility = View.GONE
                                        val response = cache.pollNativeResponseFeed()
                                        val xAdResponse = response as? XAdNativeResponse
                                        if (xAdResponse != null) {
                                            // Returns 0 to 4. The value 4 (no main image) matches
                                            // no branch below, so all four layout groups stay
                                            // hidden and only the shared views and click wiring
                                            // apply.
                                            val layoutType = getMaterialLayoutType(xAdResponse)
                                            // All layout groups and the progress button are hidden
                                            // first, so that only the group matching layoutType is
                                            // revealed.
                                            binding.headerBinding.constraintLayout5.visibility = View.GONE
                                            binding.headerBinding.constraintLayout4.visibility = View.GONE
                                            binding.headerBinding.constraintLayout2.visibility = View.GONE
                                            binding.headerBinding.constraintLayout.visibility = View.GONE
                                            binding.headerBinding.progressButton.visibility = View.GONE

                                            when (layoutType) {
                                                0 -> { // 视频
                                                    binding.headerBinding.constraintLayout5.visibility = View.VISIBLE
                                                    val titleView = binding.headerBinding.marketingText
                                                    // The font-size value from FontSizeResolver is used
                                                    // directly as sp; the same value minus 8 sizes the
                                                    // smaller text further down.
                                                    titleView.setTextFontSizeSp(FontSizeResolver.INSTANCE.fontSizeIndex.toFloat())
                                                    titleView.setTextMaxLines(2)
                                                    titleView.setLineSpacingExtra(15)
                                                    titleView.setTextFontColor(ContextCompat.getColor(titleView.context, R.color.color_0B0B0B))
                                                    titleView.setEllipsize(TextUtils.TruncateAt.END)
                                                    // An empty title falls back to the description, so
                                                    // the title view always gets some text from the
                                                    // response.
                                                    if (TextUtils.isEmpty(xAdResponse.title)){
                                                        titleView.setAdData(xAdResponse, xAdResponse.desc)
                                                    }else{
                                                        titleView.setAdData(xAdResponse, xAdResponse.title)
                                                    }
                                                    binding.headerBinding.nativeView.setNativeItem(xAdResponse)
                                                    binding.headerBinding.nativeView.setUseDownloadFrame(false)
                                                    // The native video view plays muted and is rendered
                                                    // only after its item and options are set.
                                                    binding.headerBinding.nativeView.setVideoMute(true)
                                                    binding.headerBinding.nativeView.render()
                                                    // The label shows only when both the marketing icon
                                                    // URL and the marketing description are non-empty.
                                                    val isDataExist =
                                                        !TextUtils.isEmpty(xAdResponse.marketingICONUrl) && !TextUtils.isEmpty(xAdResponse.marketingDesc)
                                                    titleView.setLabelVisibility(if (isDataExist) View.VISIBLE else View.GONE)
                                                    loadImage(binding.headerBinding.imageView7, xAdResponse.adLogoUrl)
                                                    // Tapping the logo forwards to the response's
                                                    // unionLogoClick.
                                                    binding.headerBinding.imageView7.setOnClickListener { onUnionLogoClick(xAdResponse, it) }
                                                    loadImage(binding.headerBinding.imageView11, xAdResponse.baiduLogoUrl)
                                                }

                                                1 -> { // 三图
                                                    binding.headerBinding.constraintLayout.visibility = View.VISIBLE
                                                    val titleView = binding.headerBinding.marketingText3
                                                    titleView.setTextFontSizeSp(FontSizeResolver.INSTANCE.fontSizeIndex.toFloat())
                                                    titleView.setTextMaxLines(2)
                                                    titleView.setLineSpacingExtra(15)
                                                    titleView.setTextFontColor(ContextCompat.getColor(titleView.context, R.color.color_0B0B0B))
                                                    titleView.setEllipsize(TextUtils.TruncateAt.END)
                                                    val title = xAdResponse.title
                                                    if (TextUtils.isEmpty(title)) {
                                                        // The three-image layout falls back to brandName
                                                        // instead of desc, and its label depends on whether
                                                        // the title exists, unlike the other layouts.
                                                        titleView.setAdData(xAdResponse, xAdResponse.brandName)
                                                    } else {
                                                        titleView.setAdData(xAdResponse, title)
                                                    }
                                                    titleView.setLabelVisibility(if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE)
                                                    loadImage(binding.headerBinding.imageView10, xAdResponse.adLogoUrl)
                                                    binding.headerBinding.imageView10.setOnClickListener { onUnionLogoClick(xAdResponse, it) }
                                                    loadImage(binding.headerBinding.imageView14, xAdResponse.baiduLogoUrl)
                                                    // Only indices 0 to 2 are used, and they fill
                                                    // imageView17, imageView19 and imageView18 in that
                                                    // order; getMaterialLayoutType picks this layout
                                                    // only when there are exactly three URLs.
                                                    xAdResponse.multiPicUrls?.forEachIndexed { index, picUrl ->
                                                        when (index) {
                                                            0 -> loadImage(binding.headerBinding.imageView17, picUrl)
                                                            1 -> loadImage(binding.headerBinding.imageView19, picUrl)
                                                            2 -> loadImage(binding.headerBinding.imageView18, picUrl)
                                                        }
                                                    }
                                                }

                                                2 -> { // 大图
                                                    binding.headerBinding.constraintLayout4.visibility = View.VISIBLE
                                                    val titleView = binding.headerBinding.marketingText4
                                                    titleView.setTextFontSizeSp(FontSizeResolver.INSTANCE.fontSizeIndex.toFloat())
                                                    titleView.setTextMaxLines(2)
                                                    titleView.setLineSpacingExtra(15)
                                                    titleView.setTextFontColor(ContextCompat.getColor(titleView.context, R.color.color_0B0B0B))
                                                    titleView.setEllipsize(TextUtils.TruncateAt.END)
                                                    if (TextUtils.isEmpty(xAdResponse.title)) {
                                                        titleView.setAdData(xAdResponse, xAdResponse.desc)
                                                    } else {
                                                        titleView.setAdData(xAdResponse, xAdResponse.title)
                                                    }
                                                    val isDataExist =
                                                        !TextUtils.isEmpty(xAdResponse.marketingICONUrl) && !TextUtils.isEmpty(xAdResponse.marketingDesc)
                                                    titleView.setLabelVisibility(if (isDataExist) View.VISIBLE else View.GONE)
                                                    loadImage(binding.headerBinding.imageView8, xAdResponse.adLogoUrl)
                                                    binding.headerBinding.imageView8.setOnClickListener { onUnionLogoClick(xAdResponse, it) }
                                                    loadImage(binding.headerBinding.imageView12, xAdResponse.baiduLogoUrl)
                                                    // The big-image layout puts the main image into
                                                    // imageView15.
                                                    loadImage(binding.headerBinding.imageView15, xAdResponse.imageUrl)
                                                }

                                                3 -> { // 小图
                                                    binding.headerBinding.constraintLayout2.visibility = View.VISIBLE
                                                    val titleView = binding.headerBinding.marketingText2
                                                    titleView.setTextFontSizeSp(FontSizeResolver.INSTANCE.fontSizeIndex.toFloat())
                                                    titleView.setTextMaxLines(2)
                                                    titleView.setLineSpacingExtra(15)
                                                    titleView.setTextFontColor(ContextCompat.getColor(titleView.context, R.color.color_0B0B0B))
                                                    titleView.setEllipsize(TextUtils.TruncateAt.END)
                                                    if (TextUtils.isEmpty(xAdResponse.title)) {
                                                        titleView.setAdData(xAdResponse, xAdResponse.desc)
                                                    } else {
                                                        titleView.setAdData(xAdResponse, xAdResponse.title)
                                                    }
                                                    val isDataExist =
                                                        !TextUtils.isEmpty(xAdResponse.marketingICONUrl) && !TextUtils.isEmpty(xAdResponse.marketingDesc)
                                                    titleView.setLabelVisibility(if (isDataExist) View.VISIBLE else View.GONE)
                                                    loadImage(binding.headerBinding.imageView9, xAdResponse.adLogoUrl)
                                                    binding.headerBinding.imageView9.setOnClickListener { onUnionLogoClick(xAdResponse, it) }
                                                    loadImage(binding.headerBinding.imageView13, xAdResponse.baiduLogoUrl)
                                                    // The small-image layout puts the same main image
                                                    // into imageView16.
                                                    loadImage(binding.headerBinding.imageView16, xAdResponse.imageUrl)
                                                }
                                            }

                                            // Views handed to the SDK as download triggers. The
                                            // list is left empty when the response lacks full app
                                            // info, so no view is registered for downloads.
                                            val downloadViews: MutableList<View> = ArrayList()
                                            // The download row appears only when
                                            // hasAppDownloadInfo finds action type 2 and all four
                                            // app fields filled; otherwise every item of that row
                                            // and the button are hidden.
                                            if (hasAppDownloadInfo(xAdResponse)) {
                                                binding.headerBinding.progressButton.visibility = View.VISIBLE
                                                bindBaiduAppDownload(binding.headerBinding.progressButton, xAdResponse)
                                                downloadViews.add(binding.headerBinding.progressButton)
                                            } else {
                                                binding.headerBinding.textView6.visibility = View.GONE
                                                for (view in listOf(
                                                    binding.headerBinding.textView,
                                                    binding.headerBinding.view,
                                                    binding.headerBinding.textView4,
                                                    binding.headerBinding.view2,
                                                    binding.headerBinding.textView5
                                                )) {
                                                    view.visibility = View.GONE
                                                }
                                                binding.headerBinding.progressButton.visibility = View.GONE
                                            }
                                            if (TextUtils.isEmpty(xAdResponse.brandName)) {
                                                // The brand name wins; the description is the
                                                // fallback when the brand name is empty.
                                                binding.headerBinding.textView3.text = xAdResponse.desc
                                            } else {
                                                binding.headerBinding.textView3.text = xAdResponse.brandName
                                            }
                                            // Example: a font-size value of 18 gives 10 sp for
                                            // this line.
                                            binding.headerBinding.textView3.textSize = FontSizeResolver.INSTANCE.fontSizeIndex.toFloat() - 8
                                            val iconUrl = xAdResponse.iconUrl
                                            if (TextUtils.isEmpty(iconUrl)) {
                                                binding.headerBinding.appIconImage.visibility = View.GONE
                                            } else {
                                                binding.headerBinding.appIconImage.visibility = View.VISIBLE
                                                // Clearing first cancels any earlier Glide request
                                                // on this view, so a slower old load cannot replace
                                                // the new icon.
                                                clearImage(binding.headerBinding.appIconImage)
                                                loadIconImage(binding.headerBinding.appIconImage, iconUrl)
                                            }
                                            // Views that count as ad clicks are three shared views
                                            // for every layout plus the visible group's own views;
                                            // layoutType 4 registers only the shared three.
                                            val clickViews: MutableList<View> = ArrayList()
                                            clickViews.add(binding.headerBinding.relativeLayout2)
                                            clickViews.add(binding.headerBinding.constraintLayout3)
                                            clickViews.add(binding.headerBinding.textView3)
                                            when (layoutType) {
                                                0 -> {
                                                    clickViews.add(binding.headerBinding.constraintLayout5)
                                                    clickViews.add(binding.headerBinding.marketingText)
                                                    clickViews.add(binding.headerBinding.nativeView)
                                                }
                                                1 -> {
                                                    clickViews.add(binding.headerBinding.constraintLayout)
                                                    clickViews.add(binding.headerBinding.marketingText3)
                                                    clickViews.add(binding.headerBinding.imageView17)
                                                    clickViews.add(binding.headerBinding.imageView19)
                                                    clickViews.add(binding.headerBinding.imageView18)
                                                }
                                                2 -> {
                                                    clickViews.add(binding.headerBinding.constraintLayout4)
                                                    clickViews.add(binding.headerBinding.marketingText4)
                                                    clickViews.add(binding.headerBinding.imageView15)
                                                }
                                                3 -> {
                                                    clickViews.add(binding.headerBinding.constraintLayout2)
                                                    clickViews.add(binding.headerBinding.marketingText2)
                                                    clickViews.add(binding.headerBinding.imageView16)
                                                }
                                            }
                                            // Registration hands frameLayout, the click views and
                                            // the download views to the SDK, which then reports
                                            // through the listener below.
                                            xAdResponse.registerViewForInteraction(
                                                binding.headerBinding.frameLayout,
                                                clickViews,
                                                downloadViews,
                                                object : NativeResponse.AdInteractionListener {
                                                    override fun adActReward(reward: Int) {
                                                    }

                                                    override fun adActRewardSuccess() {
                                                    }

                                                    // Exposure and click events send the same three
                                                    // keys, with ad_type fixed to "baidu" for this path.
                                                    override fun onADExposed() {
                                                        val map = java.util.HashMap<String, String>()
                                                        map["content_channel"] = AdCacheManager.instance.getDisplayMode().toString()
                                                        map["ad_type"] = "baidu"
                                                        map["come_from"] = "home_page_list"
                                                        MobclickAgent.onEvent(ActivityTracker.getInstance().topActivity, "fill_ads_exp", map)
                                                    }

                                                    override fun onADExposureFailed(reason: Int) {
                                                    }

                                                    override fun onADStatusChanged() {
                                                        // Each status change from the SDK asks the progress
                                                        // button to refresh its state.
                                                        binding.headerBinding.progressButton.setProgress()
                                                    }

                                                    override fun onAdClick() {
                                                        val map = java.util.HashMap<String, String>()
                                                        map["content_channel"] = AdCacheManager.instance.getDisplayMode().toString()
                                                        map["ad_type"] = "baidu"
                                                        map["come_from"] = "home_page_list"
                                                        MobclickAgent.onEvent(ActivityTracker.getInstance().topActivity, "fill_ads_click", map)
                                                    }

                                                    override fun onAdUnionClick() {
                                                    }
                                                })
                                            // The close button is raised above the ad views so it
                                            // receives taps; tapping it hides the whole card.
                                            binding.headerBinding.imageView.bringToFront()
                                            binding.headerBinding.imageView.setOnClickListener {
                                                binding.headerBinding.innerCard.visibility = View.GONE
                                            }
                                        }

                                    }
                                }
                                3 ->{
                                    //            广告平台：广点通
                                    val cache = AdCacheManager.instance
                                    // An express view from the com.qq.e SDK is preferred; only a
                                    // null result falls back to the unified feed.
                                    val responseC = cache.pollExpressViewC()
                                    if (responseC!=null){
                                        binding.headerBinding.frameLayout2.visibility = View.VISIBLE
                                        binding.headerBinding.frameLayout.visibility = View.GONE
                                        binding.headerBinding.adContainer.visibility = View.GONE
                                        binding.headerBinding.frameLayout2.removeAllViews()
                                        (responseC.parent as? ViewGroup)?.removeView(responseC) // 如果之前可能被添加过，先移除
                                        // Detached from any old parent first, for the same addView
                                        // reason as in the Baidu branch, then rendered.
                                        binding.headerBinding.frameLayout2.addView(responseC)
                                        responseC.render()
                                    }else{
                                        binding.headerBinding.frameLayout2.visibility = View.GONE
                                        // The unified-feed ad is drawn inside adContainer, so the
                                        // other two containers are hidden.
                                        binding.headerBinding.frameLayout.visibility = View.GONE
                                        binding.headerBinding.adContainer.visibility = View.VISIBLE
                                        val nativeUnifiedADData: NativeUnifiedADData? =
                                            cache.pollUnifiedAdFeed()
                                        if (nativeUnifiedADData!=null){
                                            val logoUrl = nativeUnifiedADData.iconUrl
                                            // The avatar is hidden for an empty icon URL instead
                                            // of loading nothing into it.
                                            if (TextUtils.isEmpty(logoUrl)) {
                                                binding.headerBinding.avatarImage.visibility = View.GONE
                                            } else {
                                                binding.headerBinding.avatarImage.visibility = View.VISIBLE
                                                loadImage(binding.headerBinding.avatarImage, logoUrl)
                                            }
                                            // textView7 prefers the description and falls back to
                                            // the title, while textView8 always shows the title.
                                            if (TextUtils.isEmpty(nativeUnifiedADData.desc)) {
                                                binding.headerBinding.textView7.text =
                                                    nativeUnifiedADData.title
                                            } else {
                                                binding.headerBinding.textView7.text = nativeUnifiedADData.desc
                                            }

                                            val fontSizeIndex = FontSizeResolver.INSTANCE.fontSizeIndex
                                            binding.headerBinding.textView7.textSize = fontSizeIndex.toFloat()
                                            binding.headerBinding.textView8.text = nativeUnifiedADData.title
                                            // Example: a font-size value of 18 gives textView7 18
                                            // sp, and textView8 and textView2 10 sp each.
                                            binding.headerBinding.textView8.textSize = (fontSizeIndex - 8).toFloat()
                                            binding.headerBinding.textView2.textSize = (fontSizeIndex - 8).toFloat()
                                            // The single image, the media view and the three-image
                                            // group start hidden; the pattern branch and bindGdtAd
                                            // show only the one the ad needs.
                                            binding.headerBinding.imageView6.visibility = View.GONE
                                            binding.headerBinding.mediaView.visibility = View.GONE
                                            binding.headerBinding.constraintLayout6.visibility = View.GONE
                                            binding.headerBinding.imageView2.setOnClickListener {
                                                binding.headerBinding.innerCard.visibility = View.GONE
                                            }
                                            // clickableViews go to the SDK as its normal click
                                            // area, while customClickableViews are passed as a
                                            // separate list.
                                            val clickableViews: MutableList<View> = ArrayList()

                                            val textView = binding.headerBinding.textView7
                                            clickableViews.add(textView)
                                            val
                                                customClickableViews: MutableList<View> =
                                                ArrayList()

                                            val extraText = binding.headerBinding.textView2
                                            customClickableViews.add(extraText)

                                            val
                                                imageViews: MutableList<ImageView> = ArrayList()
                                            // Patterns 1 and 4 fill imageView6, pattern 3 fills
                                            // the three images inside constraintLayout6, and any
                                            // other pattern adds no image; pattern 2 is handled in
                                            // bindGdtAd with the MediaView.
                                            when (nativeUnifiedADData.adPatternType){
                                                1,4 -> {
                                                    binding.headerBinding.imageView6.visibility = View.VISIBLE
                                                    clickableViews.add(binding.headerBinding.imageView6)
                                                    imageViews.add(binding.headerBinding.imageView6)
                                                }
                                                3 -> {
                                                    binding.headerBinding.constraintLayout6.visibility = View.VISIBLE
                                                    clickableViews.add(binding.headerBinding.constraintLayout6)
                                                    // These image views are found by id inside
                                                    // adContainer, not through the header binding.
                                                    val imageView = binding.headerBinding.adContainer.findViewById<ImageView>(R.id.image1)
                                                    imageViews.add(imageView)
                                                    val imageView2 = binding.headerBinding.adContainer.findViewById<ImageView>(R.id.image2)
                                                    imageViews.add(imageView2)
                                                    val imageView3 =binding.headerBinding.adContainer.findViewById<ImageView>(R.id.image3)
                                                    imageViews.add(imageView3)
                                                }
                                            }
                                            val logoImage = binding.headerBinding.avatarImage
                                            // The avatar is added last, so it is clickable for
                                            // every pattern.
                                            clickableViews.add(logoImage)

                                            // Passing null layout params leaves the placement of
                                            // the SDK's own views in adContainer to the SDK.
                                            nativeUnifiedADData.bindAdToView(
                                                binding.headerBinding.textView7.context, binding.headerBinding.adContainer, null, clickableViews,
                                                customClickableViews
                                            )
                                            // Skipped when no pattern branch added an image, so
                                            // bindImageViews is never given an empty list.
                                            if (imageViews.isNotEmpty()) {
                                                nativeUnifiedADData.bindImageViews(imageViews, 0)
                                            }

                                            // Listeners and, for pattern 2, the media view are
                                            // bound after bindAdToView.
                                            bindGdtAd(nativeUnifiedADData)
                                            // textView2 starts with the button text and is updated
                                            // again on every status change by the listener in
                                            // bindGdtAd.
                                            binding.headerBinding.textView2.text = nativeUnifiedADData.buttonText

                                            val ctaViews: MutableList<View> = ArrayList()

                                            val testButton = binding.headerBinding.button
                                            ctaViews.add(testButton)
                                            // The test button is bound as the SDK's call-to-action
                                            // view.
                                            nativeUnifiedADData.bindCTAViews(ctaViews)
                                            val ctaText = nativeUnifiedADData.ctaText
                                            // With CTA text, the button is shown and textView2
                                            // becomes INVISIBLE, which keeps its space so the
                                            // layout does not shift; with no CTA text, the two
                                            // views swap roles.
                                            if (!TextUtils.isEmpty(ctaText)) {
                                                binding.headerBinding.button.text = ctaText
                                                binding.headerBinding.button.visibility = View.VISIBLE
                                                binding.headerBinding.textView2.visibility = View.INVISIBLE
                                            } else {
                                                binding.headerBinding.button.visibility = View.INVISIBLE
                                                binding.headerBinding.textView2.visibility = View.VISIBLE
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // A failed load changes nothing, so the card keeps whatever visibility it
                        // already had.
                        override fun onError() {

                        }

                    })
                }
            }
        }

    }

    /**
     * Returns early for a finishing or destroyed activity because Glide refuses loads for a
     * destroyed activity; the same guard opens both load methods.
     */
    private fun clearImage(iconImage: ImageView) {
        if (msActivity.isFinishing || msActivity.isDestroyed) return
        Glide.with(iconImage.context)
            .clear(iconImage)
    }

    /**
     * Centre-crops the image into the view and caches the decoded result on disk; a null or empty
     * URL is passed straight to Glide.
     */
    private fun loadImage(imageView: ImageView, imageUrl: String?) {
        if (msActivity.isFinishing || msActivity.isDestroyed) return
        Glide.with(imageView.context)
            .load(imageUrl)
            .centerCrop()
            .skipMemoryCache(false)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
            .dontAnimate()
            .into(imageView)
    }

    /**
     * On failure the listener hides the icon and returns true, which tells Glide the failure is
     * handled so no error drawable is set; returning false on success lets Glide set the image as
     * usual.
     */
    private fun loadIconImage(iconImage: ImageView, imageUrl: String?) {
        if (msActivity.isFinishing || msActivity.isDestroyed) return
        Glide.with(iconImage.context)
            .load(imageUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // 加载失败时隐藏图标
                    iconImage.visibility = View.GONE
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
            .into(iconImage)
    }

    private fun onUnionLogoClick(xAdResponse: XAdNativeResponse, it: View?) {
        xAdResponse.unionLogoClick()
    }

    /**
     * Sets the feedback and event listeners before the optional video bind, so exposure and click
     * events are logged with ad_type "ylh" in the same three-key form as the Baidu path.
     */
    private fun bindGdtAd(nativeUnifiedADData: NativeUnifiedADData) {
        nativeUnifiedADData.setNegativeFeedbackListener(object : NegativeFeedbackListener {
            override fun onComplainSuccess() {

            }

        })
        nativeUnifiedADData.setNativeAdEventListener(object : NativeADEventListenerWithClickInfo() {
            override fun onADExposed() {
                val map = java.util.HashMap<String, String>()
                map["content_channel"] = AdCacheManager.instance.getDisplayMode().toString()
                map["ad_type"] = "ylh"
                map["come_from"] = "home_page_list"
                MobclickAgent.onEvent(ActivityTracker.getInstance().topActivity, "fill_ads_exp", map)
            }

            override fun onADClicked(clickView: View) {
                val map = java.util.HashMap<String, String>()
                map["content_channel"] = AdCacheManager.instance.getDisplayMode().toString()
                map["ad_type"] = "ylh"
                map["come_from"] = "home_page_list"
                MobclickAgent.onEvent(ActivityTracker.getInstance().topActivity, "fill_ads_click", map)
            }

            override fun onADError(error: AdError) {
            }

            override fun onADStatusChanged() {
                // Keeps textView2 in step with the ad's current button text.
                binding.headerBinding.textView2.text = nativeUnifiedADData.buttonText
            }
        })
        // Only pattern 2 gets the MediaView; for other patterns it stays hidden as the caller left
        // it.
        if (nativeUnifiedADData.adPatternType == 2) {
            bindGdtVideo(binding.headerBinding.mediaView, nativeUnifiedADData)
        }

    }

    /**
     * Shows the MediaView and binds the ad's video to it with the options from buildVideoOption;
     * every media callback is left empty.
     */
    private fun bindGdtVideo(videoView: MediaView, nativeUnifiedADData: NativeUnifiedADData) {
        val videoOption = buildVideoOption(msActivity.intent)
        videoView.visibility = View.VISIBLE
        nativeUnifiedADData.bindMediaView(videoView, videoOption, object : NativeADMediaListener {
            override fun onVideoInit() {
            }

            override fun onVideoLoading() {
            }

            override fun onVideoReady() {
            }

            override fun onVideoLoaded(videoDuration: Int) {
            }

            override fun onVideoStart() {
            }

            override fun onVideoPause() {
            }

            override fun onVideoResume() {
            }

            override fun onVideoCompleted() {
            }

            override fun onVideoError(error: AdError) {
            }

            override fun onVideoStop() {
            }

            override fun onVideoClicked() {
            }
        })
    }

    /**
     * Builds options with muted auto-play; the result does not depend on intent.
     */
    fun buildVideoOption(intent: Intent?): VideoOption {
        return VideoOption.Builder()
            .setAutoPlayPolicy(0) // WIFI 环境可以自动播放视频
            .setAutoPlayMuted(true)
            .build()
    }

    /**
     * Picks the Baidu native layout: 0 for video, 1 for exactly three pictures, 4 when there is no
     * main image, else 2 or 3 by the main picture's shape. For example, 1280x720 gives about 1.78,
     * so 2; 640x480 gives about 1.33, so 3; a zero or negative size skips the ratio test and gives
     * 3. The video check runs first, so a video ad with three pictures still gets 0.
     */
    private fun getMaterialLayoutType(xAdNativeResponse: XAdNativeResponse): Int {
        if (xAdNativeResponse.materialType == NativeResponse.MaterialType.VIDEO) {
            return 0
        } else if (xAdNativeResponse.multiPicUrls != null && xAdNativeResponse.multiPicUrls.size == 3) {
            return 1
        } else {
            val imageUrl = xAdNativeResponse.imageUrl
            if (imageUrl == null || imageUrl.length == 0) {
                return 4
            } else {
                val width = xAdNativeResponse.mainPicWidth
                val height = xAdNativeResponse.mainPicHeight
                if (width > 0 && height > 0) {
                    val ratio = width.toFloat() / height.toFloat()
                    if (ratio >= 1.7f) {
                        return 2
                    }
                }
                return 3
            }
        }
    }

    /**
     * Shows the six download-row views and the button, and wires the function, privacy and
     * permission links to the response's own click methods. It then styles the button and passes
     * it the response last.
     */
    private fun bindBaiduAppDownload(btn: CustomProgressButton, response: NativeResponse) {
        binding.headerBinding.textView6.visibility = View.VISIBLE
        binding.headerBinding.textView.visibility = View.VISIBLE
        binding.headerBinding.view.visibility = View.VISIBLE
        binding.headerBinding.textView4.visibility = View.VISIBLE
        binding.headerBinding.view2.visibility = View.VISIBLE
        binding.headerBinding.textView5.visibility = View.VISIBLE
        btn.visibility = View.VISIBLE
        // Example: publisher "Foo" and version "2.1.0" give "Foo 2.1.0".
        binding.headerBinding.textView6.text = "${response.publisher} ${response.appVersion}"
        binding.headerBinding.textView.setOnClickListener { onFunctionClick(response, it) }
        binding.headerBinding.textView5.setOnClickListener { onPrivacyClick(response, it) }
        binding.headerBinding.textView4.setOnClickListener { onPermissionClick(response, it) }
        val fontSize = FontSizeResolver.INSTANCE.fontSizeIndex.toFloat()
        // All four text items use the font-size value minus 8, in sp.
        binding.headerBinding.textView6.textSize = fontSize - 8
        binding.headerBinding.textView.textSize = fontSize - 8
        binding.headerBinding.textView5.textSize = fontSize - 8
        binding.headerBinding.textView4.textSize = fontSize - 8
        btn.setStyleEnabled(true)
        btn.setTypeFace(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL))
        btn.setForegroundColor(Color.parseColor("#FFFFFF"))
        btn.setBackgroundColor(Color.parseColor("#FFFFFF"))
        btn.setTextColor(Color.parseColor("#1469FF"))
        // getDimension returns pixels, so on a screen with density 3 the 12 dp size becomes 36
        // before truncation to Int.
        btn.setTextSize(
            binding.headerBinding.textView4.context.resources.getDimension(R.dimen.DIMEN_12DP).toInt()
        )
        btn.setAdData(response)
    }

    /**
     * True only when the action type is 2 and the version, publisher, privacy link and permission
     * link are all non-empty; a single missing field hides the whole download row.
     */
    private fun hasAppDownloadInfo(response: NativeResponse): Boolean {
        val isAppType = response.adActionType == 2
        val evaluation = response.appVersion
        val publisher = response.publisher
        val privacy = response.appPrivacyLink
        val permission = response.appPermissionLink
        return isAppType && !TextUtils.isEmpty(evaluation) && !TextUtils.isEmpty(publisher) && !TextUtils.isEmpty(
            privacy
        ) && !TextUtils.isEmpty(permission)
    }

    private fun onFunctionClick(response: NativeResponse, it: View?) {
        response.functionClick()
    }

    private fun onPrivacyClick(response: NativeResponse, it: View?) {
        response.privacyClick()
    }

    private fun onPermissionClick(response: NativeResponse, it: View?) {
        response.permissionClick()
    }

    /**
     * Ignores the tap while an animation runs; otherwise it toggles the title, the arrow and the
     * three detail lines from the binding.
     */
    private fun onTitleClick(videoAdViewHolder: VideoAdViewHolder, view: View) {
        if (!videoAdViewHolder.isAnimating) {
            toggleDetails(binding.titleText, binding.downTriangle, binding.timeText, binding.fullscreenText, binding.speedText)
        }
    }

    /**
     * Flips isExpanded and raises isAnimating before choosing a direction; the chosen method's end
     * listener is the one that clears isAnimating.
     */
    fun toggleDetails(titleView:TextView, downTriangle: DownTriangleView, timeText: TextView, it: TextView, it1: TextView) {
        isExpanded = !isExpanded
        isAnimating = true

        if (isExpanded) {
            expandDetails(titleView,downTriangle,timeText, it, it1)
        } else {
            collapseDetails(titleView, downTriangle,timeText, it, it1)
        }
    }

    /**
     * Runs eight animators together over 50 ms: the title drops to one line, the arrow turns back
     * to 0 degrees, and the three detail views shrink from their target heights to 0 while fading
     * out.
     */
    fun collapseDetails(
        titleView: TextView,
        downTriangle: DownTriangleView,timeText:TextView, fullText:TextView, speedText:TextView) {
        val duration = 50L
        val interpolator = DecelerateInterpolator(1.2f)

        // 1. 标题行数动画
        val titleLinesAnim = ValueAnimator.ofInt(2, 1).apply {
            // Lasts 1 ms, so the title switches to one line almost at once.
            this.duration = 1L
            this.interpolator = interpolator
            // The listener ignores the animated value and pins maxLines to 1 on every frame.
            addUpdateListener { setTitleSingleLine(titleView, it) }
        }

        // 2. 倒三角旋转动画
        val arrowAnim = ObjectAnimator.ofFloat(
            downTriangle,
            "rotation",
            180f, 0f
        ).apply {
            this.duration = duration
            this.interpolator = interpolator
        }

        // 3. 高亮框收缩动画（高度和渐变）
        val highlightHeightAnim = ValueAnimator.ofInt(titleTargetHeight, 0).apply {
            this.duration = duration
            this.interpolator = interpolator
            // Each frame writes the current value to timeText's layout height, which runs from 100
            // down to 0 pixels with the default targets.
            addUpdateListener { setViewHeight(timeText, it.animatedValue as Int) }
        }
        // No interpolator is set on the fades, so they use the animator's default timing while the
        // heights decelerate.
        val highlightAlphaAnim = ObjectAnimator.ofFloat(timeText, "alpha", 1f, 0f).apply {
            this.duration = duration
        }

        // 4. 原文区域动画（高度和渐变）
        val infoHeightAnim = ValueAnimator.ofInt(infoTargetHeight, 0).apply {
            this.duration = duration
            this.interpolator = interpolator
            addUpdateListener { setViewHeight(fullText, it.animatedValue as Int) }
        }
        val infoAlphaAnim = ObjectAnimator.ofFloat(fullText, "alpha", 1f, 0f).apply {
            this.duration = duration
        }

        // 5. 第二个提示区域动画
        val speedHeightAnim = ValueAnimator.ofInt(infoTargetHeight, 0).apply {
            this.duration = duration
            this.interpolator = interpolator
            addUpdateListener { setViewHeight(speedText, it.animatedValue as Int) }
        }
        val speedAlphaAnim = ObjectAnimator.ofFloat(speedText, "alpha", 1f, 0f).apply {
            this.duration = duration
        }

        // 组合动画
        AnimatorSet().apply {
            playTogether(
                titleLinesAnim,arrowAnim,
                highlightHeightAnim, highlightAlphaAnim,
                infoHeightAnim, infoAlphaAnim,
                speedHeightAnim, speedAlphaAnim
            )
            addListener(object : AnimatorListenerAdapter() {
                // Views are set to GONE only after their height reaches 0, so the fade and shrink
                // stay visible; isAnimating is cleared last so that taps are accepted again.
                override fun onAnimationEnd(animation: Animator) {
                    fullText.visibility = View.GONE
                    timeText.visibility = View.GONE
                    speedText.visibility = View.GONE
                    isAnimating = false
                }
            })
            start()
        }
    }

    /**
     * Called on each frame of the collapse title animator; the value is not read.
     */
    private fun setTitleSingleLine(titleView: TextView, it: ValueAnimator) {
        titleView.maxLines = 1
    }

    /**
     * Mirror of collapseDetails: over 50 ms the title grows to two lines, the arrow turns to 180
     * degrees, and the three detail views grow from 0 to their target heights while fading in.
     */
    fun expandDetails(
        titleView: TextView,
        downTriangle: DownTriangleView,timeText:TextView, fullText:TextView, speedText:TextView) {
        val duration = 50L
        val interpolator = DecelerateInterpolator(1.2f)

        // 1. 标题行数动画（一行→两行）
        val titleLinesAnim = ValueAnimator.ofInt(1, 2).apply {
            this.duration = 1L
            this.interpolator = interpolator
            // Over the 1 ms run, maxLines goes from 1 to 2 through setTitleLines.
            addUpdateListener { setTitleLines(titleView, it) }
        }

        // 2. 倒三角旋转动画
        val arrowAnim = ObjectAnimator.ofFloat(
            downTriangle,
            "rotation",
            0f, 180f
        ).apply {
            this.duration = duration
            this.interpolator = interpolator
        }

        // 3. 高亮框展开动画（高度和渐变）
        val highlightHeightAnim = ValueAnimator.ofInt(0, titleTargetHeight).apply {
            this.duration = duration
            this.interpolator = interpolator
            addUpdateListener { setViewHeight(timeText, it.animatedValue as Int) }
        }
        val highlightAlphaAnim = ObjectAnimator.ofFloat(timeText, "alpha", 0f, 1f).apply {
            this.duration = duration
        }

        // 4. 原文区域动画（高度和渐变）
        val infoHeightAnim = ValueAnimator.ofInt(0, infoTargetHeight).apply {
            this.duration = duration
            this.interpolator = interpolator
            addUpdateListener { setViewHeight(fullText, it.animatedValue as Int) }
        }
        val infoAlphaAnim = ObjectAnimator.ofFloat(fullText, "alpha", 0f, 1f).apply {
            this.duration = duration
        }

        // 5. 第二个提示区域动画
        val speedHeightAnim = ValueAnimator.ofInt(0, infoTargetHeight).apply {
            this.duration = duration
            this.interpolator = interpolator
            addUpdateListener { setViewHeight(speedText, it.animatedValue as Int) }
        }
        val speedAlphaAnim = ObjectAnimator.ofFloat(speedText, "alpha", 0f, 1f).apply {
            this.duration = duration
        }

        // 确保组件可见
        fullText.visibility = View.VISIBLE
        timeText.visibility = View.VISIBLE
        speedText.visibility = View.VISIBLE

        // 组合动画
        AnimatorSet().apply {
            playTogether(
                titleLinesAnim, arrowAnim,
                highlightHeightAnim, highlightAlphaAnim,
                infoHeightAnim, infoAlphaAnim,
                speedHeightAnim, speedAlphaAnim
            )
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Only the flag is cleared; the views stay visible at their target heights.
                    isAnimating = false
                }
            })
            start()
        }
    }

    private fun setTitleLines(titleView: TextView, it: ValueAnimator) {
        // Uses the animated Int directly as the line count, 1 and then 2.
        titleView.maxLines = it.animatedValue  as Int
    }


    /**
     * Writes the height only when it changed; reassigning layoutParams requests a layout, so
     * frames with an unchanged value skip that pass.
     */
    fun setViewHeight(view: View, height: Int) {
        val params = view.layoutParams
        if (params.height != height) {
            params.height = height
            view.layoutParams = params
        }
    }

    /**
     * Only the title comes from videoItem. The author line uses the holder's name and publishTime
     * formatted by TextFormatter, and the title size comes from the constructor.
     */
    fun bind(videoItem: ContentListBean.ResultDTO.ListDTO1, position: Int) {
        binding.apply {
            titleText.text = videoItem.title
            timeText.text = "作者:$name   发布时间:${TextFormatter.instance.formatDate(publishTime)}"
            titleText.textSize = titleTextSize
        }
    }

    /**
     * Returns the player this holder set up and started in init.
     */
    fun getVideoView(): VideoView? {
        return videoView
    }

    /**
     * Returns the controller attached to the player in init.
     */
    fun getVideoController(): StandardVideoController {
        return videoController
    }

}
