/*
 * Carries search suggestions: the Suggest entries and matched query strings, plus the original
 * query and request identifiers, server time and numeric style codes.
 */
package com.drasabex.app.news.spgtx.entity

data class PddSearchSuggestResp(
    val match_query: List<String>,
    val org: Int,
    val query: String,
    val req_id: String,
    val server_time: Int,
    val style: Int,
    val sug_sn: String,
    val suggest_list: List<Suggest>
)
