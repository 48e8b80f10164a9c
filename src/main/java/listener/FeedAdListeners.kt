package listener

import android.util.Log
import android.view.View
import com.baidu.mobads.sdk.api.ExpressResponse
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.drasabex.app.news.spgtx.ui.adapter.Adapter

/** CSJ express row of the "Mr" feed: a chosen dislike reason removes the row. */
class CSJDislikeListener(private val adapter: Adapter, private val position: Int) : TTAdDislike.DislikeInteractionCallback {
    override fun onShow() {}

    override fun onSelected(index: Int, reason: String?, enforce: Boolean) {
        if (position in 0 until adapter.items.size) adapter.removeItem(position)
    }

    override fun onCancel() {}
}

/** Baidu express row of the "Mr" feed: a chosen dislike reason removes the row. */
class BdAdDislikeListener(private val adapter: Adapter, private val position: Int) : ExpressResponse.ExpressDislikeListener {
    override fun onDislikeWindowShow() {}

    override fun onDislikeWindowClose() {}

    override fun onDislikeItemClick(reason: String?) {
        if (position in 0 until adapter.items.size) adapter.removeItem(position)
    }
}

/** Baidu express row of the "Mr" feed: a failed render is logged; the row keeps its place. */
class DemoCommentAdListener(private val adapter: Adapter) : ExpressResponse.ExpressInteractionListener {
    override fun onAdClick() {}

    override fun onAdExposed() {}

    override fun onAdUnionClick() {}

    override fun onAdRenderFail(view: View?, reason: String?, code: Int) {
        Log.d("BdExpressAd", "render failed: $reason ($code)")
    }

    override fun onAdRenderSuccess(view: View?, width: Float, height: Float) {}
}

/** Download-window callbacks of a Baidu express row (nothing to do in the feed). */
class DemoPrivacyListener : ExpressResponse.ExpressAdDownloadWindowListener {
    override fun adDownloadWindowShow() {}

    override fun adDownloadWindowClose() {}

    override fun onADPermissionShow() {}

    override fun onADPermissionClose() {}

    override fun onADPrivacyClick() {}
}
