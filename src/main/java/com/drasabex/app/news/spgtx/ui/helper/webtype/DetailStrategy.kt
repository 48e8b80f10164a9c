/*
 * Takes the page address from the intent's "url" extra (empty when absent), and always gives an
 * empty title and false for isShowTitleRight.
 */
package com.drasabex.app.news.spgtx.ui.helper.webtype

import android.content.Intent

class DetailStrategy:IWebType {
    override fun getUrl(intent: Intent): String {
        return intent.getStringExtra("url").orEmpty()
    }

    override fun getTitle(intent: Intent): String {
        return ""
    }

    override fun isShowTitleRight(): Boolean {
        return false
    }

}
