package com.drasabex.app.news.spgtx.weight

import android.content.Context
import android.util.AttributeSet

/**
 * The video detail's player controller: DKPlayer's standard controller (prepare, complete, error,
 * title, vod and gesture components), with the title bar's menu button toggling full screen.
 */
class StandardVideoController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : xyz.doikki.videocontroller.StandardVideoController(context, attrs, defStyleAttr) {

    fun addControlComponents(title: String, isLive: Boolean) = addDefaultControlComponent(title, isLive)

    fun onMenuClick() = toggleFullScreen()
}
