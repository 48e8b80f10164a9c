/*
 * Holds one channel's numeric code and its display name, as listed inside ConfigBean.
 */
package com.drasabex.app.news.spgtx.ui.entry

data class Channel(

    var channel_code: Int,
    var channel_name: String
)
