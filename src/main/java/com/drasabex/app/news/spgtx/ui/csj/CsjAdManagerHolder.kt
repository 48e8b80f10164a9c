package com.drasabex.app.news.spgtx.ui.csj

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Pangle (CSJ) SDK of the "Sp" version: init with the app's config, then start.
 */
object CsjAdManagerHolder {
    fun init(context: Context) {
        TTAdSdk.init(context, TTAdConfig.Builder().appId("YOUR_CSJ_APP_ID").build())
    }

    fun start(callback: TTAdSdk.Callback) {
        TTAdSdk.start(callback)
    }
}
