/*
 * Channel code and name, with position defaulting to 0 and open to true.
 */
package com.drasabex.app.news.spgtx.ui.bean

data class Channel (var channel_code: Int, var channel_name: String, var index: Int = 0, var open: Boolean = true)
