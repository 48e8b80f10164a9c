/*
 * Starts the Pangle ad SDK in two steps. AdSDKHelper.init gets the context and MrkwApp's site id
 * as a string, and the trailing lambda calls TTAdSdk.start. Both start callbacks only log, so a
 * failed start is not retried.
 */
package com.drasabex.app.news.lib_ads.pangle

import android.content.Context
import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.drasabex.app.news.lib_ads.AdSDKHelper
import com.drasabex.app.news.spgtx.app.MrkwApp

/** Initialises the Pangle SDK through AdSDKHelper (MrkwApp's site id), then starts it (the SDK's two-step init). */
object TTAdManagerHolder {
    private const val TAG = "TTAdManagerHolder"

    fun init(context: Context) {
        AdSDKHelper.init(context, MrkwApp.getSiteId().toString()) {
            TTAdSdk.start(object : TTAdSdk.Callback {
                override fun success() {
                    Log.i(TAG, "TTAdSdk start success")
                }

                override fun fail(code: Int, msg: String?) {
                    Log.e(TAG, "TTAdSdk start fail, code = $code msg = $msg")
                }
            })
        }
    }
}
