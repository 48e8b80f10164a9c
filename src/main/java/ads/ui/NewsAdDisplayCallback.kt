/*
 * Fills an article footer's ad slot with one cached ad each time onProgress is called. The
 * progress value acts as a source selector rather than a percentage. For values 1 to 3, onProgress
 * shows one of three footer containers (template, native, unified native) and hides the other two.
 * For 2 and 3, it also polls AdCacheManager, fills the container, and registers click and creative
 * views with the ad SDK. For the self-rendered paths, it first picks a layout by material or
 * pattern type. All state lives in the host's footer binding, and the companion helpers only hide
 * the whole slot or forward logo taps.
 */
package ads.ui

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.NativeResponse
import com.baidu.mobads.sdk.api.XAdNativeResponse
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.util.DownloadListener
import com.drasabex.app.news.spgtx.util.ad.AdCacheManager
import app.aldatec.FontSizeResolver
import androidx.core.content.ContextCompat

/**
 * Keeps only the view holder. Every callback reads and writes views through
 * host.binding.footerBinding, so that binding must be available whenever onProgress runs.
 */
class NewsAdDisplayCallback(private val host: ArticleDetailViewHolder) : DownloadListener {
    /**
     * Values 1, 2 and 3 each choose a branch. Any other value only makes the outer ad layout
     * visible and leaves the three inner containers as they were.
     */
    override fun onProgress(progress: Int) {
        // Set before any cache lookup, so the slot becomes visible even when every poll returns
        // null. Within this class, only the companion close handlers set it back to GONE.
        host.binding.footerBinding.feedAdLayout.visibility = View.VISIBLE

        when (progress) {
            // Value 1 only switches visibility. The template container is shown, but nothing is
            // added to it here, so any views it already holds stay in place.
            1 -> {
                // 显示模板广告容器
                host.binding.footerBinding.expressAdContainer.visibility = View.VISIBLE
                host.binding.footerBinding.baiduAdContainer.visibility = View.GONE
                host.binding.footerBinding.gdtAdContainer.visibility = View.GONE
            }
            // Value 2 tries a cached template ad first and falls back to a cached native feed ad.
            2 -> {
                // 百度广告
                val expressView = AdCacheManager.pollExpressResponseC(host.activity)
                // A null result from pollExpressResponseC sends control to the native fallback in
                // the else branch.
                if (expressView != null) {
                    // 有可用的模板广告，显示百度模板广告
                    host.binding.footerBinding.expressAdContainer.visibility = View.VISIBLE
                    host.binding.footerBinding.baiduAdContainer.visibility = View.GONE
                    host.binding.footerBinding.gdtAdContainer.visibility = View.GONE

                    // 将广告添加到容器
                    host.binding.footerBinding.expressAdContainer.removeAllViews()
                    // The container is emptied before the new view is added, so repeated callbacks
                    // do not stack several ads. If expressAdView is null, the container stays
                    // visible but empty and no listeners are attached.
                    val expressAdView = expressView.expressAdView
                    if (expressAdView != null) {
                        // An Android View can have only one parent, and addView throws
                        // IllegalStateException for a view that is still attached. That can happen
                        // when a cached view was shown in another container, so it is detached
                        // first.
                        val parent = expressAdView.parent
                        if (parent is ViewGroup) {
                            parent.removeView(expressAdView)
                        }
                        host.binding.footerBinding.expressAdContainer.addView(expressAdView)

                        // 设置广告关闭监听器
                        expressView.setAdCloseListener { _: ExpressResponse ->
                            onExpressAdClosed(
                                host
                            )
                        }
                        // The close listener hides the whole footer ad layout, not just this
                        // container. Both listeners are attached before render() is called.
                        expressView.setAdDislikeListener(BaiduExpressDislikeListener(host))

                        // 渲染广告
                        expressView.render()
                    }
                } else {
                    // 没有可用的模板广告，显示原生信息流广告
                    host.binding.footerBinding.expressAdContainer.visibility = View.GONE
                    // From here on only the native container is visible. This holds even if the
                    // poll below returns null or a response of another type, in which case the
                    // container shows whatever it held before.
                    host.binding.footerBinding.baiduAdContainer.visibility = View.VISIBLE
                    host.binding.footerBinding.gdtAdContainer.visibility = View.GONE
                    // 使用缓存中的广告
                    val nativeResponse: NativeResponse? = AdCacheManager.pollNativeResponseFeed()
                    // The as? cast turns any NativeResponse that is not an XAdNativeResponse into
                    // null, so such a response is skipped just like an empty cache.
                    val nativeAd = nativeResponse as? XAdNativeResponse
                    if (nativeAd != null) {
                        // 获取广告素材类型
                        val layoutType: Int =
                            host.getMaterialLayoutTypeStatic(nativeAd)

                        // 根据素材类型显示不同的布局
                        host.binding.footerBinding.layoutTypeVideo.visibility = View.GONE
                        // All four layout variants and the download button are hidden first,
                        // because the holder may still show a previous ad's variant. The when
                        // below then shows at most one.
                        host.binding.footerBinding.layoutTypeLargeImage.visibility = View.GONE
                        host.binding.footerBinding.layoutTypeSmallImage.visibility = View.GONE
                        host.binding.footerBinding.layoutTypeThreeImages.visibility = View.GONE
                        host.binding.footerBinding.nativeProgressBtn.visibility = View.GONE

                        // Layout types map as the inline comments say: 0 video, 2 large image, 3
                        // small image, 1 three images. Any other value leaves every variant
                        // hidden, but download-button setup, click registration and the close
                        // button below still run.
                        when (layoutType) {
                            0 -> {
                                // 视频类型广告
                                host.binding.footerBinding.layoutTypeVideo.visibility = View.VISIBLE
                                val ad = nativeAd
                                // Each variant styles its title view the same way. The font size
                                // is FontSizeResolver's index passed straight through as a Float,
                                // so an index of 18 becomes 18f.
                                host.binding.footerBinding.nativeTitle.apply {
                                    // 设置字体文本的大小
                                    setTextFontSizeSp(FontSizeResolver.getFontSizeIndex().toFloat())
                                    // 设置最大行
                                    setTextMaxLines(2)
                                    // 设置行间距
                                    setLineSpacingExtra(15)
                                    // 设置字体颜色
                                    setTextFontColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.secondary_text
                                        )
                                    )
                                    // 设置布局内容
                                    setEllipsize(TextUtils.TruncateAt.END)
                                    // TextUtils.isEmpty is true for both null and "", so either
                                    // case falls back to the description.
                                    if (TextUtils.isEmpty(ad.title)) {
                                        setAdData(ad, ad.desc)
                                    } else {
                                        setAdData(ad, ad.title)
                                    }
                                }
                                // The item is set and the video is muted and kept off the download
                                // frame before render() is called, so all settings are in place
                                // for that call.
                                host.binding.footerBinding.nativeVideo.apply {
                                    setNativeItem(nativeAd)
                                    setUseDownloadFrame(false)
                                    setVideoMute(true)
                                    render()
                                }
                                val adResponse = nativeAd
                                // The marketing label is shown only when both the marketing icon
                                // URL and the marketing description are non-empty. If either is
                                // missing, the label is GONE.
                                host.binding.footerBinding.nativeTitle.setLabelVisibility(
                                    if (!TextUtils.isEmpty(adResponse.marketingICONUrl) && !TextUtils.isEmpty(
                                            adResponse.marketingDesc
                                        )
                                    ) View.VISIBLE else View.GONE
                                )


                                // 设置广告商标 url
                                ImageLoader
                                    .loadImage(host.activity, host.binding.footerBinding.nativeAdlogo, adResponse.getAdLogoUrl())
                                // A logo tap is forwarded to the ad's unionLogoClick through a
                                // companion helper.
                                host.binding.footerBinding.nativeAdlogo.setOnClickListener { v: View? ->
                                    onVideoLogoClick(
                                        adResponse
                                    )
                                }
                                // 设置百度 logo url
                                ImageLoader
                                    .loadImage(host.activity, host.binding.footerBinding.nativeBaidulogo, adResponse.getBaiduLogoUrl())
                            }

                            // The large-image variant repeats the video title setup on the ...1
                            // views and adds a main image loaded from getImageUrl().
                            2 -> {
                                // 大图广告
                                host.binding.footerBinding.layoutTypeLargeImage.visibility = View.VISIBLE
                                val adResponse = nativeAd
                                host.binding.footerBinding.nativeTitle1.apply {
                                    // 设置字体文本的大小
                                    setTextFontSizeSp(FontSizeResolver.getFontSizeIndex().toFloat())
                                    // 设置最大行
                                    setTextMaxLines(2)
                                    // 设置行间距
                                    setLineSpacingExtra(15)
                                    // 设置字体颜色
                                    setTextFontColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.secondary_text
                                        )
                                    )
                                    // 设置布局内容
                                    setEllipsize(TextUtils.TruncateAt.END)
                                    if (TextUtils.isEmpty(adResponse.title)) {
                                        setAdData(adResponse, adResponse.desc)
                                    } else {
                                        setAdData(adResponse, adResponse.title)
                                    }
                                }
                                // Same two-field rule as the video variant: the label needs both
                                // the marketing icon URL and the marketing description.
                                host.binding.footerBinding.nativeTitle1.setLabelVisibility(
                                    if (!TextUtils.isEmpty(adResponse.marketingICONUrl) && !TextUtils.isEmpty(
                                            adResponse.marketingDesc
                                        )
                                    ) View.VISIBLE else View.GONE
                                )

                                // 设置广告商标 url
                                ImageLoader
                                    .loadImage(host.activity, host.binding.footerBinding.nativeAdlogo1, adResponse.getAdLogoUrl())
                                host.binding.footerBinding.nativeAdlogo1.setOnClickListener { v: View? ->
                                    onLargeImageLogoClick(
                                        adResponse
                                    )
                                }
                                // 设置百度 logo url
                                ImageLoader
                                    .loadImage(host.activity, host.binding.footerBinding.nativeBaidulogo1, adResponse.getBaiduLogoUrl())
                                // The main image is this variant's extra asset, and it is also
                                // added as a click target further down.
                                ImageLoader
                                    .loadImage(host.activity, host.binding.footerBinding.nativeMainImage1, adResponse.getImageUrl())
                            }

                            // The small-image variant mirrors the large-image one on the ...2
                            // views. The two differ only in which layout and views they fill.
                            3 -> {
                                // 小图广告
                                host.binding.footerBinding.layoutTypeSmallImage.visibility = View.VISIBLE
                                val adResponse = nativeAd
                                host.binding.footerBinding.nativeTitle2.apply {
                                    // 设置字体文本的大小
                                    setTextFontSizeSp(FontSizeResolver.getFontSizeIndex().toFloat())
                                    // 设置最大行
                                    setTextMaxLines(2)
                                    // 设置行间距
                                    setLineSpacingExtra(15)
                                    // 设置字体颜色
                                    setTextFontColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.secondary_text
                                        )
                                    )
                                    // 设置布局内容
                                    setEllipsize(TextUtils.TruncateAt.END)
                                    if (TextUtils.isEmpty(adResponse.title)) {
                                        setAdData(adResponse, adResponse.desc)
                                    } else {
                                        setAdData(adResponse, adResponse.title)
                                    }
                                }
                                // The label rule again depends on both marketing fields being
                                // non-empty.
                                host.binding.footerBinding.nativeTitle2.setLabelVisibility(
                                    if (!TextUtils.isEmpty(adResponse.marketingICONUrl) && !TextUtils.isEmpty(
                                            adResponse.marketingDesc
                                        )
                                    ) View.VISIBLE else View.GONE
                                )

                                // 设置广告商标 url
                                ImageLoader
                                    .loadImage(host.activity, host.binding.footerBinding.nativeAdlogo2, adResponse.getAdLogoUrl())
                                host.binding.footerBinding.nativeAdlogo2.setOnClickListener { v: View? ->
                                    onSmallImageLogoClick(
                                        adResponse
                                    )
                                }
                                // 设置百度 logo url
                                ImageLoader
                                    .loadImage(host.activity, host.binding.footerBinding.nativeBaidulogo2, adResponse.getBaiduLogoUrl())
                                // nativeMainImage2 is loaded here and registered as a click view
                                // for type 3 below.
                                ImageLoader
                                    .loadImage(host.activity, host.binding.footerBinding.nativeMainImage2, adResponse.getImageUrl())
                            }

                            // The three-image variant differs from the others in two ways: its
                            // title falls back to brandName instead of desc, and its label
                            // visibility follows the title instead of the marketing fields.
                            1 -> {
                                // 三小图广告
                                host.binding.footerBinding.layoutTypeThreeImages.visibility = View.VISIBLE
                                val adResponse = nativeAd
                                host.binding.footerBinding.nativeTitle3.apply {
                                    // 设置字体文本的大小
                                    setTextFontSizeSp(FontSizeResolver.getFontSizeIndex().toFloat())
                                    // 设置最大行
                                    setTextMaxLines(2)
                                    // 设置行间距
                                    setLineSpacingExtra(15)
                                    // 设置字体颜色
                                    setTextFontColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.secondary_text
                                        )
                                    )
                                    // 设置布局内容
                                    setEllipsize(TextUtils.TruncateAt.END)
                                    val str = adResponse.title
                                    if (TextUtils.isEmpty(str)) {
                                        setAdData(adResponse, adResponse.brandName)
                                    } else {
                                        setAdData(adResponse, str)
                                    }
                                    // Example: with title "" and brandName "Shop", the view shows
                                    // "Shop" with the label GONE. With a non-empty title, it shows
                                    // the title with the label VISIBLE.
                                    setLabelVisibility(if (TextUtils.isEmpty(str)) View.GONE else View.VISIBLE)
                                }


                                // 设置广告商标 url
                                ImageLoader
                                    .loadImage(host.activity, host.binding.footerBinding.nativeAdlogo3, adResponse.getAdLogoUrl())
                                host.binding.footerBinding.nativeAdlogo3.setOnClickListener { v: View? ->
                                    onThreeImageLogoClick(
                                        adResponse
                                    )
                                }
                                // 设置百度 logo url
                                ImageLoader
                                    .loadImage(host.activity, host.binding.footerBinding.nativeBaidulogo3, adResponse.getBaiduLogoUrl())
                                // Only the first three URLs are used. With a single URL, only the
                                // first image is loaded and the other two keep whatever they
                                // showed. With a null list, nothing is loaded.
                                val urls: List<String>? = adResponse.multiPicUrls
                                if (urls != null) {
                                    var i = 0
                                    for (url in urls) {
                                        // i++ yields the old value, so the branches see 0, 1 and 2
                                        // for the first three URLs, and index 3 and above match no
                                        // branch.
                                        when (i++) {
                                            0 -> ImageLoader
                                                .loadImage(host.activity, host.binding.footerBinding.nativeMainImageOne, url)

                                            1 -> ImageLoader
                                                .loadImage(host.activity, host.binding.footerBinding.nativeMainImageTwo, url)

                                            2 -> ImageLoader
                                                .loadImage(host.activity, host.binding.footerBinding.nativeMainImageThree, url)
                                        }
                                    }
                                }
                            }
                        }

                        // 处理点击事件和下载按钮
                        val creativeViews = ArrayList<View>()

                        // 添加下载按钮
                        if (host.isDownloadAdStatic(nativeAd)) {
                            // For a download ad, the host binds the progress button, and the
                            // button goes into the creative list passed to
                            // registerViewForInteraction rather than into the click list.
                            host.binding.footerBinding.nativeProgressBtn.visibility = View.VISIBLE
                            host.bindAdInfoStatic(host.binding.footerBinding.nativeProgressBtn, nativeAd)
                            creativeViews.add(host.binding.footerBinding.nativeProgressBtn)
                        } else {
                            // For other ads, the download-info row and the five views of that row
                            // listed below are hidden along with the progress button, and the
                            // creative list stays empty.
                            host.binding.footerBinding.downloadInfoLayout.visibility = View.GONE
                            for (v in listOf(
                                host.binding.footerBinding.nativeFunction,
                                host.binding.footerBinding.dividerOne,
                                host.binding.footerBinding.nativePermission,
                                host.binding.footerBinding.dividerTwo,
                                host.binding.footerBinding.nativePrivacy
                            )
                            ) v.visibility = View.GONE

                            host.binding.footerBinding.nativeProgressBtn.visibility = View.GONE
                        }

                        // 设置应用名称
                        if (TextUtils.isEmpty(nativeAd.brandName)) {
                            // The app name uses brandName and falls back to desc when brandName is
                            // null or empty, which is the reverse order from the three-image
                            // title.
                            host.binding.footerBinding.appName.text = nativeAd.desc
                        } else {
                            host.binding.footerBinding.appName.text = nativeAd.brandName
                        }
                        // The size is the font index minus 8, so an index of 18 gives 10f.
                        // Subtracting the Float 8f from the Int index yields a Float.
                        host.binding.footerBinding.appName.textSize =
                            FontSizeResolver.getFontSizeIndex() - 8f

                        // 加载广告图标
                        val iconUrl = nativeAd.iconUrl
                        // A null or empty icon URL hides the icon. Otherwise the view is made
                        // visible and cleared before the new URL is handed to hideOnFail.
                        if (TextUtils.isEmpty(iconUrl)) {
                            host.binding.footerBinding.nativeIconImage.visibility = View.GONE
                        } else {
                            host.binding.footerBinding.nativeIconImage.visibility = View.VISIBLE
                            ImageLoader.clearImage(host.activity, host.binding.footerBinding.nativeIconImage)
                            ImageLoader.hideOnFail(host.activity, host.binding.footerBinding.nativeIconImage, iconUrl)
                        }

                        // 添加点击区域
                        val clickViews = ArrayList<View>()
                        // These three views are click targets for every layout type. The when
                        // below appends the views of the variant made visible above.
                        clickViews.add(host.binding.footerBinding.adContentWrapper)
                        clickViews.add(host.binding.footerBinding.layoutBottomBar)
                        clickViews.add(host.binding.footerBinding.appName)

                        // 根据素材类型添加特定点击区域
                        when (layoutType) {
                            // For video, the whole variant layout, its title and the video view
                            // are registered as click views.
                            0 -> {
                                clickViews.add(host.binding.footerBinding.layoutTypeVideo)
                                clickViews.add(host.binding.footerBinding.nativeTitle)
                                clickViews.add(host.binding.footerBinding.nativeVideo)
                            }

                            2 -> {
                                clickViews.add(host.binding.footerBinding.layoutTypeLargeImage)
                                clickViews.add(host.binding.footerBinding.nativeTitle1)
                                clickViews.add(host.binding.footerBinding.nativeMainImage1)
                            }

                            3 -> {
                                clickViews.add(host.binding.footerBinding.layoutTypeSmallImage)
                                clickViews.add(host.binding.footerBinding.nativeTitle2)
                                clickViews.add(host.binding.footerBinding.nativeMainImage2)
                            }

                            // The three-image type registers all three image views even when fewer
                            // than three URLs were loaded into them.
                            1 -> {
                                clickViews.add(host.binding.footerBinding.layoutTypeThreeImages)
                                clickViews.add(host.binding.footerBinding.nativeTitle3)
                                clickViews.add(host.binding.footerBinding.nativeMainImageOne)
                                clickViews.add(host.binding.footerBinding.nativeMainImageTwo)
                                clickViews.add(host.binding.footerBinding.nativeMainImageThree)
                            }
                        }

                        // 设置广告交互
                        nativeAd.registerViewForInteraction(
                            host.binding.footerBinding.baiduAdContainer,
                            clickViews,
                            creativeViews,
                            BaiduAdInteractionListener(host)
                        )
                        // bringToFront moves the close button to the top of its parent's drawing
                        // order, above the ad content, after the views have been registered. Its
                        // click hides the whole footer ad layout.
                        host.binding.footerBinding.btnClose.bringToFront()
                        host.binding.footerBinding.btnClose.setOnClickListener {
                            onExpressAdHideClick(
                                host
                            )
                        }
                    }
                }
            }
            // Value 3 uses the second network: a cached template view if one is available,
            // otherwise a cached unified native ad.
            3 -> {
                // 优量汇广告
                val expressAdView = AdCacheManager.pollNativeExpressAdView()
                if (expressAdView != null) {
                    // 显示模板广告
                    host.binding.footerBinding.expressAdContainer.visibility = View.VISIBLE
                    host.binding.footerBinding.baiduAdContainer.visibility = View.GONE
                    host.binding.footerBinding.gdtAdContainer.visibility = View.GONE
                    // Same empty, detach and add sequence as the template path for value 2, for
                    // the same single-parent reason.
                    host.binding.footerBinding.expressAdContainer.removeAllViews()
                    val parent = expressAdView.parent
                    if (parent is ViewGroup) {
                        parent.removeView(expressAdView)
                    }
                    host.binding.footerBinding.expressAdContainer.addView(expressAdView)
                    expressAdView.render()
                    // Returning here skips all of the self-rendered setup below once a template
                    // view has been placed.
                    return
                }

                // 没有模板广告，显示自渲染广告
                host.binding.footerBinding.expressAdContainer.visibility = View.GONE
                // Only the unified container is shown from here. If the poll below returns null,
                // that container stays visible with whatever it held before.
                host.binding.footerBinding.baiduAdContainer.visibility = View.GONE
                host.binding.footerBinding.gdtAdContainer.visibility = View.VISIBLE
                val nativeUnifiedADData = AdCacheManager.pollUnifiedAdFeed()

                // Everything below depends on a polled ad. Without one, no views are bound and no
                // listeners are set.
                if (nativeUnifiedADData != null) {
                    // 广告 Icon
                    if (TextUtils.isEmpty(nativeUnifiedADData.iconUrl)) {
                        // A null or empty icon URL hides imgLogo. imgLogo is still added to the
                        // click list after the pattern switch.
                        host.binding.footerBinding.imgLogo.visibility = View.GONE
                    } else {
                        host.binding.footerBinding.imgLogo.visibility = View.VISIBLE
                        ImageLoader
                            .loadImage(host.activity, host.binding.footerBinding.imgLogo, nativeUnifiedADData.iconUrl)
                    }

                    // 设置文本内容
                    if (TextUtils.isEmpty(nativeUnifiedADData.desc)) {
                        // The order here is the reverse of the native path: the description is
                        // preferred and the title is the fallback.
                        host.binding.footerBinding.textTitle.text = nativeUnifiedADData.title
                    } else {
                        host.binding.footerBinding.textTitle.text = nativeUnifiedADData.desc
                    }

                    // 设置字体大小
                    val fontSize = FontSizeResolver.getFontSizeIndex()
                    // The title uses the raw font index, while the name and the download button
                    // use the index minus 8. With an index of 18 that gives 18f, 10f and 10f. In
                    // fontSize - 8.toFloat(), the 8 is converted first, so the result is a Float.
                    host.binding.footerBinding.textTitle.textSize = fontSize.toFloat()
                    // The name line always shows the title, even when the title is also the main
                    // text above.
                    host.binding.footerBinding.textName.text = nativeUnifiedADData.title
                    host.binding.footerBinding.textName.textSize = fontSize - 8.toFloat()
                    host.binding.footerBinding.btnDownload.textSize = fontSize - 8.toFloat()

                    // 隐藏所有媒体布局
                    host.binding.footerBinding.imgPoster.visibility = View.GONE
                    // Every media view is hidden before the pattern switch, and only the
                    // three-image and large-image patterns show one again. For the video pattern,
                    // this method does not set visibility; gdtMediaView is passed to
                    // bindNativeAdStatic below.
                    host.binding.footerBinding.gdtMediaView.visibility = View.GONE
                    host.binding.footerBinding.native3imgAdContainer.visibility = View.GONE

                    // The unified ad's close view hides the whole footer ad layout.
                    host.binding.footerBinding.gdtClose.setOnClickListener {
                        onPromptHideClick(
                            host
                        )
                    }

                    // 准备点击区域
                    val clickableViews: MutableList<View> = ArrayList()
                    // textTitle is clickable for every pattern, and btnDownload is the only
                    // creative view.
                    clickableViews.add(host.binding.footerBinding.textTitle)
                    val creativeViews: MutableList<View> = ArrayList()
                    creativeViews.add(host.binding.footerBinding.btnDownload)

                    // The image views collected here are passed to bindImageViews only when the
                    // list is non-empty, so the video pattern and unknown patterns skip image
                    // binding.
                    val imageViews: MutableList<ImageView> = ArrayList()

                    // 根据广告模式类型设置不同的展示
                    val pattern = nativeUnifiedADData.adPatternType
                    // Patterns map as the inline comments say: 2 video, 3 three images, 1 and 4
                    // large image. Other values add nothing beyond the common views.
                    when (pattern) {
                        2 -> {
                            // 视频广告
                            clickableViews.add(host.binding.footerBinding.gdtMediaView)
                        }

                        3 -> {
                            // 三小图
                            host.binding.footerBinding.native3imgAdContainer.visibility = View.VISIBLE
                            clickableViews.add(host.binding.footerBinding.native3imgAdContainer)
                            // The three poster views are looked up by id inside gdtAdContainer
                            // rather than through the binding. Their order, poster1 to poster3, is
                            // the order they are handed to bindImageViews.
                            imageViews.add(host.binding.footerBinding.gdtAdContainer.findViewById(R.id.img_poster1))
                            imageViews.add(host.binding.footerBinding.gdtAdContainer.findViewById(R.id.img_poster2))
                            imageViews.add(host.binding.footerBinding.gdtAdContainer.findViewById(R.id.img_poster3))
                        }

                        1, 4 -> {
                            // 大图
                            host.binding.footerBinding.imgPoster.visibility = View.VISIBLE
                            clickableViews.add(host.binding.footerBinding.imgPoster)
                            imageViews.add(host.binding.footerBinding.imgPoster)
                        }
                    }
                    // Added after the switch, so the icon is a click target for every pattern,
                    // including when it is hidden.
                    clickableViews.add(host.binding.footerBinding.imgLogo)

                    // 绑定广告数据到视图
                    nativeUnifiedADData.bindAdToView(
                        host.binding.footerBinding.textTitle.context,
                        host.binding.footerBinding.gdtAdContainer,
                        null,
                        clickableViews,
                        creativeViews
                    )

                    // 绑定图片视图
                    if (imageViews.isNotEmpty()) {
                        // Image binding runs after bindAdToView has bound the container and its
                        // click and creative views.
                        nativeUnifiedADData.bindImageViews(imageViews, 0)
                    }

                    // The host finishes the download-button and media-view binding. The buttonText
                    // assignment that follows is the last write to the button's text in this
                    // method.
                    host.bindNativeAdStatic(nativeUnifiedADData, host.binding.footerBinding.btnDownload, host.binding.footerBinding.gdtMediaView)
                    host.binding.footerBinding.btnDownload.text = nativeUnifiedADData.buttonText

                    // Call-to-action views are bound in a separate list from the creative views,
                    // with btnCta as the only member.
                    val ctaViews: MutableList<View> = ArrayList()
                    ctaViews.add(host.binding.footerBinding.btnCta)
                    nativeUnifiedADData.bindCTAViews(ctaViews)

                    val cta = nativeUnifiedADData.ctaText
                    // A non-empty ctaText shows btnCta and makes btnDownload INVISIBLE, and an
                    // empty one does the reverse. INVISIBLE rather than GONE keeps the hidden
                    // button's space in the layout in both cases.
                    if (!TextUtils.isEmpty(cta)) {
                        host.binding.footerBinding.btnCta.text = cta
                        host.binding.footerBinding.btnCta.visibility = View.VISIBLE
                        host.binding.footerBinding.btnDownload.visibility = View.INVISIBLE
                    } else {
                        host.binding.footerBinding.btnCta.visibility = View.INVISIBLE
                        host.binding.footerBinding.btnDownload.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Errors are ignored, so the slot keeps whatever onProgress last set.
     */
    override fun onError() = Unit

    /**
     * Each helper takes the host or the ad as a parameter, so none of them needs a receiver
     * instance.
     */
    companion object {
        /**
         * Hides the outer layout, which also hides all three inner containers. The template view
         * is not removed from its container.
         */
        private fun onExpressAdClosed(host: ArticleDetailViewHolder) {
            host.binding.footerBinding.feedAdLayout.visibility = View.GONE
        }

        /**
         * Forwards a logo tap to the ad. The four logo handlers have identical bodies and differ
         * only in which variant's logo registers them.
         */
        private fun onVideoLogoClick(ad: XAdNativeResponse) {
            ad.unionLogoClick()
        }

        private fun onLargeImageLogoClick(ad: XAdNativeResponse) {
            ad.unionLogoClick()
        }

        private fun onSmallImageLogoClick(ad: XAdNativeResponse) {
            ad.unionLogoClick()
        }

        private fun onThreeImageLogoClick(ad: XAdNativeResponse) {
            ad.unionLogoClick()
        }

        /**
         * Same effect as onExpressAdClosed, wired to the native variant's btnClose.
         */
        private fun onExpressAdHideClick(host: ArticleDetailViewHolder) {
            host.binding.footerBinding.feedAdLayout.visibility = View.GONE
        }

        /**
         * Same effect again, wired to the unified ad's gdtClose view.
         */
        private fun onPromptHideClick(host: ArticleDetailViewHolder) {
            host.binding.footerBinding.feedAdLayout.visibility = View.GONE
        }
    }
}
