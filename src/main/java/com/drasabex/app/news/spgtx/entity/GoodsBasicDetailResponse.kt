/*
 * Wraps a PddGoods list with request id, search id and total.
 */
package com.drasabex.app.news.spgtx.entity

data class GoodsBasicDetailResponse(
    val list: List<PddGoods>,
    val request_id: String,
    val search_id: String,
    val total: Int
)
