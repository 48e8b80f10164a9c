/*
 * Mutable configuration record joining package and version identity, an audit-mode flag, timing
 * and count values, and the available Channel list.
 */
package com.drasabex.app.news.spgtx.ui.entry

data class ConfigBean(

    var pkg: String,
    var Time: Int,
    var Count: Int,
    var version_name: String,
    var channel_code:  String,
    var audit_mode: Boolean,
    var channel: List<Channel>
)
