package ads.ui

import android.webkit.WebView
import android.webkit.WebViewClient
import kotlin.jvm.internal.Ref

/**
 * Keeps article links inside the row's WebView and, once per page, hooks the page's images to the
 * holder's "ImageClickInterface" bridge: onImageClick gets the tapped URL and a JSON array of that
 * URL followed by all image URLs of the page.
 */
class ArticleWebViewClient(
    private val imagesHooked: Ref.BooleanRef,
    @Suppress("unused") private val holder: ArticleDetailViewHolder
) : WebViewClient() {

    override fun onPageStarted(view: WebView, url: String?, favicon: android.graphics.Bitmap?) {
        imagesHooked.element = false
    }

    override fun onPageFinished(view: WebView, url: String?) {
        if (imagesHooked.element) return
        imagesHooked.element = true
        view.loadUrl(
            "javascript:(function(){var imgs=document.getElementsByTagName('img');var urls=[];" +
                "for(var i=0;i<imgs.length;i++){urls.push(imgs[i].src);}" +
                "for(var j=0;j<imgs.length;j++){imgs[j].onclick=function(){" +
                "window.ImageClickInterface.onImageClick(this.src,JSON.stringify([this.src].concat(urls)));};}})()"
        )
    }
}
