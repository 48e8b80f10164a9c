/*
 * Receives video playback events from the KS SDK content page; SpViewPagerAdapter.initListener
 * registers a new instance on the horizontal feed page it loads.
 */
package com.drasabex.app.news.spgtx.ui.holder

import com.kwad.sdk.api.KsContentPage

class VideoListener : KsContentPage.VideoListener {
    override fun onVideoPlayStart(item: KsContentPage.ContentItem) {

    }

    override fun onVideoPlayError(item: KsContentPage.ContentItem, errorCode: Int, extra: Int) {

    }

    override fun onVideoPlayPaused(item: KsContentPage.ContentItem) {

    }

    override fun onVideoPlayCompleted(item: KsContentPage.ContentItem) {

    }

    override fun onVideoPlayResume(item: KsContentPage.ContentItem) {

    }
}
