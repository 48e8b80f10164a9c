/*
 * Response holding a request id, a total, and generated URL entries.
 */
package com.drasabex.app.news.spgtx.entity

data class CmsPromotionUrlGenerateResponse(
    val request_id: String,
    val total: Double,
    val url_list: List<SingleUrlList>
)
