/*
 * Detail web type: the URL comes from the intent's url extra, or is empty when absent; the title
 * is always empty and isShowTitleRight is false.
 */
package com.drasabex.app.news.spgtx.util.webtype

import android.app.Application
import android.content.Intent

import strategy.WebTypeStrategy

class SpDetailStrategy : WebTypeStrategy {
    override fun getUrl(intent: Intent, application: Application): String {
        return intent.getStringExtra("url") ?: ""
    }

    override fun isShowTitleRight(): Boolean {
        return false
    }

    override fun getTitle(intent: Intent): String {
        return ""
    }
}
