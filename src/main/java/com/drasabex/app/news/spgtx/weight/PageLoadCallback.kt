package com.drasabex.app.news.spgtx.weight

/** What CustomWebViewClient/CustomWebChromeClient report about a page while it loads. */
interface PageLoadCallback {
    fun onProgressChanged(progress: Int)
    fun onPageSuccess()
    fun onPageError()
}
