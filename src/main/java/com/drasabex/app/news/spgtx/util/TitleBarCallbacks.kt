package com.drasabex.app.news.spgtx.util

/**
 * What screens may call on a title bar.
 */
interface TitleBarCallbacks {
    fun hideLeftImg()

    fun hideRightImg()

    fun initFontSize()

    fun resetFontSize(textSize: Float)

    fun setTitle(title: String)
}
