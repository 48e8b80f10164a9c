/*
 * Forwards WebView load progress to an optional callback after the default handling runs; with no
 * callback, only the default runs.
 */
package com.drasabex.app.news.spgtx.ui.widget.webview

import android.webkit.WebChromeClient
import android.webkit.WebView

class CustomWebChromeClient(private val callback: IWebViewCallback? = null) : WebChromeClient() {
	override fun onProgressChanged(view: WebView?, newProgress: Int) {
		super.onProgressChanged(view, newProgress)
		callback?.onProgressChanged(view, newProgress)

	}
}
