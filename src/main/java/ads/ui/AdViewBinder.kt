/*
 * Fills the ad card in an article detail header on each onProgress call, using the value to pick a
 * source: 1 only switches to frameLayout2, 3 takes a cached express view or else a unified native
 * ad shown in adContainer, and 2 takes a Baidu express response or else a Baidu native response
 * shown in frameLayout. Ads are polled from the AdCacheManager singleton and written into the
 * holder's header binding. Each path leaves exactly one of frameLayout2, frameLayout and
 * adContainer visible. innerCard is shown on every call and hidden again by the skip icon, the
 * close icon or the express close and dislike handlers.
 */
package ads.ui

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.baidu.mobads.sdk.api.XAdNativeResponse
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.util.ad.AdCacheManager
import com.drasabex.app.news.spgtx.util.DownloadListener

import app.aldatec.FontSizeResolver

import androidx.core.content.ContextCompat

import java.util.ArrayList

/**
 * Every callback writes into the holder's binding and uses its activity, and the same holder is
 * handed on to the close, dislike and interaction handlers so they can hide the same innerCard.
 */
class AdViewBinder constructor(private val holder: ArticleDetailViewHolder) : DownloadListener {

    /**
     * The progress value is only used as a selector here; any value other than 1, 2 or 3 just
     * makes innerCard visible and leaves every container as it was.
     */
    override fun onProgress(progress: Int) {
        // Shown first on every call because the skip, close and dislike paths set innerCard to
        // GONE, so without this a card closed once would stay hidden for every later ad.
        holder.binding.headerBinding.innerCard.visibility = View.VISIBLE
        when (progress) {
            // Only switches to frameLayout2 and adds no content, so whatever view frameLayout2
            // already holds from an earlier call is what appears.
            1 -> {
                holder.binding.headerBinding.frameLayout2.visibility = View.VISIBLE
                holder.binding.headerBinding.frameLayout.visibility = View.GONE
                holder.binding.headerBinding.adContainer.visibility = View.GONE
            }
            3 -> {
                // 优量汇
                val adCacheManager = AdCacheManager.instance
                // The express view is tried first; the unified native ad in the else branch is
                // polled only when no express view is available.
                val view = adCacheManager.pollExpressViewA()
                if (view != null) {
                    holder.binding.headerBinding.frameLayout2.visibility = View.VISIBLE
                    holder.binding.headerBinding.frameLayout.visibility = View.GONE
                    holder.binding.headerBinding.adContainer.visibility = View.GONE
                    // Cleared so the new view replaces an earlier ad instead of stacking on it.
                    holder.binding.headerBinding.frameLayout2.removeAllViews()
                    // A View that still has a parent cannot be added to another ViewGroup (addView
                    // throws IllegalStateException), so it is detached from its old parent first.
                    val itemLayout = view.parent
                    if (itemLayout != null && itemLayout is ViewGroup) {
                        itemLayout.removeView(view)
                    }
                    holder.binding.headerBinding.frameLayout2.addView(view)
                    // Rendered only after it is attached to frameLayout2.
                    view.render()
                } else {
                    holder.binding.headerBinding.frameLayout2.visibility = View.GONE
                    holder.binding.headerBinding.frameLayout.visibility = View.GONE
                    holder.binding.headerBinding.adContainer.visibility = View.VISIBLE
                    // When this returns null nothing below runs, so adContainer is left visible
                    // with whatever an earlier binding put into it.
                    val ad = adCacheManager.pollUnifiedAd()
                    // clickViewList and creativeViewList go to bindAdToView, imageViews to
                    // bindImageViews, and downViewList to bindCTAViews.
                    val clickViewList = ArrayList<View>()
                    val creativeViewList = ArrayList<View>()
                    val imageViews = ArrayList<ImageView>()
                    val downViewList = ArrayList<View>()
                    if (ad != null) {
                        val iconUrl = ad.iconUrl
                        // A null or empty icon URL hides avatarImage rather than loading nothing
                        // into it.
                        if (TextUtils.isEmpty(iconUrl)) {
                            holder.binding.headerBinding.avatarImage.visibility = View.GONE
                        } else {
                            holder.binding.headerBinding.avatarImage.visibility = View.VISIBLE
                            ImageLoader.INSTANCE.loadImage(holder.activity, holder.binding.headerBinding.avatarImage, iconUrl)
                        }
                        // Description wins over title here, while textView8 always gets the title;
                        // with an empty desc both text views show the same title.
                        if (TextUtils.isEmpty(ad.desc)) {
                            holder.binding.headerBinding.textView7.text = ad.title
                        } else {
                            holder.binding.headerBinding.textView7.text = ad.desc
                        }
                        // The resolver's value is used directly as sp, and the secondary texts are
                        // 8 smaller: a value of 18 gives textView7 18sp and textView8 and
                        // textView2 10sp.
                        var fontSizeSp = FontSizeResolver.INSTANCE.getFontSizeIndex()
                        holder.binding.headerBinding.textView7.textSize = fontSizeSp.toFloat()
                        holder.binding.headerBinding.textView8.text = ad.title
                        fontSizeSp -= 8
                        holder.binding.headerBinding.textView8.textSize = fontSizeSp.toFloat()
                        holder.binding.headerBinding.textView2.textSize = fontSizeSp.toFloat()
                        // The skip icon hides the whole innerCard through onSkipAdClick.
                        holder.binding.headerBinding.imageView2.setOnClickListener { onSkipAdClick() }
                        // Both media views are hidden before the pattern switch so that only the
                        // view the current pattern needs comes back, since these views keep their
                        // state from earlier calls.
                        holder.binding.headerBinding.imageView6.visibility = View.GONE
                        holder.binding.headerBinding.mediaView.visibility = View.GONE
                        clickViewList.clear()
                        creativeViewList.clear()
                        creativeViewList.add(holder.binding.headerBinding.textView2)
                        imageViews.clear()
                        // Patterns 1, 3 and 4 show imageView6 and register it both as a click view
                        // and as an image view; pattern 2 registers only mediaView; any other
                        // value adds neither.
                        val patternType = ad.adPatternType
                        when (patternType) {
                            1 -> {
                                holder.binding.headerBinding.imageView6.visibility = View.VISIBLE
                                clickViewList.add(holder.binding.headerBinding.imageView6)
                                imageViews.add(holder.binding.headerBinding.imageView6)
                            }
                            2 -> {
                                clickViewList.add(holder.binding.headerBinding.mediaView)
                            }
                            3, 4 -> {
                                holder.binding.headerBinding.imageView6.visibility = View.VISIBLE
                                clickViewList.add(holder.binding.headerBinding.imageView6)
                                imageViews.add(holder.binding.headerBinding.imageView6)
                            }
                        }
                        // These three are click views for every pattern, added after the
                        // pattern-specific one.
                        clickViewList.add(holder.binding.headerBinding.textView7)
                        clickViewList.add(holder.binding.headerBinding.adContainer)
                        clickViewList.add(holder.binding.headerBinding.avatarImage)
                        // The lists are handed over here, so every click and creative view must be
                        // collected before this call; adContainer is the container the ad is bound
                        // to.
                        ad.bindAdToView(
                            holder.binding.headerBinding.textView7.context,
                            holder.binding.headerBinding.adContainer,
                            null,
                            clickViewList,
                            creativeViewList
                        )
                        // bindImageViews runs only when the pattern put imageView6 in the list,
                        // which is pattern 1, 3 or 4.
                        if (!imageViews.isEmpty()) {
                            ad.bindImageViews(imageViews, 0)
                        }
                        holder.bindNativeAd(ad, holder.binding.headerBinding.textView2, holder.binding.headerBinding.mediaView)
                        // INVISIBLE rather than GONE keeps imageView6's space in the layout while
                        // mediaView is bound for pattern 2.
                        if (ad.adPatternType == 2) {
                            holder.binding.headerBinding.imageView6.visibility = View.INVISIBLE
                            holder.bindMediaView(holder.binding.headerBinding.mediaView, ad)
                        }
                        // textView2 holds the button text, and is hidden below whenever a CTA text
                        // is present.
                        holder.binding.headerBinding.textView2.text = ad.buttonText
                        downViewList.clear()
                        downViewList.add(holder.binding.headerBinding.button)
                        // The button is registered as the CTA view whether or not it ends up
                        // visible.
                        ad.bindCTAViews(downViewList)
                        val ctaText = ad.ctaText
                        // Button and textView2 alternate: a non-empty ctaText shows the button
                        // with that text and makes textView2 INVISIBLE; otherwise the button is
                        // INVISIBLE and textView2 shows buttonText; both keep their layout space.
                        if (!TextUtils.isEmpty(ctaText)) {
                            holder.binding.headerBinding.button.text = ctaText
                            holder.binding.headerBinding.button.visibility = View.VISIBLE
                            holder.binding.headerBinding.textView2.visibility = View.INVISIBLE
                        } else {
                            holder.binding.headerBinding.button.visibility = View.INVISIBLE
                            holder.binding.headerBinding.textView2.visibility = View.VISIBLE
                        }
                    }
                }
            }
            2 -> {
                // 百度
                val adCacheManager = AdCacheManager.instance
                // Unlike the other polls this one takes the activity; a null result falls through
                // to the native response path.
                val expressResponse = adCacheManager.pollExpressResponseA(holder.activity)
                if (expressResponse != null) {
                    holder.binding.headerBinding.frameLayout2.visibility = View.VISIBLE
                    holder.binding.headerBinding.frameLayout.visibility = View.GONE
                    holder.binding.headerBinding.adContainer.visibility = View.GONE
                    holder.binding.headerBinding.frameLayout2.removeAllViews()
                    // If the response has no view, frameLayout2 stays visible but empty and
                    // neither listener is attached.
                    val expressView: View? = expressResponse.expressAdView
                    if (expressView != null) {
                        val itemLayout = expressView.parent
                        if (itemLayout != null && itemLayout is ViewGroup) {
                            itemLayout.removeView(expressView)
                        }
                        holder.binding.headerBinding.frameLayout2.addView(expressView)
                        // Both listeners hide innerCard, one on close and one when a dislike
                        // reason is picked.
                        expressResponse.setAdCloseListener(ExpressCloseHandler(holder))
                        expressResponse.setAdDislikeListener(ExpressDislikeHandler(holder))
                        expressResponse.render()
                    }
                } else {
                    holder.binding.headerBinding.frameLayout2.visibility = View.GONE
                    holder.binding.headerBinding.frameLayout.visibility = View.VISIBLE
                    holder.binding.headerBinding.adContainer.visibility = View.GONE
                    // as? gives null when the polled object is not an XAdNativeResponse, and then
                    // nothing is bound while frameLayout stays visible.
                    val nativeResponse = adCacheManager.pollNativeResponse() as? XAdNativeResponse
                    if (nativeResponse != null) {
                        // All four layouts and progressButton are hidden before the switch so only
                        // the layout for this material type shows; a type outside 0 to 3 leaves
                        // all of them hidden.
                        val materialType = holder.resolveAdLayoutType(nativeResponse)
                        holder.binding.headerBinding.constraintLayout5.visibility = View.GONE
                        holder.binding.headerBinding.constraintLayout4.visibility = View.GONE
                        holder.binding.headerBinding.constraintLayout2.visibility = View.GONE
                        holder.binding.headerBinding.constraintLayout.visibility = View.GONE
                        holder.binding.headerBinding.progressButton.visibility = View.GONE
                        when (materialType) {
                            2 -> {
                                holder.binding.headerBinding.constraintLayout2.visibility = View.VISIBLE
                                // Inside run the setters and context refer to marketingText2, the
                                // receiver view, not to the binder.
                                holder.binding.headerBinding.marketingText2.run {
                                    setTextFontSizeSp(
                                        FontSizeResolver.INSTANCE.getFontSizeIndex().toFloat()
                                    )
                                    setTextMaxLines(2)
                                    setLineSpacingExtra(15)
                                    setTextFontColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.color262529
                                        )
                                    )
                                    setEllipsize(TextUtils.TruncateAt.END)
                                    // Title is preferred and the description is used only when the
                                    // title is null or empty.
                                    if (TextUtils.isEmpty(nativeResponse.getTitle())) {
                                        setAdData(nativeResponse, nativeResponse.desc)
                                    } else {
                                        setAdData(nativeResponse, nativeResponse.getTitle())
                                    }
                                    //设置标签是否展示
                                    setLabelVisibility(
                                        if (!TextUtils.isEmpty(nativeResponse.marketingICONUrl)
                                            && !TextUtils.isEmpty(
                                                nativeResponse.marketingDesc
                                            )
                                        )
                                            View.VISIBLE else View.GONE
                                    )
                                }
                                //设置Logo信息
                                ImageLoader.INSTANCE.loadImage(
                                    holder.activity,
                                    holder.binding.headerBinding.imageView9,
                                    nativeResponse.adLogoUrl
                                )
                                // Tapping the ad logo forwards to the response's unionLogoClick.
                                holder.binding.headerBinding.imageView9.setOnClickListener { nativeResponse.unionLogoClick() }
                                ImageLoader.INSTANCE.loadImage(
                                    holder.activity,
                                    holder.binding.headerBinding.imageView13,
                                    nativeResponse.baiduLogoUrl
                                )
                                ImageLoader.INSTANCE.loadImage(
                                    holder.activity,
                                    holder.binding.headerBinding.imageView16,
                                    nativeResponse.imageUrl
                                )
                            }
                            // This layout takes up to three pictures instead of the single image
                            // used by types 2 and 3.
                            1 -> {
                                holder.binding.headerBinding.constraintLayout.visibility = View.VISIBLE
                                holder.binding.headerBinding.marketingText3.run {
                                    setTextFontSizeSp(
                                        FontSizeResolver.INSTANCE.getFontSizeIndex().toFloat()
                                    )
                                    setTextMaxLines(2)
                                    setLineSpacingExtra(15)
                                    setTextFontColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.color262529
                                        )
                                    )
                                    setEllipsize(TextUtils.TruncateAt.END)
                                    // The title is read once and reused for the label rule below;
                                    // with an empty title the brand name is shown and the label is
                                    // hidden.
                                    val adTitle: String? = nativeResponse.getTitle()
                                    if (TextUtils.isEmpty(adTitle)) {
                                        setAdData(
                                            nativeResponse,
                                            nativeResponse.brandName
                                        )
                                    } else {
                                        setAdData(nativeResponse, adTitle)
                                    }
                                    //设置标签是否展示
                                    setLabelVisibility(
                                        if (TextUtils.isEmpty(adTitle)) View.GONE else View.VISIBLE
                                    )
                                }
                                //设置Logo信息
                                ImageLoader.INSTANCE.loadImage(
                                    holder.activity,
                                    holder.binding.headerBinding.imageView10,
                                    nativeResponse.adLogoUrl
                                )
                                holder.binding.headerBinding.imageView10.setOnClickListener { nativeResponse.unionLogoClick() }
                                ImageLoader.INSTANCE.loadImage(
                                    holder.activity,
                                    holder.binding.headerBinding.imageView14,
                                    nativeResponse.baiduLogoUrl
                                )
                                // Pictures go by position: index 0 to imageView17, 1 to
                                // imageView19, 2 to imageView18; URLs past the third are skipped
                                // and a null list loads none.
                                val multiPicUrls: List<String>? = nativeResponse.getMultiPicUrls()
                                if (multiPicUrls != null) {
                                    for ((index, url) in multiPicUrls.withIndex()) {
                                        when (index) {
                                            0 -> ImageLoader.INSTANCE.loadImage(
                                                holder.activity,
                                                holder.binding.headerBinding.imageView17,
                                                url
                                            )
                                            1 -> ImageLoader.INSTANCE.loadImage(
                                                holder.activity,
                                                holder.binding.headerBinding.imageView19,
                                                url
                                            )
                                            2 -> ImageLoader.INSTANCE.loadImage(
                                                holder.activity,
                                                holder.binding.headerBinding.imageView18,
                                                url
                                            )
                                        }
                                    }
                                }
                            }
                            // Types 2 and 3 fill the same constraintLayout2 views identically,
                            // while this type shows a video player instead of a still image.
                            0 -> {
                                // 视频广告
                                holder.binding.headerBinding.constraintLayout5.visibility = View.VISIBLE
                                holder.binding.headerBinding.marketingText.run {
                                    setTextFontSizeSp(
                                        FontSizeResolver.INSTANCE.getFontSizeIndex().toFloat()
                                    )
                                    setTextMaxLines(2)
                                    setLineSpacingExtra(15)
                                    setTextFontColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.color262529
                                        )
                                    )
                                    setEllipsize(TextUtils.TruncateAt.END)
                                    if (TextUtils.isEmpty(nativeResponse.getTitle())) {
                                        setAdData(nativeResponse, nativeResponse.desc)
                                    } else {
                                        setAdData(nativeResponse, nativeResponse.getTitle())
                                    }
                                    // The nested run switches the receiver to nativeView: it gets
                                    // the response, a muted video and no download frame before
                                    // render; once this block ends, setLabelVisibility below
                                    // applies to marketingText again.
                                    holder.binding.headerBinding.nativeView.run {
                                        setNativeItem(nativeResponse)
                                        setUseDownloadFrame(false)
                                        setVideoMute(true)
                                        render()
                                    }
                                    //设置标签是否展示
                                    setLabelVisibility(
                                        if (!TextUtils.isEmpty(nativeResponse.marketingICONUrl)
                                            && !TextUtils.isEmpty(
                                                nativeResponse.marketingDesc
                                            )
                                        )
                                            View.VISIBLE else View.GONE
                                    )
                                }
                                //设置Logo信息
                                ImageLoader.INSTANCE.loadImage(
                                    holder.activity,
                                    holder.binding.headerBinding.imageView7,
                                    nativeResponse.adLogoUrl
                                )
                                holder.binding.headerBinding.imageView7.setOnClickListener { nativeResponse.unionLogoClick() }
                                ImageLoader.INSTANCE.loadImage(
                                    holder.activity,
                                    holder.binding.headerBinding.imageView11,
                                    nativeResponse.baiduLogoUrl
                                )
                            }
                            // Same views and steps as type 2, so any change to one branch normally
                            // belongs in both.
                            3 -> {
                                holder.binding.headerBinding.constraintLayout2.visibility = View.VISIBLE
                                holder.binding.headerBinding.marketingText2.run {
                                    setTextFontSizeSp(
                                        FontSizeResolver.INSTANCE.getFontSizeIndex().toFloat()
                                    )
                                    setTextMaxLines(2)
                                    setLineSpacingExtra(15)
                                    setTextFontColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.color262529
                                        )
                                    )
                                    setEllipsize(TextUtils.TruncateAt.END)
                                    if (TextUtils.isEmpty(nativeResponse.getTitle())) {
                                        setAdData(nativeResponse, nativeResponse.desc)
                                    } else {
                                        setAdData(nativeResponse, nativeResponse.getTitle())
                                    }
                                    //设置标签是否展示
                                    setLabelVisibility(
                                        if (!TextUtils.isEmpty(nativeResponse.marketingICONUrl)
                                            && !TextUtils.isEmpty(
                                                nativeResponse.marketingDesc
                                            )
                                        )
                                            View.VISIBLE else View.GONE
                                    )
                                }
                                //设置Logo信息
                                ImageLoader.INSTANCE.loadImage(
                                    holder.activity,
                                    holder.binding.headerBinding.imageView9,
                                    nativeResponse.adLogoUrl
                                )
                                holder.binding.headerBinding.imageView9.setOnClickListener { nativeResponse.unionLogoClick() }
                                ImageLoader.INSTANCE.loadImage(
                                    holder.activity,
                                    holder.binding.headerBinding.imageView13,
                                    nativeResponse.baiduLogoUrl
                                )
                                ImageLoader.INSTANCE.loadImage(
                                    holder.activity,
                                    holder.binding.headerBinding.imageView16,
                                    nativeResponse.imageUrl
                                )
                            }
                        }
                        // 底部
                        val downViewList = ArrayList<View>()
                        // For a download ad progressButton is shown, bound by the holder, and
                        // becomes the only entry of downViewList; for any other ad textView6, the
                        // five detail views and the button are hidden and downViewList stays
                        // empty.
                        if (holder.isDownloadAd(nativeResponse)) {
                            // 应用广告
                            holder.binding.headerBinding.progressButton.visibility = View.VISIBLE
                            holder.bindAdInfoAlt(holder.binding.headerBinding.progressButton, nativeResponse)
                            downViewList.add(holder.binding.headerBinding.progressButton)
                        } else {
                            holder.binding.headerBinding.textView6.visibility = View.GONE
                            for (view in listOf(
                                holder.binding.headerBinding.textView,
                                holder.binding.headerBinding.view,
                                holder.binding.headerBinding.textView4,
                                holder.binding.headerBinding.view2,
                                holder.binding.headerBinding.textView5
                            )) {
                                view.visibility = View.GONE
                            }
                            holder.binding.headerBinding.progressButton.visibility = View.GONE
                        }

                        //品牌名称
                        if (TextUtils.isEmpty(nativeResponse.brandName)) {
                            holder.binding.headerBinding.textView3.text = nativeResponse.desc
                        } else {
                            holder.binding.headerBinding.textView3.text = nativeResponse.brandName
                        }
                        // Same 8-step reduction as the other secondary texts: a resolver value of
                        // 18 gives 10sp.
                        holder.binding.headerBinding.textView3.textSize =
                            FontSizeResolver.INSTANCE.getFontSizeIndex().toFloat() - 8
                        val iconUrl = nativeResponse.iconUrl
                        if (TextUtils.isEmpty(iconUrl)) {
                            holder.binding.headerBinding.appIconImage.visibility = View.GONE
                        } else {
                            holder.binding.headerBinding.appIconImage.visibility = View.VISIBLE
                            // Unlike the other image loads this one first clears appIconImage and
                            // then uses the hide-on-fail loader.
                            ImageLoader.INSTANCE.clearImage(holder.activity, holder.binding.headerBinding.appIconImage)
                            ImageLoader.INSTANCE.loadImageHideOnFail(holder.activity, holder.binding.headerBinding.appIconImage, iconUrl)
                        }
                        // 所有可点击的View集合
                        val downViewList1 = ArrayList<View>()
                        downViewList1.add(holder.binding.headerBinding.relativeLayout2)
                        downViewList1.add(holder.binding.headerBinding.constraintLayout3)
                        downViewList1.add(holder.binding.headerBinding.textView3)
                        when (materialType) {
                            2, 3 -> {
                                downViewList1.add(holder.binding.headerBinding.constraintLayout2)
                                downViewList1.add(holder.binding.headerBinding.marketingText2)
                                downViewList1.add(holder.binding.headerBinding.imageView16)
                            }
                            1 -> {
                                downViewList1.add(holder.binding.headerBinding.constraintLayout)
                                downViewList1.add(holder.binding.headerBinding.marketingText3)
                                downViewList1.add(holder.binding.headerBinding.imageView17)
                                downViewList1.add(holder.binding.headerBinding.imageView19)
                                downViewList1.add(holder.binding.headerBinding.imageView18)
                            }
                            0 -> {
                                downViewList1.add(holder.binding.headerBinding.constraintLayout5)
                                downViewList1.add(holder.binding.headerBinding.marketingText)
                                downViewList1.add(holder.binding.headerBinding.nativeView)
                            }
                        }
                        // Must follow both list builds, since the click list and the download list
                        // are handed over here together with frameLayout as container and a
                        // NativeInteractionHandler for exposure, click and status callbacks.
                        nativeResponse.registerViewForInteraction(
                            holder.binding.headerBinding.frameLayout,
                            downViewList1,
                            downViewList,
                            NativeInteractionHandler(holder)
                        )

                        // 设置关闭按钮点击事件
                        holder.binding.headerBinding.imageView.bringToFront()
                        holder.binding.headerBinding.imageView.setOnClickListener { holder.binding.headerBinding.innerCard.visibility = View.GONE }
                    }
                }
            }
        }
    }

    override fun onError() {}

    /**
     * Has the same effect as the close icon and the express close and dislike handlers: the whole
     * innerCard is hidden.
     */
    private fun onSkipAdClick() {
        holder.binding.headerBinding.innerCard.visibility = View.GONE
    }
}
