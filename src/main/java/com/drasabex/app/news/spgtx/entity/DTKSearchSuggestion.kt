/*
 * Search-suggestion envelope: status code, message, cache flag, time, and suggestion list.
 */
package com.drasabex.app.news.spgtx.entity

data class DTKSearchSuggestion(
    val cache: Boolean,
    val code: Int,
    val `data`: List<SuggestionData>,
    val msg: String,
    val requestId: String,
    val time: Long
)
