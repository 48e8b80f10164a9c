package com.drasabex.app.news.spgtx.weight

import android.view.View
import com.drasabex.app.news.spgtx.R

/**
 * A screen whose content sits in an SpStatusLayout: loading, content and error states.
 */
interface StatusLayoutHost {
    val statusLayout: SpStatusLayout

    fun showLoading() = statusLayout.showLoading()

    fun showComplete() = statusLayout.showContent()

    /**
     * Shows the error state; the retry button then calls the listener.
     */
    fun showError(listener: SpStatusLayout.RetryListener?) {
        statusLayout.showError()
        statusLayout.findView<View>(R.id.btn_loading_retry)?.setOnClickListener { listener?.onRetry(statusLayout) }
    }
}
