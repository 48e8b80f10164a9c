/*
 * Holds just one required string, pes_req_id, and no other data.
 */
package com.drasabex.app.news.spgtx.entity

data class QSearch(
    val pes_req_id: String
)
