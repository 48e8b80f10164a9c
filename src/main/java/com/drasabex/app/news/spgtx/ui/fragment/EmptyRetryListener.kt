/*
 * Retry listener whose onRetry does nothing.
 */
package com.drasabex.app.news.spgtx.ui.fragment

import com.drasabex.app.news.spgtx.weight.SpStatusLayout

class EmptyRetryListener : SpStatusLayout.RetryListener {
    override fun onRetry(layout: SpStatusLayout?) {

    }
}
