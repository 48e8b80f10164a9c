/*
 * Implements the KS content page listener for enter, leave, pause and resume. Each callback only
 * evaluates a string template naming the event and the item, and nothing is stored, returned or
 * passed on.
 */
package com.drasabex.app.news.spgtx.ui.fragment

import com.kwad.sdk.api.KsContentPage

class PageEventLogger : KsContentPage.PageListener {
    override fun onPageEnter(contentItem: KsContentPage.ContentItem) {
        "onPageEnter item =$contentItem"
    }

    override fun onPageLeave(contentItem: KsContentPage.ContentItem) {
        "onPageLeave item =$contentItem"
    }

    override fun onPagePause(contentItem: KsContentPage.ContentItem) {
        "onPagePause item =$contentItem"
    }

    override fun onPageResume(contentItem: KsContentPage.ContentItem) {
        "onPageResume item =$contentItem"
    }
}
