/*
 * Request envelope pairing an action name with a QueryBody for the queryAd call; toString prints
 * both parts.
 */
package com.drasabex.app.news.spgtx.ui.entry

import androidx.annotation.Keep

/**
 * api # queryAd # request
 */
@Keep
data class ApiQueryAdReq(
    val action: String,
    val body: QueryBody
) {
    override fun toString(): String {
        return "ApiQueryAdReq(action='$action', body=$body)"
    }
}
