/*
 * Serves the two fixed legal pages, choosing by the intent's index extra in both getUrl and
 * getTitle: 0 or a missing extra selects the first URL and title, and any other value selects the
 * second.
 */
package com.drasabex.app.news.spgtx.util.webtype

import android.app.Application
import android.content.Intent

import com.drasabex.app.news.spgtx.util.ChannelInfo

import strategy.WebTypeStrategy

class SpPrivacyAgreementStrategy : WebTypeStrategy {
    override fun getUrl(intent: Intent, application: Application): String {
        val index = intent.getIntExtra("index", 0)
        // Both URLs carry ChannelInfo.channel as the channel query value, read at call time.
        return if (index == 0) {
            "https://legal.example/privacy_agreement/privacy.html?pkg=com.example.news&channel=${ChannelInfo.channel}&main=news"
        } else {
            "https://legal.example/privacy_agreement/agreement.html?pkg=com.example.news&channel=${ChannelInfo.channel}&main=news"
        }
    }

    override fun getTitle(intent: Intent): String {
        val index = intent.getIntExtra("index", 0)
        return if (index == 0) "隐私政策" else "用户协议"
    }

    override fun isShowTitleRight(): Boolean {
        return false
    }
}
