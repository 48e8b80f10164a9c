/*
 * Normal web type, also the factory's fallback: the URL and title come from the intent's url and
 * title extras, each empty when absent; isShowTitleRight is false.
 */
package com.drasabex.app.news.spgtx.util.webtype

import android.app.Application
import android.content.Intent

import strategy.WebTypeStrategy

class SpNormalStrategy : WebTypeStrategy {
    override fun getTitle(intent: Intent): String {
        return intent.getStringExtra("title") ?: ""
    }

    override fun getUrl(intent: Intent, application: Application): String {
        return intent.getStringExtra("url") ?: ""
    }

    override fun isShowTitleRight(): Boolean {
        return false
    }
}
