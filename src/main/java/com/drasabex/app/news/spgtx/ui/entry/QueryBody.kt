/*
 * Payload carried as ApiQueryAdReq.body: a page of results within a channel, chosen by skip and
 * limit, plus app and device identifiers. Here auditMode is a String, while ConfigBean holds it as
 * a Boolean.
 */
package com.drasabex.app.news.spgtx.ui.entry

import androidx.annotation.Keep

@Keep
data class QueryBody(
    val channel: Int,
    val limit: Int,
    val skip: Int,
    val pkg: String,
    val version: String,
    val appChannel: String,
    val ouid: String,
    val imei: String,
    val auditMode: String,
    val path: String
) {
    override fun toString(): String {
        return "QueryBody(channel=$channel, limit=$limit, skip=$skip, pkg='$pkg', version='$version', appChannel='$appChannel', ouid='$ouid', imei='$imei', auditMode='$auditMode', path='$path')"
    }
}
