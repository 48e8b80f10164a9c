package com.drasabex.app.news.spgtx.util

import android.content.Context
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.drasabex.app.news.spgtx.ui.bean.MessageWrap
import com.drasabex.app.news.spgtx.ui.home.HomeActivityMr
import org.greenrobot.eventbus.EventBus

/**
 * Tops up HomeActivityMr.nativeAds with three CSJ express feed ads (the placement of
 * SpTtFeedAdLoader for the channel); event 1557 is posted while a feed page waits for ads.
 */
class FeedAdLoader {
    fun load(context: Context, page: String) {
        val adId = SpTtFeedAdLoader.adIdFor(ChannelUtils.instance.getChannelName())
        val width = SpUIUtils.getScreenWidthDp(context) - 30
        val adSlot = AdSlot.Builder()
            .setCodeId(adId)
            .setImageAcceptedSize(SpUIUtils.getScreenWidthInPx(context) - 30, 0)
            .setExpressViewAcceptedSize(width, 0f)
            .setAdCount(3)
            .build()
        TTAdSdk.getAdManager().createAdNative(context).loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {}

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                if (ads.isNullOrEmpty()) return
                HomeActivityMr.nativeAds.addAll(ads)
                if (HomeActivityMr.auditDialogShown) {
                    EventBus.getDefault().post(MessageWrap.getInstance(1557))
                }
            }
        })
    }
}
