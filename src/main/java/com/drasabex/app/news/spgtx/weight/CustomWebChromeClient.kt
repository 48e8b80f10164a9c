/*
 * Passes each WebView progress update, 0 to 100, to the optional PageLoadCallback after the
 * default handling; with no callback nothing extra happens.
 */
package com.drasabex.app.news.spgtx.weight

import android.webkit.WebChromeClient
import android.webkit.WebView

class CustomWebChromeClient(private val callback: PageLoadCallback? = null) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        callback?.onProgressChanged(newProgress)
    }
}
