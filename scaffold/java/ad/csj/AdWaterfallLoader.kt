/* Merge scaffold (drop at merge): placeholder so NewTypeFragment compiles until helper "ads" lands the real ad/csj/AdWaterfallLoader.kt (which needs CsjAdLoader/NativeAdLoader members); loads no ads. */
package ad.csj

object AdWaterfallLoader {
    fun loadAdWhenReady(activity: android.app.Activity, detail: String, listener: com.drasabex.app.news.spgtx.util.DownloadListener?) {}
}
