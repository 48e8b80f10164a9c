package adloader

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import ads.ui.ImageLoader
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.NativeResponse
import com.drasabex.app.news.spgtx.util.AdViewHelper
import com.drasabex.app.news.spgtx.util.ad.AdCacheManager
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.nativ.widget.NativeAdContainer

/**
 * Fills an article-detail ad slot from the ad cache: a Baidu template ad first, then a 优量汇
 * template ad, then a Baidu native ad, then a 优量汇 native ad. The ad shown goes to onAd so the
 * caller can attach its own listeners; with nothing cached the card stays hidden.
 */
object ArticleAdLoader {

    fun loadArticleAd(activity: Activity, comeFrom: String, container: NativeAdContainer, card: View, onAd: (Any) -> Unit) =
        showCachedAd(activity, container, card, onAd)

    fun loadArticleTopAd(activity: Activity, comeFrom: String, container: NativeAdContainer, card: View, onAd: (Any) -> Unit) =
        showCachedAd(activity, container, card, onAd)

    private fun showCachedAd(activity: Activity, container: NativeAdContainer, card: View, onAd: (Any) -> Unit) {
        val ad: Any = AdCacheManager.pollExpressResponseA(activity)
            ?: AdCacheManager.pollExpressViewA()
            ?: AdCacheManager.pollNativeResponse()
            ?: AdCacheManager.pollUnifiedAd()
            ?: run { card.visibility = View.GONE; return }
        container.removeAllViews()
        when (ad) {
            is ExpressResponse -> ad.expressAdView?.let { addDetached(container, it); ad.render() }
            is NativeExpressADView -> { addDetached(container, ad); ad.render() }
            is NativeResponse -> ImageLoader.INSTANCE.loadImage(activity, addImage(container), ad.imageUrl)
            is NativeUnifiedADData -> {
                val image = addImage(container)
                ImageLoader.INSTANCE.loadImage(activity, image, ad.imgUrl)
                ad.bindAdToView(activity, container, null, listOf<View>(image))
            }
        }
        card.visibility = View.VISIBLE
        onAd(ad)
    }

    private fun addDetached(container: ViewGroup, view: View) {
        AdViewHelper.removeFromParent(view)
        container.addView(view)
    }

    private fun addImage(container: ViewGroup): ImageView {
        val image = ImageView(container.context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return image
    }
}
