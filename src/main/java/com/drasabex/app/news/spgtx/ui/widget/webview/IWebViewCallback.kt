/*
 * Receives web page events: load progress, start, and finish as error or success.
 */
package com.drasabex.app.news.spgtx.ui.widget.webview

import android.webkit.WebView

interface IWebViewCallback {

	fun onProgressChanged(view: WebView?, newProgress: Int)

	fun onPageStarted()

	fun onPageError()

	fun onPageSuccess()

}
