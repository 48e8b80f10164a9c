/*
 * Exposes one entry point that passes the context to TTAdManagerHolder.init to start the ad SDK.
 */
package com.drasabex.app.news.lib_ads

import android.content.Context
import com.drasabex.app.news.lib_ads.pangle.TTAdManagerHolder

object AdManager {
    /**
     * 入口
     */
    fun initSdk(context: Context) {
        //初始化穿山甲sdk
        TTAdManagerHolder.init(context)
    }
}
