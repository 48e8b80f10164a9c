/*
 * Takes the address and the title from the intent's "url" and "title" extras, using an empty
 * string when either extra is absent.
 */
package com.drasabex.app.news.spgtx.ui.helper.webtype

import android.content.Intent

class NormalStrategy:IWebType {
    override fun getUrl(intent: Intent): String {
        return intent.getStringExtra("url").orEmpty()
    }

    override fun getTitle(intent: Intent): String {
        return intent.getStringExtra("title").orEmpty()
    }

    override fun isShowTitleRight(): Boolean {
        return false
    }

}
