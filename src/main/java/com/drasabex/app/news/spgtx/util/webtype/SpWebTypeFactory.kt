/*
 * Maps a web type string to a WebTypeStrategy and creates a new instance on every call.
 */
package com.drasabex.app.news.spgtx.util.webtype

import strategy.WebTypeStrategy

class SpWebTypeFactory {

    companion object{
        const val DETAIL="detail"
        const val NORMAL="normal"
        const val PRIVACY="privacy"
        const val AGREEMENT="agreement"
    }

    /**
     * Privacy and agreement share one strategy, which picks its page from the index extra rather
     * than from this type; unknown types fall back to normal.
     */
    fun create(wetType: String): WebTypeStrategy {
        when (wetType) {
            DETAIL -> {
                return SpDetailStrategy()
            }

            NORMAL -> {
                return SpNormalStrategy()
            }

            PRIVACY,
            AGREEMENT
            -> {
                return SpPrivacyAgreementStrategy()
            }
        }
        return SpNormalStrategy()
    }
}
