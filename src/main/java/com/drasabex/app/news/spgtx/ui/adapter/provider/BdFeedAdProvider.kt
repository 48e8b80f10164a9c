/*
 * Shows a Baidu express ad inside a feed row: setData takes the ExpressResponse from a TTAdData
 * item, wires its listeners through renderExpressResponses and bindDislike, renders it and places
 * its view in the row's container. boundHolders weakly links each response to the holder it was
 * last bound to, so the dislike callback can find the row's current position and hand it to the
 * kFunction1 callback supplied by the owner.
 */
package com.drasabex.app.news.spgtx.ui.adapter.provider

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.chad.library.adapter.base.BaseViewHolder
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.entity.Config
import com.drasabex.app.news.spgtx.entity.TTAdData

import me.goldze.mvvmhabit.utils.KLog
import java.lang.ref.WeakReference
import java.util.WeakHashMap

class BdFeedAdProvider(
    context: Context, configData: Config.Data, private val kFunction1: (position: Int) -> Unit
) : BaseNewsItemProvider(context, configData) {

    /**
     * Weak keys drop an entry once its response is collected, and the weak holder reference lets
     * recycled holders be collected; rebinding the same response to another holder overwrites its
     * entry.
     */
    private val boundHolders = WeakHashMap<ExpressResponse, WeakReference<BaseViewHolder>>()

    override fun viewType(): Int {
        return 5
    }

    override fun layout(): Int {
        return R.layout.cpu_item_bd_ad
    }

    /**
     * Items that are not TTAdData, or that carry no express ad, get nothing beyond what convert
     * bound. The holder is recorded before rendering, so the dislike listener set in
     * renderExpressResponses can already look it up.
     */
    override fun setData(helper: BaseViewHolder, ttAd: IBasicCPUData) {
        runCatching {
            if (ttAd is TTAdData) {
                ttAd.mBdNativeExpressAd?.let {
                    boundHolders[it] = WeakReference(helper)
                    renderExpressResponses(it, helper.adapterPosition)
                    val bdAdView: View = it.expressAdView
                    val container =
                        helper.getView<ViewGroup>(R.id.card_tt_ad_container)
                    // Cleared first because a recycled holder may still hold the view of a
                    // previously bound ad.
                    container.removeAllViews()
                    // Skipped when the provider was created with a context that is not an
                    // Activity.
                    if (context is Activity) {
                        it.bindInteractionActivity(context)
                    }
                    container.addView(bdAdView)
                }
            }
        }.onFailure {
            KLog.i(it)
        }
    }

    private fun renderExpressResponses(
        response: ExpressResponse, position: Int
    ) {
        // The interaction and privacy listeners only log or ignore events; the dislike listener is
        // attached before render() is called.
        response.setInteractionListener(object : ExpressResponse.ExpressInteractionListener {
            override fun onAdClick() {
                KLog.i("onAdClick")
            }

            override fun onAdExposed() {
                KLog.i("onAdExposed")
            }

            override fun onAdRenderFail(view: View, str: String, i: Int) {
                KLog.i("onAdRenderFail: $str$i")
            }

            override fun onAdRenderSuccess(view: View, f: Float, f2: Float) {
                KLog.i("onAdRenderSuccess: $f, $f2")
            }

            override fun onAdUnionClick() {
                KLog.i("onAdUnionClick")
            }
        })
        response.setAdPrivacyListener(object : ExpressResponse.ExpressAdDownloadWindowListener {
            override fun adDownloadWindowClose() {}
            override fun adDownloadWindowShow() {}
            override fun onADPermissionClose() {}
            override fun onADPermissionShow() {}
            override fun onADPrivacyClick() {}
        })
        bindDislike(response, position)
        response.render()
    }

    /**
     * adapterPosition is captured at bind time and may be -1 (RecyclerView.NO_POSITION). The holder's
     * current position is read at click time when available, and -1 is not passed on.
     */
    private fun bindDislike(ad: ExpressResponse?, adapterPosition: Int) {
        if (ad != null) {
            ad.setAdDislikeListener(object : ExpressResponse.ExpressDislikeListener {
                override fun onDislikeItemClick(s: String) {
                    KLog.i("onDislikeItemClick: $s")
                    // Example: the ad is bound at position 4, and a row above it is removed before
                    // the click; the stored holder now reports 3, so 3 is passed on. If the holder
                    // has been collected, the bind-time 4 is used.
                    val position = boundHolders[ad]?.get()?.adapterPosition ?: adapterPosition
                    KLog.i("position =$position")
                    if (position != RecyclerView.NO_POSITION) kFunction1(position)
                }

                override fun onDislikeWindowClose() {}
                override fun onDislikeWindowShow() {}
            })
        }
    }
}
