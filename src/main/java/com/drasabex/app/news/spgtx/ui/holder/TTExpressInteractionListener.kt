/*
 * Interaction listener for the mTtNativeExpressAd rows of SpHomeAdapter. Click and show events are
 * ignored, and the two render callbacks store the outcome in isRender. The item is cast to
 * SpTTAdData on every render callback, which holds because the adapter builds this listener only
 * after checking that type.
 */
package com.drasabex.app.news.spgtx.ui.holder

import android.view.View

import com.baidu.mobads.sdk.api.IBasicCPUData
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.drasabex.app.news.spgtx.ui.entry.SpTTAdData

//穿山甲
class TTExpressInteractionListener(private val objectItem: IBasicCPUData) :
    TTNativeExpressAd.ExpressAdInteractionListener {
    override fun onAdClicked(view: View?, type: Int) {
    }

    override fun onAdShow(view: View?, type: Int) {
    }

    override fun onRenderFail(view: View?, message: String?, code: Int) {
        (objectItem as SpTTAdData).isRender = false
    }

    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
        (objectItem as SpTTAdData).isRender = true
    }
}
