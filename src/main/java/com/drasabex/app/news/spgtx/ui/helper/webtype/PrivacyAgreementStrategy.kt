/*
 * Chooses between two fixed pages from the intent's "index" extra: 0, or a missing extra, gives
 * the first address and title, and any other value gives the second.
 */
package com.drasabex.app.news.spgtx.ui.helper.webtype

import android.content.Intent

class PrivacyAgreementStrategy:IWebType {
    override fun getUrl(intent: Intent):String {
        return if (intent.getIntExtra("index", 0) == 0) "http://www.news-app.example/privacy_policy_spgtx.html" else "http://www.news-app.example/user_agreement_spgtx.html"
    }

    override fun getTitle(intent: Intent): String {
        return if (intent.getIntExtra("index", 0) == 0) "隐私政策" else "用户协议"
    }

    override fun isShowTitleRight(): Boolean {
        return false
    }

}
