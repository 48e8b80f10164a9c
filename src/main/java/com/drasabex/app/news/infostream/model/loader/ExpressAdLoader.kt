package com.drasabex.app.news.infostream.model.loader

import android.content.Context
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.RequestParameters
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Loads Baidu express (template) ads of one placement and hands them back to the suspended
 * caller: the loaded ads, or an empty list when the placement has no ad or the load fails.
 */
class ExpressAdLoader(private val context: Context, private val placementId: String) {

    suspend fun loadExpressAds(): List<ExpressResponse> = suspendCancellableCoroutine { cont ->
        val parameters = RequestParameters.Builder().downloadAppConfirmPolicy(2).build()
        BaiduNativeManager(context, placementId).loadExpressAd(parameters, object : BaiduNativeManager.ExpressAdListener {
            override fun onNativeLoad(list: MutableList<ExpressResponse>?) {
                if (cont.isActive) cont.resume(list ?: emptyList())
            }

            override fun onNativeFail(code: Int, message: String?, response: ExpressResponse?) {
                if (cont.isActive) cont.resume(emptyList())
            }

            override fun onNoAd(code: Int, message: String?, response: ExpressResponse?) {
                if (cont.isActive) cont.resume(emptyList())
            }

            override fun onVideoDownloadSuccess() {}

            override fun onVideoDownloadFailed() {}

            override fun onLpClosed() {}
        })
    }
}
