/*
 * Implements the KS content page video listener for start, pause, resume, completion and error.
 * Each callback only evaluates a string template naming the event and the item. In
 * onVideoPlayError the two integer arguments are left out of that text.
 */
package com.drasabex.app.news.spgtx.ui.fragment

import com.kwad.sdk.api.KsContentPage

class VideoEventLogger : KsContentPage.VideoListener {
    override fun onVideoPlayStart(contentItem: KsContentPage.ContentItem) {
        "onVideoPlayStart item =$contentItem"
    }

    override fun onVideoPlayPaused(contentItem: KsContentPage.ContentItem) {
        "onVideoPlayPaused item =$contentItem"
    }

    override fun onVideoPlayResume(contentItem: KsContentPage.ContentItem) {
        "onVideoPlayResume item =$contentItem"
    }

    override fun onVideoPlayCompleted(contentItem: KsContentPage.ContentItem) {
        "onVideoPlayCompleted item =$contentItem"
    }

    override fun onVideoPlayError(contentItem: KsContentPage.ContentItem, i: Int, i1: Int) {
        "onVideoPlayError item =$contentItem"
    }
}
