/* Merge scaffold (drop at merge): placeholder so NewTypeFragment compiles until helper "ads" lands the real ad/csj/AdWaterfallLoader.kt (which needs CsjAdLoader/NativeAdLoader members). It loads no ads; it only ends the
   attempt the way the real loaders end theirs, with event 1556, on which an empty shown channel page loads its feed. */
package ad.csj

object AdWaterfallLoader {
    fun loadAdWhenReady(activity: android.app.Activity, detail: String, listener: com.drasabex.app.news.spgtx.util.DownloadListener?) {
        listener?.onError()
        org.greenrobot.eventbus.EventBus.getDefault().post(com.drasabex.app.news.spgtx.ui.bean.MessageWrap.getInstance(1556))
    }
}
