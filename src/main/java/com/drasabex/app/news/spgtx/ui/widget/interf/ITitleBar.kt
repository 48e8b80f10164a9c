/*
 * Operations a title bar offers: title text, right icon and font size.
 */
package com.drasabex.app.news.spgtx.ui.widget.interf

interface ITitleBar {
	fun setTitle(title : String)

	fun hideRightImg()

	fun initFontSize()

	fun resetFontSize(fontSize: Float)
}
